// Stand-in for Play services' RootTelemetryConfigManager.
package gms;

/**
 * Both fields start null, and nothing here sets them.
 */
public final class FeatureRegistry {

    public static FeatureInfo defaultFeature;
    private static final FeatureRegistry INSTANCE = new FeatureRegistry();
    public FeatureInfo cached;

    public static FeatureRegistry getInstance() {
        return INSTANCE;
    }
}
