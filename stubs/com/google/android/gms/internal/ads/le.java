// Stand-in for the Google Mobile Ads SDK's internal flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class le {

    public static final Object J8 = new Object();

    public static void a(Context context) {
    }
}
