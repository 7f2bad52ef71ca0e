// Stand-in for Play services' GmsClient; the abstract members are the ones its subclass overrides,
// under their obfuscated names (n getGetServiceRequestExtraArgs, h getMinApkVersion,
// j createServiceInterface, l getApiFeatures, r getStartServiceAction, q getServiceDescriptor,
// s getUseDynamicLookup).
package gms;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import s3.c_2;
import s3.h_2;

public abstract class i_2 {

    public i_2(Context context, Looper looper, int serviceId, f_2 connectionCallbacks,
            c_2 connectionFailedListener, h_2 clientSettings) {
    }

    public abstract Bundle n();

    public abstract int h();

    public abstract IInterface j(IBinder binder);

    public abstract q3.d_2[] l();

    public abstract String r();

    public abstract String q();

    public abstract boolean s();
}
