package power;

/**
 * Battery defaults. defaultCapacity is the capacity in mAh that the platform's power profile
 * reports when the device maker set none; the battery screen does not trust that value.
 */
public final class PowerDefaults {

    public static final double defaultCapacity = 1000.0;

    private PowerDefaults() {
    }
}
