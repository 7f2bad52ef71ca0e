// Stand-in for Play services' Preconditions.checkNotNull (both forms).
package checks;

/**
 * Both checks return nothing, unlike Play services' checkNotNull, which returns the reference.
 */
public final class Checks {

    public static void checkState(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
