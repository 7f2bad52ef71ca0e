// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log.
package adlogging;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "Ads";

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
