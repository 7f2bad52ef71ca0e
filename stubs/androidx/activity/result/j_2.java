// Stand-in for an R8-merged class that Globals keeps one instance of (no real androidx class).
package androidx.activity.result;

public final class j_2 {

    public j_2(Object target) {
    }
}
