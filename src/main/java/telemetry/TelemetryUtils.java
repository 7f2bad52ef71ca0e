/*
 * Small static helpers. joinValues concatenates its four arguments in order, so ("a", 1, "-", 2)
 * gives "a1-2". noOp does nothing. assertNull throws ClassCastException for any non-null value.
 */
package telemetry;

public abstract class TelemetryUtils {
    public static String joinValues(String prefix, int first, String separator, int second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    public static void noOp() {
    }

    public static void assertNull(r3.b_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
