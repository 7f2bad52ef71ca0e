// Stand-in for the Mobile Ads SDK's query-info handler and its callback.
package signals;

import com.google.android.gms.internal.ads.oa0;

public final class QueryHandler {

    public Callback callback;

    public interface Callback {
        void handle(String first, String second, oa0 event);
    }
}
