// Stand-in for ExoPlayer's StreamVolumeManager (as bundled in the Mobile Ads SDK): b its event handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class uh1 {

    public Handler b;
}
