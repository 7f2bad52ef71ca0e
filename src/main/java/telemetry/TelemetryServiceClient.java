/*
 * Connection client for a telemetry service, built on GmsClient. The superclass drives the
 * connection and calls back into the overrides here for the start action, the service descriptor,
 * the minimum APK version, the supported features and the extra request arguments. The extra
 * arguments carry the api string from the stored options. Once a binder arrives,
 * createServiceInterface wraps it in a TelemetryServiceProxy.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import gms.ClientSettings;
import gms.ConnectionCallbacks;
import gms.Feature;
import gms.GmsClient;
import gms.OnConnectionFailedListener;
import gms.TelemetryFeatures;
import gms.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient {
    /**
     * Set once in the constructor and read again each time getGetServiceRequestExtraArgs builds a
     * bundle.
     */
    public final TelemetryLoggingOptions clientOptions;

    public TelemetryServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, TelemetryLoggingOptions options, OnConnectionFailedListener connectionFailedListener, ClientSettings clientSettings) {
        // The options are not passed to GmsClient, so this class keeps its own reference to them.
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, clientSettings);
        this.clientOptions = options;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryLoggingOptions options = this.clientOptions;
        // getClass() throws NullPointerException here when the constructor received null options,
        // before any bundle is built.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // The "api" key is added only when options.api is set; otherwise an empty bundle is
        // returned.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match getServiceDescriptor() and the one TelemetryServiceProxy is
        // built with.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A TelemetryServiceProxy found on the same binder is reused; any other result, including
        // null, leads to a new proxy that wraps the binder.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.features;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
