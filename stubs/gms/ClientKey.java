// Stand-in for Play services' Api.ClientKey.
package gms;

public final class ClientKey {
}
