/*
 * Base activity for app-list screens that takes the shared ApplicationClass instance at
 * construction. It also offers a helper that opens the system uninstall prompt for a given
 * package.
 */
package applist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.bralenor.hiddensettings.utils.ApplicationClass;

import app.events.BaseActivity;

public abstract class BaseAppActivity extends BaseActivity {
    public final String tag;
    public final ApplicationClass applicationClass;

    public BaseAppActivity() {
        this.tag = BaseAppActivity.class.getSimpleName();
        this.applicationClass = ApplicationClass.getInstance();
        // This runs before attachBaseContext, when the activity has no base context yet, so the
        // call can throw; the failure is logged under tag instead of stopping construction.
        try {
            getPackageName();
        } catch (Exception e) {
            Log.d(this.tag, String.valueOf(e));
        }
        try {
            String versionName = applicationClass.packageManager.getPackageInfo(applicationClass.getPackageManager().getApplicationInfo(applicationClass.getPackageName(), 0).packageName,
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    public final void uninstallPackage(String packageName) {
        // For packageName com.example.app the URI is package:com.example.app, and ACTION_DELETE
        // asks the system to confirm removing it.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
