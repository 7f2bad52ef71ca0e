// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator.
package com.google.android.gms.internal.ads;

public class bl {
}
