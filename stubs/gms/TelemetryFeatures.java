// Stand-in for Play services' telemetry features: the client telemetry feature and the features
// the telemetry service offers.
package gms;

public final class TelemetryFeatures {

    public static Feature clientTelemetry;
    public static Feature[] features;
}
