package appads;

import android.app.Activity;

import com.bralenor.hiddensettings.utils.ApplicationClass;

import adbuilder.AdRequestBuilder;
import ads.AdRequest;
import ads.AppOpenAd;
import app.events.AdCallback;

/**
 * Loads an app-open ad and shows it when the app comes back to the foreground.
 */
public class AppOpenAdManager {

    public boolean isShowing;
    public AppOpenAd appOpenAd;
    public boolean isLoading;

    public void fetchAd() {
        if (isLoading || appOpenAd != null) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(ApplicationClass.getInstance(), "ca-app-pub-0000000000000000/0000000000",
                new AdRequest(new AdRequestBuilder(18)), new AppOpenAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(String error) {
                        isLoading = false;
                    }
                });
    }

    /**
     * Shows the loaded ad over activity; without one it starts loading one for next time.
     */
    public void showAdIfAvailable(Activity activity, AdCallback callback) {
        if (isShowing) {
            return;
        }
        if (appOpenAd == null || activity == null) {
            fetchAd();
            return;
        }
        isShowing = true;
        callback.onAdShowed();
        appOpenAd.show(activity);
        appOpenAd = null;
        isShowing = false;
        callback.onAdDismiss();
    }
}
