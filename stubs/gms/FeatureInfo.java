// Stand-in for Play services' RootTelemetryConfiguration.
package gms;

public final class FeatureInfo {

    public int version;
}
