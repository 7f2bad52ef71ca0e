// Stand-in for the Google Mobile Ads SDK's background initialization task.
package adclient;

import android.content.Context;

public class InitRunnable implements Runnable {

    private final MobileAdsManager manager;
    private final Context context;

    public InitRunnable(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
