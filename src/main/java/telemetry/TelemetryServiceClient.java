package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import s3.h_2;

import gms.f_2;
import gms.i_2;
import gms.o_2;

public final class TelemetryServiceClient extends i_2 {
    public final o_2 clientOptions;

    public TelemetryServiceClient(Context context, Looper looper, f_2 connectionCallbacks, o_2 options, s3.c_2 connectionFailedListener, h_2 clientSettings) {
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, clientSettings);
        this.clientOptions = options;
    }

    @Override
    public final Bundle n() {
        o_2 options = this.clientOptions;
        // getClass() throws NullPointerException if the options are null, before any bundle is
        // built.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.b;
        // The "api" key is added only when options.b is set; otherwise an empty bundle is
        // returned.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int h() {
        return 203400000;
    }

    @Override
    public final IInterface j(IBinder iBinder) {
        // A null binder gives null, never a proxy.
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match q() and the one TelemetryServiceProxy is built with.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An existing TelemetryServiceProxy for this binder is reused; any other binder is wrapped
        // in a new proxy.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final q3.d_2[] l() {
        return z5.e_2.w;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String q() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean s() {
        return true;
    }
}
