// Stand-in for a Play services type that R8 left only as a cast target (never instantiated).
package r3;

public interface b_2 {
}
