// Stand-in for Play services' Feature.
package q3;

public final class d_2 {
}
