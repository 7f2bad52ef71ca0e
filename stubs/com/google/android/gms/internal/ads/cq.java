// Stand-in for the Mobile Ads SDK's rewarded interstitial ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class cq {

    public cq(Context context, String adUnitId) {
    }

    public void b(Object request, fc0 callback) {
    }
}
