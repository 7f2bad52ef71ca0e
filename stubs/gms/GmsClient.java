// Stand-in for Play services' GmsClient: the constructor and the members its subclass overrides.
package gms;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class GmsClient {

    /**
     * All arguments are ignored here; Play services' constructor stores them and registers the
     * callbacks.
     */
    public GmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener, ClientSettings clientSettings) {
    }

    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    public abstract boolean getUseDynamicLookup();
}
