// Stand-in for an R8 helper that the build placed in androidx.activity: YAxisRenderer calls it on a
// limit line just before `throw null` (the LimitLine class was removed). It does nothing.
package androidx.activity;

public final class f_2 {

    public static void x(Object value) {
    }
}
