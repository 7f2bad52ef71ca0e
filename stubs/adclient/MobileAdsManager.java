// Stand-in for the Google Mobile Ads SDK's internal MobileAds settings manager (the SDK is not
// served). Initializing loads nothing: it marks the SDK ready and tells the queued listeners.
package adclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adsconfig.RequestConfiguration;

public class MobileAdsManager {

    private static MobileAdsManager instance;

    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public AdsClient client;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public boolean getInitializationStatus() {
        return isInitialized;
    }

    /**
     * The context is ignored and the client is a plain local object, where the SDK builds its
     * settings-manager client from the context.
     */
    public void ensureClient(Context context) {
        if (client == null) {
            client = new AdsClient();
        }
    }

    public void initialize(Context context) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
