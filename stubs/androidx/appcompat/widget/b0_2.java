// Stand-in for an R8-merged class with two roles here: the Mobile Ads SDK's bitmap cache (k, a
// Map) and a query-info callback.
package androidx.appcompat.widget;

public final class b0_2 {

    public Object k;
}
