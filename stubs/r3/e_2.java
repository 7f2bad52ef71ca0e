// Stand-in for Play services' GoogleApi.Settings; b is DEFAULT_SETTINGS.
package r3;

public final class e_2 {

    public static final e_2 b = new e_2();
}
