package events;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.bandwidth.Globals;
import app.bandwidth.ParseWorker;

// Bandwidth sampling on the worker's thread: message 1 samples and asks again in a second,
// message 2 takes the last sample and stops. The kind is always 1 (the sampling handler).
public final class WorkHandler extends Handler {

    public final ParseWorker worker;

    public WorkHandler(ParseWorker worker, Looper looper, int kind) {
        super(looper);
        this.worker = worker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                sample();
                sendEmptyMessageDelayed(1, 1000);
                break;
            case 2:
                sample();
                removeMessages(1);
                // The next session starts from a fresh byte count, as the first one did
                Globals.previousBytes = -1;
                break;
        }
    }

    // Bytes received since the previous sample over the time since the previous reading. The
    // first sample (Globals.previousBytes still -1) only records the byte count.
    private void sample() {
        long now = TrafficStats.getTotalRxBytes();
        if (Globals.previousBytes >= 0) {
            long t = SystemClock.elapsedRealtime();
            worker.estimator.recordSample(now - Globals.previousBytes, t - worker.lastTimeReading);
            worker.lastTimeReading = t;
        }
        Globals.previousBytes = now;
    }
}
