package app.bandwidth;

import android.os.HandlerThread;

import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.jk;

import events.WorkHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ParseWorker {

    /**
     * Typed as Object because the two constructors store unrelated types here.
     */
    public final Object estimator;
    public final Serializable counter;
    public long sequence;
    public final Object handler;
    public final Object thread;


    public ParseWorker(final jk estimator, final ArrayList counter, final long sequence, final ik handler, final ak thread) {
        this.estimator = estimator;
        this.counter = counter;
        this.sequence = sequence;
        this.handler = handler;
        this.thread = thread;
    }


    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * running. sequence is left at 0.
     */
    public ParseWorker(final BandwidthEstimator estimator) {
        this.estimator = estimator;
        this.counter = new AtomicInteger();
        this.thread = new HandlerThread("ParseThread");
        ((Thread) thread).start();
        this.handler = new WorkHandler(this, ((HandlerThread) thread).getLooper(), 1);
    }


}
