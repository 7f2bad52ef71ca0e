// Stand-in for a Mobile Ads SDK broadcast target.
package com.google.android.gms.internal.ads;

public class ga {

    public void c(int code) {
    }
}
