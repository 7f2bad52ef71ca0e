// Stand-in for the Mobile Ads SDK's interstitial ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class uj {

    public uj(Context context, String adUnitId) {
    }

    public void d(Object request, m11 callback) {
    }
}
