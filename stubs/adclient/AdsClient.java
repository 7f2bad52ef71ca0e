// Stand-in for the Google Mobile Ads SDK's settings-manager binder client: it keeps what it is given.
package adclient;

import android.os.RemoteException;

public class AdsClient {

    public InitializationListener initializationListener;
    public Object adapterCreator;
    public RequestConfigWrapper requestConfiguration;

    public void setInitializationListener(InitializationListener listener) throws RemoteException {
        this.initializationListener = listener;
    }

    public void setAdapterCreator(Object adapterCreator) {
        this.adapterCreator = adapterCreator;
    }

    public void setRequestConfiguration(RequestConfigWrapper configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }
}
