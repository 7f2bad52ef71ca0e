// Stand-in for the Mobile Ads SDK's ad web view "page loaded" listener.
package com.google.android.gms.internal.ads;

public interface iv {

    void e(boolean loaded);
}
