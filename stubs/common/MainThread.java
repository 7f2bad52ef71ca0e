// Stand-in for the Mobile Ads SDK's main-thread handler holder.
package common;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
