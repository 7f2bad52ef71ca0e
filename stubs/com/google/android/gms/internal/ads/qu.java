// Stand-in for the Mobile Ads SDK's ad web view.
package com.google.android.gms.internal.ads;

public class qu {

    public void l0() {
    }
}
