// Stand-in for Play services' TelemetryLoggingOptions: c is the default instance, b the api name.
package gms;

public final class o_2 {

    public static final o_2 c = new o_2();
    public String b;
}
