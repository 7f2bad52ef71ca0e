// Stand-in for Play services' TelemetryLoggingOptions: DEFAULT is the default instance, api the
// api name.
package gms;

public final class TelemetryLoggingOptions {

    public static final TelemetryLoggingOptions DEFAULT = new TelemetryLoggingOptions();
    public String api;
}
