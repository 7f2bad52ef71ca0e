// Stand-in for the Mobile Ads SDK's CSI reporter configuration.
package csi;

import com.google.android.gms.internal.ads.sn0;

public final class CsiConfigurator {

    public static void configure(Object settings, sn0 reporterInfo) {
    }
}
