// Stand-in for the Mobile Ads SDK's CSI reporter holder: a the lock, e and h its settings, f the
// client info whose j is passed on.
package com.google.android.gms.internal.ads;

public final class nr {

    public final Object a = new Object();
    public Object e;
    public Object h;
    public Info f;

    public static final class Info {
        public Object j;
    }
}
