/*
 * Opens the app details screen for one app, started from whichever host created the callback. kind
 * picks the host: 0 treats it as UpdateAppsFragment and any other value as AllAppsActivity. Both
 * paths start AppsUpdatesDetailActivity with the package name under the "AppModel" extra, and both
 * callback methods behave the same way.
 */
package app.ui.listeners;

import android.content.Intent;

import com.bralenor.hiddensettings.ui.appsupdate.AppsUpdatesDetailActivity;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;
import com.bralenor.hiddensettings.ui.settings_shortcuts.AllAppsActivity;

public final class AppDetailsCallback implements callbacks.AppItemCallback
 {
  public final model.AppInfo appModel;
  public final Object host;
  public final int kind;

  /**
   * host is stored as Object and cast according to kind, so the object passed must match kind or
   * the cast throws ClassCastException.
   */
  public AppDetailsCallback(applist.AppSelectionListener host, model.AppInfo appModel, int kind) {
    this.kind = kind;
    this.host = host;
    this.appModel = appModel;
  }

  @Override
  public final void openAppDetails() {
    // Kind 0 reads appModel.packageName without a null check, so appModel must be non-null there. The
    // other branch passes a null extra instead.
    switch (this.kind) {

      case 0: {
        // A fragment is not a Context, so the intent uses requireContext(), which throws if the
        // fragment is not attached.
        Intent intent = new Intent(((UpdateAppsFragment) this.host).requireContext(), AppsUpdatesDetailActivity.class);
        intent.putExtra("AppModel", this.appModel.packageName);
        ((UpdateAppsFragment) this.host).startActivity(intent);
        break;
      }

      default: {
        Intent intent = new Intent(((AllAppsActivity) this.host), AppsUpdatesDetailActivity.class);
        intent.putExtra("AppModel", this.appModel != null ? this.appModel.packageName : null);
        ((AllAppsActivity) this.host).startActivity(intent);
      }
    }
  }

  @Override
  public final void openAppDetailsFromList() {
    // Same dispatch as openAppDetails, including the unchecked appModel in kind 0.
    switch (this.kind) {

      case 0: {
        Intent intent = new Intent(((UpdateAppsFragment) this.host).requireContext(), AppsUpdatesDetailActivity.class);
        intent.putExtra("AppModel", this.appModel.packageName);
        ((UpdateAppsFragment) this.host).startActivity(intent);
        break;
      }

      default: {
        Intent intent = new Intent(((AllAppsActivity) this.host), AppsUpdatesDetailActivity.class);
        intent.putExtra("AppModel", this.appModel != null ? this.appModel.packageName : null);
        ((AllAppsActivity) this.host).startActivity(intent);
      }
    }
  }
}
