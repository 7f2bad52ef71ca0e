// Stand-in for Play services' Feature.
package gms;

public final class Feature {
}
