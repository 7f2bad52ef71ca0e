// Stand-in for the Google Mobile Ads SDK's request-configuration parcel.
package adclient;

import adsconfig.RequestConfiguration;

public class RequestConfigWrapper {

    public final RequestConfiguration configuration;

    public RequestConfigWrapper(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
