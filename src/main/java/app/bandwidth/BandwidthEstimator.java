/*
 * Turns samples of bytes moved over an elapsed time into a smoothed bitrate, sorts that bitrate
 * into a ConnectionQuality band, and notifies listeners only after a new band has held for several
 * samples. recordSample updates the shared EstimateState and then runs a two-phase check using
 * switching, lastQuality and stableCount, calling estimatedQuality to classify. Both methods
 * synchronize on the estimator, so samples are applied one at a time.
 */
package app.bandwidth;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import listeners.ChangeListener;

public final class BandwidthEstimator {

    public final EstimateState estimate = new EstimateState();

    public volatile boolean switching = false;
    public AtomicReference<ConnectionQuality> lastQuality;
    public final AtomicReference<ConnectionQuality> currentQuality = new AtomicReference<>(ConnectionQuality.UNKNOWN);
    public int stableCount;

    public final ArrayList<ChangeListener> listeners = new ArrayList<>();

    public final synchronized void recordSample(long bytes, long elapsed) {
        if (elapsed == 0) return;

        // Bits per elapsed unit: 1000 bytes over 100 gives 80. Samples under 10 are dropped and do
        // not count.
        double bps = (bytes * 1.0 / elapsed) * 8.0;
        if (bps < 10) return;

        // Moving average in log space, weighted towards the previous estimate
        final int n = estimate.sampleCount;
        double newEstimate = bps;
        // The first sample is taken as is. Up to windowSize the old estimate gets weight alpha,
        // for example 0.475 at n=1. After that the weight is fixed at 0.95, so an estimate of 1000
        // and a sample of 100 give about 891.
        if (n > estimate.windowSize) {
            newEstimate = Math.exp(Math.log(estimate.bitrate) * 0.95 + Math.log(bps) * 0.05);
        } else if (n > 0) {
            final double alpha = 0.95 * n / (n + 1.0);
            newEstimate = Math.exp(Math.log(estimate.bitrate) * alpha + Math.log(bps) * (1.0 - alpha));
        }
        estimate.bitrate = newEstimate;
        estimate.sampleCount += 1;

        // A changed quality is published only once it persists over consecutive samples
        if (switching) {
            // The band is published when stableCount reaches 5. A sample whose band differs from
            // the pending one aborts the switch. The counter restarts at 1 after each publish or
            // abort.
            stableCount++;
            if (estimatedQuality() != lastQuality.get()) {
                switching = false;
                stableCount = 1;
            }
            if (stableCount >= 5) {
                switching = false;
                stableCount = 1;
                currentQuality.set(lastQuality.get());
                for (int i = 0, size = listeners.size(); i < size; i++) {
                    final ChangeListener l = listeners.get(i);
                    l.onQualityChanged(currentQuality.get());
                }
            }
            return;
        }

        // The estimate is compared against the published band. A difference only starts a pending
        // switch.
        if (currentQuality.get() != estimatedQuality()) {
            switching = true;
            lastQuality = new AtomicReference<>(estimatedQuality());
        }
    }


    public final synchronized ConnectionQuality estimatedQuality() {
        // The bitrate is -1 until the first sample, so UNKNOWN is returned.
        if (estimate == null) return ConnectionQuality.UNKNOWN;

        if (estimate.bitrate < 0) return ConnectionQuality.UNKNOWN;

        // Thresholds use the same units as recordSample, so 600 gives GOOD.
        final double POOR = 150;
        final double MODERATE = 550;
        final double GOOD = 2000;

        final double bps = estimate.bitrate;
        if (bps < POOR) return ConnectionQuality.POOR;
        if (bps < MODERATE) return ConnectionQuality.MODERATE;
        if (bps < GOOD) return ConnectionQuality.GOOD;
        return ConnectionQuality.EXCELLENT;
    }
}
