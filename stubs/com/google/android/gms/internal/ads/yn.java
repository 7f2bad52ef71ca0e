// Stand-in for the Mobile Ads SDK's crash/exception reporter.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class yn {

    private static final yn INSTANCE = new yn();

    public static yn a(Context context) {
        return INSTANCE;
    }

    public void c(String where, Throwable error) {
    }
}
