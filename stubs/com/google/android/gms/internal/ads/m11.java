// Stand-in for the Mobile Ads SDK's interstitial load callback.
package com.google.android.gms.internal.ads;

public class m11 {
}
