// Stand-in for ExoPlayer's NetworkTypeObserver (as bundled in the Mobile Ads SDK): d updates the type.
package com.google.android.gms.internal.ads;

public class jn0 {

    public static void d(int networkType, jn0 observer) {
    }
}
