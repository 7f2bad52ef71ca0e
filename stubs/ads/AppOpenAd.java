// Stand-in for the Google Mobile Ads SDK's AppOpenAd: there is never an ad, so every load fails.
package ads;

import android.content.Context;

public class AppOpenAd {

    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(String error);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.onAdFailedToLoad("No ad");
    }

    public void show(android.app.Activity activity) {
    }
}
