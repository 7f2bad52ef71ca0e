// Stand-in for the Mobile Ads SDK's signal queue reporter.
package signals;

import com.google.android.gms.internal.ads.oa0;

import java.util.ArrayDeque;

public final class QueueReporter {

    public void report(oa0 event, ArrayDeque queue, String name) {
    }
}
