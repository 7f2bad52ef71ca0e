/*
 * Holds the single estimator, created when this class is first initialized.
 */
package app.bandwidth;

public abstract class NetworkMeterHolder {
    public static final BandwidthEstimator estimator = new BandwidthEstimator();
}
