// Stand-in for the Mobile Ads SDK's rewarded load callback.
package com.google.android.gms.internal.ads;

public class fc0 {
}
