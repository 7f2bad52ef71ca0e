// Stand-in for Play services' ConnectionTelemetryConfiguration.
package gms;

public final class ServiceInfo {

    public FeatureInfo feature;
}
