// Stand-in for the Mobile Ads SDK's QueryInfo generator.
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.appcompat.widget.b0_2;

import ads.AdType;

public final class vn {

    public vn(Context context, AdType adType, Object request, int unused) {
    }

    public void i(b0_2 callback) {
    }
}
