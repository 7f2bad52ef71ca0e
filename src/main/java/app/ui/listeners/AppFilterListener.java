/*
 * Records which app category the user picked in a radio group by setting the matching AppAction
 * value on the fragment's application object. Each of three radio ids maps to one action, and any
 * other id leaves the selection unchanged.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;

import model.AppAction;

public final class AppFilterListener implements RadioGroup.OnCheckedChangeListener {

  public final UpdateAppsFragment fragment;

  public AppFilterListener(UpdateAppsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {

      case R.id.radioUserApps:
        fragment.application.setSelectedActivity(AppAction.UserAppUpdate.getValue());
        break;

      case R.id.radioSystemApps:
        fragment.application.setSelectedActivity(AppAction.SystemAppUpdate.getValue());
        break;

      case R.id.radioUninstallApps:
        fragment.application.setSelectedActivity(AppAction.UnInstallApp.getValue());
        break;
    }
  }
}
