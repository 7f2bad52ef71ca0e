package common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralenor.hiddensettings.ui.appsupdate.AppsUpdatesDetailActivity;

/**
 * Clicks of the app detail screen: kind 0 the toolbar's back arrow, 1 Update (the app's store
 * page), 2 Uninstall.
 */
public final class AppClickListener implements View.OnClickListener {
    public final AppsUpdatesDetailActivity activity;
    public final int kind;

    public AppClickListener(AppsUpdatesDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // The market: scheme needs a store app; without one, the same page opens over https.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)));
                }
                return;
            default:
                activity.uninstallPackage(activity.packageName);
        }
    }
}
