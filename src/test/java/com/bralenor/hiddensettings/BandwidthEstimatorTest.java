/*
 * Tests the bandwidth estimator's sample filtering and the delay before a quality is published to
 * listeners. It also tests the WorkHandler and ParseWorker loop, which reads total received bytes
 * from TrafficStats on the main looper about once a second. A listener records every published
 * quality, and the second test reads the sample count and bitrate straight from the estimate.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.concurrent.TimeUnit;

import app.bandwidth.BandwidthEstimator;
import app.bandwidth.ConnectionQuality;
import app.bandwidth.Globals;
import app.bandwidth.ParseWorker;
import events.WorkHandler;
import listeners.ChangeListener;

@RunWith(RobolectricTestRunner.class)
public class BandwidthEstimatorTest {

    @Test
    public void qualityIsPublishedOnlyAfterItPersists() {
        BandwidthEstimator estimator = new BandwidthEstimator();
        java.util.List<ConnectionQuality> heard = new java.util.ArrayList<>();
        estimator.listeners.add(new ChangeListener() {
            @Override
            public void onQualityChanged(ConnectionQuality quality) {
                heard.add(quality);
            }
        });
        estimator.recordSample(1000, 0);   // no elapsed time: dropped
        estimator.recordSample(10, 100);   // 0.8 bit/ms, under 10: dropped
        // Neither rejected sample reaches the running estimate.
        assertEquals(0, estimator.estimate.sampleCount);
        // 1000 bytes in 100 ms is 8000 bits / 100 ms = 80 bit/ms each time.
        for (int i = 0; i < 5; i++) {
            estimator.recordSample(1000, 100);   // 80: POOR
        }
        assertEquals(ConnectionQuality.POOR, estimator.estimatedQuality());
        // After five matching samples the estimate is already POOR, but the published quality is
        // still UNKNOWN.
        assertEquals(ConnectionQuality.UNKNOWN, estimator.currentQuality.get());
        // The sixth matching sample in a row publishes POOR and notifies the listener once.
        estimator.recordSample(1000, 100);
        assertEquals(ConnectionQuality.POOR, estimator.currentQuality.get());
        assertEquals(java.util.Collections.singletonList(ConnectionQuality.POOR), heard);

        // A sample in another bucket breaks a pending switch, so EXCELLENT is not published yet
        estimator.recordSample(1_000_000, 1);
        // 1,000,000 bytes in 1 ms is 8,000,000 bit/ms; two such samples move the estimate but not
        // the published value.
        estimator.recordSample(1_000_000, 1);
        assertEquals(ConnectionQuality.EXCELLENT, estimator.estimatedQuality());
        assertEquals(ConnectionQuality.POOR, estimator.currentQuality.get());
    }

    @Test
    public void handlerSamplesEverySecondUntilStopped() {
        ParseWorker worker = new ParseWorker(new BandwidthEstimator());
        WorkHandler handler = new WorkHandler(worker, Looper.getMainLooper(), 1);
        // -1 means there is no earlier byte reading yet.
        Globals.previousBytes = -1;
        ShadowTrafficStats.setTotalRxBytes(5000);
        // Elapsed time for the first sample is measured from now.
        worker.lastTimeReading = SystemClock.elapsedRealtime();
        handler.sendEmptyMessage(1);
        ShadowLooper.idleMainLooper();   // first sample only primes the byte count
        assertEquals(0, worker.estimator.estimate.sampleCount);

        ShadowTrafficStats.setTotalRxBytes(105_000);
        // Advancing one second runs the next scheduled read: 100,000 new bytes over 1000 ms gives
        // 800,000 bits / 1000 ms = 800 bit/ms.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, worker.estimator.estimate.sampleCount);
        assertEquals(800, worker.estimator.estimate.bitrate, 0.001);   // 100000 bytes in 1000 ms

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ShadowTrafficStats.setTotalRxBytes(155_000);
        // Message 2 takes one last sample (50,000 bytes after 500 ms) and stops the loop, so five
        // more seconds add nothing and the byte marker goes back to -1.
        handler.sendEmptyMessage(2);   // last sample, then no more
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(2, worker.estimator.estimate.sampleCount);
        assertEquals(-1, Globals.previousBytes);
    }
}
