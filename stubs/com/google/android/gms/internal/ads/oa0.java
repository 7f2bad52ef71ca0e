// Stand-in for the Mobile Ads SDK's signal/CSI event: a its parameter map.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class oa0 {

    public Map a;
}
