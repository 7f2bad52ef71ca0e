// Stand-in for the Mobile Ads SDK's ad-debug-logging flags: b the lock, c "checked", d "enabled".
package com.google.android.gms.internal.ads;

public final class wr {

    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
