// Stand-in for Play services' internal binder stub base (com.google.android.gms.internal.common.zzb):
// a Binder whose subclasses handle calls in onTransact(code, data, reply).
package binder;

import android.os.Binder;
import android.os.Parcel;

public abstract class BinderStub extends Binder {

    public BinderStub(String descriptor, int unused) {
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
