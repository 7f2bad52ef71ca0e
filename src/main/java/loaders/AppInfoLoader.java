package loaders;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the app detail screen reads an installed app's info through.
 */
public final class AppInfoLoader {
    public final Context context;
    public final PackageManager packageManager;

    public AppInfoLoader(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }
}
