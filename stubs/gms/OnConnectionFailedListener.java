// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener.
package gms;

public interface OnConnectionFailedListener {
}
