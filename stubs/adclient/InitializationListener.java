// Stand-in for the Google Mobile Ads SDK's internal initialization-status listener.
package adclient;

public class InitializationListener {

    public final MobileAdsManager manager;

    public InitializationListener(MobileAdsManager manager) {
        this.manager = manager;
    }
}
