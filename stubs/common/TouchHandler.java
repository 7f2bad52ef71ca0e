// Stand-in for the Mobile Ads SDK's debug-gesture handler in the ad overlay.
package common;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchHandler {

    public String message;
    public String codes;
    public String abbreviations;

    public TouchHandler(Context context) {
    }

    public void handleTouchEvent(MotionEvent event) {
    }
}
