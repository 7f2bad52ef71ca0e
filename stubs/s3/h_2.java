// Stand-in for Play services' ClientSettings.
package s3;

public final class h_2 {
}
