// Stand-in for Play services' ClientSettings.
package gms;

public final class ClientSettings {
}
