// Stand-in for the Mobile Ads SDK's client logger (tag "Ads").
package common;

import android.util.Log;

public final class Refresher {

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
