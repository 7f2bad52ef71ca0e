// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener.
package s3;

public interface c_2 {
}
