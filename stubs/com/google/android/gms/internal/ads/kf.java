// Stand-in for the Google Mobile Ads SDK's internal flags for background initialization: both off.
package com.google.android.gms.internal.ads;

public class kf {

    public static final kf a = new kf();
    public static final kf b = new kf();

    public Object k() {
        return Boolean.FALSE;
    }
}
