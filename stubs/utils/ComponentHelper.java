// Stand-in for WorkManager's PackageManagerHelper.setComponentEnabled.
package utils;

import android.content.Context;

public final class ComponentHelper {

    /**
     * Does nothing, unlike WorkManager's, which calls PackageManager.setComponentEnabledSetting.
     */
    public static void setComponentEnabled(Context context, Class component, boolean enabled) {
    }
}
