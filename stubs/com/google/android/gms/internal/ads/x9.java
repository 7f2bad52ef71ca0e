// Stand-in for the Mobile Ads SDK's copy of the binder proxy base: an IInterface over a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class x9 implements IInterface {

    private final IBinder remote;

    public x9(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
