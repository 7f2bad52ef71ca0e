// Stand-in for Play services' TaskApiCall.Builder.
package gms;

public final class TaskApiCallBuilder {

    public Feature[] features;
    public boolean autoResolveMissingFeatures;
    public Object remoteCall;

    public Object build() {
        return this;
    }
}
