package app.ui.listeners;

import android.widget.RadioGroup;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;

public final class AppFilterListener implements RadioGroup.OnCheckedChangeListener {

  public final UpdateAppsFragment fragment;

  public AppFilterListener(UpdateAppsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // Maps each radio button to a filter code: 1 for user, 2 for system, 3 for uninstall. Other
    // ids leave the selection unchanged.
    switch (checkedId) {

      case R.id.radioUserApps:
        fragment.application.setSelectedActivity(1);
        break;

      case R.id.radioSystemApps:
        fragment.application.setSelectedActivity(2);
        break;

      case R.id.radioUninstallApps:
        fragment.application.setSelectedActivity(3);
        break;
    }
  }
}
