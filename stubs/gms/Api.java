// Stand-in for Play services' Api(name, client builder, client key).
package gms;

public final class Api {

    public Api(String name, Object clientBuilder, ClientKey clientKey) {
    }
}
