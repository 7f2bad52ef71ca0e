package app.bandwidth;

import android.os.Handler;
import android.os.HandlerThread;

import events.WorkHandler;

import java.util.concurrent.atomic.AtomicInteger;

public final class ParseWorker {

    public final BandwidthEstimator estimator;
    public final AtomicInteger counter;
    public long lastTimeReading;
    public final Handler handler;
    public final HandlerThread thread;


    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * running. lastTimeReading is left at 0.
     */
    public ParseWorker(final BandwidthEstimator estimator) {
        this.estimator = estimator;
        this.counter = new AtomicInteger();
        this.thread = new HandlerThread("ParseThread");
        thread.start();
        this.handler = new WorkHandler(this, thread.getLooper(), 1);
    }


}
