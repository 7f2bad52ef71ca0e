// Stand-in for Play services' TaskApiCall.Builder: b features, c autoResolveMissingFeatures,
// e the remote call, a() build.
package s3;

public final class k_2 {

    public q3.d_2[] b;
    public boolean c;
    public Object e;

    public Object a() {
        return this;
    }
}
