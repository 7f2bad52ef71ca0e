// Stand-in for the app's interstitial-ad gate of the shortcuts list (shows a Google Mobile Ads
// InterstitialAd, then continues). There is no ads SDK here: no ad, it continues at once.
package helpers;

import android.content.Context;

import callbacks.NavigationCallback;

public final class LaunchManager {
    public static LaunchManager instance;

    public LaunchManager(Context context) {
    }

    public void launch(NavigationCallback callback) {
        callback.onFailed();
    }
}
