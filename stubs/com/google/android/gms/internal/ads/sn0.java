// Stand-in for the Mobile Ads SDK's CSI reporter info.
package com.google.android.gms.internal.ads;

public final class sn0 {

    public sn0(Object first, Object second) {
    }
}
