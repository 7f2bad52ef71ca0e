// Stand-in for a Mobile Ads SDK broadcast target.
package com.google.android.gms.internal.ads;

public class z8 {

    public void d() {
    }
}
