// Stand-in for an R8-merged Runnable class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public final class ad0 implements Runnable {

    public ad0(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
