// Stand-in for the app's interstitial-ad gate of the apps tab (shows a Google Mobile Ads
// InterstitialAd, then continues). There is no ads SDK here: no ad, it continues at once.
package helpers;

import android.content.Context;

import callbacks.AppItemCallback;

public final class CallbackRunner {
    public static CallbackRunner instance;

    public CallbackRunner(Context context) {
    }

    public void run(AppItemCallback callback) {
        callback.openAppDetails();
    }
}
