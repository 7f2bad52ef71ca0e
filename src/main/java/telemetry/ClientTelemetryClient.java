package telemetry;

import android.content.Context;

import app.events.d_2;

import i4.m_2;

import r3.f_2;

import s3.k_2;

import gms.n_2;
import gms.o_2;

public final class ClientTelemetryClient extends f_2 {
    /**
     * Built once at class load and passed to every client constructed below.
     */
    public static final d_2 API;
    static {
        e3.a_2 clientKey = new e3.a_2();
        c_2 clientBuilder = new c_2(0);
        API = new d_2("ClientTelemetry.API", clientBuilder, clientKey);
    }
    public ClientTelemetryClient(Context context) {
        super(context, API, o_2.c, r3.e_2.b);
    }

    /**
     * Requires the feature set z5.e_2.v and carries the data to the service through the built
     * call.
     */
    public final m_2 requestTelemetry(n_2 data) {
        k_2 builder = new k_2();
        builder.b = new q3.d_2[]{z5.e_2.v};
        builder.c = false;
        builder.e = new androidx.appcompat.widget.m_2(18, data);
        return c(2, builder.a());
    }
}
