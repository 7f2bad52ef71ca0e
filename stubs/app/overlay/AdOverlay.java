// Stand-in for the Mobile Ads SDK's ad overlay: its context, the overlay info with the background
// bitmap options, and its ad web view.
package app.overlay;

import android.content.Context;

import com.google.android.gms.internal.ads.qu;

public final class AdOverlay {

    public Context context;
    public Info overlayInfo;
    public qu adView;

    public static final class Info {
        public Options options;
    }

    public static final class Options {
        public Integer bitmapKey;
        public boolean blurEnabled;
        public float blurRadius;
    }
}
