// Stand-in for the app's interstitial-ad gate of the all-apps list (shows a Google Mobile Ads
// InterstitialAd, then continues). There is no ads SDK here: no ad, it continues at once.
package helpers;

import android.app.Activity;

import callbacks.AppItemCallback;

public final class ActivityHelper {
    public static ActivityHelper instance;

    public ActivityHelper(Activity activity) {
    }

    public void show(AppItemCallback callback) {
        callback.openAppDetails();
    }
}
