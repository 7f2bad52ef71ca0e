// Stand-in for Play services' Api.ClientKey.
package e3;

public final class a_2 {
}
