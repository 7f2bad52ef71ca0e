// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks.
package gms;

public interface ConnectionCallbacks {
}
