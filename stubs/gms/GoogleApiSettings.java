// Stand-in for Play services' GoogleApi.Settings.
package gms;

public final class GoogleApiSettings {

    public static final GoogleApiSettings DEFAULT_SETTINGS = new GoogleApiSettings();
}
