// Stand-in for ExoPlayer's NetworkTypeObserver.Api31.DisplayInfoCallback (as bundled in the Mobile Ads SDK).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public final class gm0 extends TelephonyCallback {

    public gm0(jn0 observer) {
    }
}
