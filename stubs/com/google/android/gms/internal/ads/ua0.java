// Stand-in for the Mobile Ads SDK's CSI event reporter: a its base map, a(map, flag) reports.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class ua0 {

    public Map a;

    public void a(Map params, boolean flag) {
    }
}
