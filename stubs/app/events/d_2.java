// Stand-in for Play services' Api(name, client builder, client key).
package app.events;

public final class d_2 {

    public d_2(String name, Object clientBuilder, Object clientKey) {
    }
}
