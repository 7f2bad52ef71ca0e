// Stand-in for Play services' TelemetryData.
package gms;

public final class TelemetryData {
}
