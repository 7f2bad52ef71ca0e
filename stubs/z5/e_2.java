// Stand-in for an R8-merged static holder: v and w are Play services' telemetry features
// (internal.base.zaf.zaa / zab); T and b are Kotlin helpers used by AllAppsLoader
// (ResultKt.throwOnFailure, and a helper applied to the returned list).
package z5;

public final class e_2 {

    public static q3.d_2 v;
    public static q3.d_2[] w;

    public static void T(Object result) {
    }

    public static Object b(Object value) {
        return value;
    }
}
