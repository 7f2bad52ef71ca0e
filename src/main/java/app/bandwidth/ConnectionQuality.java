package app.bandwidth;

// Quality bucket of the estimated bitrate, as BandwidthEstimator publishes it
public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
