// Stand-in for the Mobile Ads SDK's rewarded ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class xp {

    public xp(Context context, String adUnitId) {
    }

    public void b(Object request, fc0 callback) {
    }
}
