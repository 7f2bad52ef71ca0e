// Stand-in for an R8-merged class with several roles: AppsUpdatesDetailActivity's app-info loader
// (k its Context, l that context's PackageManager), the Mobile Ads SDK's bitmap cache (k, a Map)
// and a query-info callback.
package androidx.appcompat.widget;

import android.content.Context;

public final class b0_2 {

    public Object k;
    public Object l;

    public b0_2(Context context) {
        this.k = context;
        this.l = context.getPackageManager();
    }
}
