package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.x9;

public final class TelemetryServiceProxy extends x9 {
    public TelemetryServiceProxy(IBinder iBinder) {
        // The descriptor must match the one TelemetryServiceClient queries and returns from
        // getServiceDescriptor().
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
