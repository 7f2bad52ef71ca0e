/*
 * One listener class serves two roles, chosen by type and target. It acts as an ad callback, and
 * it handles item clicks for the settings list (type 1) and the tools list (any other type).
 * Settings positions 0–3 toggle the theme, open the language screen, share the app and open the
 * store listing. Tools positions 0–9 each open an info activity, and Bluetooth is gated by runtime
 * permissions on Android 12 and later. The target is cast on each use, so its runtime class must
 * match what type implies.
 */
package app.overlay;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.qu;
import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.activities.Activity_Battery_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Bluetooth_info;
import com.bralenor.hiddensettings.ui.activities.Activity_CPU_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Camera_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Device_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Display_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Language_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Network_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Sensors_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Storage_info;
import com.bralenor.hiddensettings.ui.activities.Activity_System_info;
import com.bralenor.hiddensettings.ui.activities.MainActivity;
import com.bralenor.hiddensettings.ui.fragments.SettingsFragment;
import com.bralenor.hiddensettings.ui.fragments.ToolsFragment;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.core.content.ContextCompat;

import model.MenuItem;

import listeners.ItemClickListener;

public final class NavigationClickListener implements iv, ItemClickListener {
  public final int type;
  public final Object target;

  public NavigationClickListener(int type, Object target) {
    this.type=type;
    this.target=target;
  }

  /**
   * Used as an ad callback, target must be an AdOverlay. A null adView is skipped.
   */
  @Override
  public void e(boolean adShown) {
    // Here the target must be an AdOverlay, and adShown is not consulted.
    qu interstitialAd = ((AdOverlay) target).adView;
    if (interstitialAd != null) {
      interstitialAd.l0();
    }
  }

  @Override
  public void onItemClick(int which){
    switch (type) {
      case 1:
        if (which == 0) {
          SettingsFragment  settingsFragment=(SettingsFragment) target;
          MenuItem theme=settingsFragment.items.get(which);
          // getClass() throws NullPointerException if the item at position 0 is null, before any
          // theme is changed.
          theme.getClass();
          // Masking uiMode keeps only the night bits, which tell whether the current configuration
          // is dark, light or undefined.
          int nightModeFlags =
                  settingsFragment.activity.getResources().getConfiguration().uiMode &
                          Configuration.UI_MODE_NIGHT_MASK;
          switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
              // The app switches to the opposite of the current mode: from dark it goes to light,
              // the item is relabelled "Light Theme", and "light" is saved.
              AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
              settingsFragment.items.get(which).title = "Light Theme";
              settingsFragment.items.get(which).icon= R.drawable.ic_light_theme;
              // The choice is stored under "theme" in the private "appSharedPreferences" file;
              // apply() writes asynchronously.
              SharedPreferences.Editor editor = settingsFragment.preferences.context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE).edit();
              editor.putString("theme", "light");
              editor.apply();
              // MainActivity is started again so the screens are rebuilt under the new night mode.
              settingsFragment.startActivity(new Intent(settingsFragment.activity,MainActivity.class));
              break;
            case Configuration.UI_MODE_NIGHT_NO:
              AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
              settingsFragment.items.get(which).title = "Dark Theme";
              settingsFragment.items.get(which).icon= R.drawable.ic_dark_themee;
              SharedPreferences.Editor editor1 = settingsFragment.preferences.context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE).edit();
              editor1.putString("theme", "dark");
              editor1.apply();
              settingsFragment.startActivity(new Intent(settingsFragment.activity,MainActivity.class));
              break;
            // An undefined night mode leaves the theme and the item unchanged.
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
              break;
          }
        }
        else if (which==1){
          SettingsFragment settingsFragment=(SettingsFragment) target;
          Intent intent = new Intent(settingsFragment.requireActivity(), Activity_Language_info.class);
          // The "key" extra tells the opened screen which section is requested.
          intent.putExtra("key", "language");
          settingsFragment.startActivity(intent);

        }
        else if (which==2){
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          SettingsFragment settingsFragment =(SettingsFragment) target;
          // The store link is built from the running package name, so it points to this app's
          // listing.
          shareIntent.putExtra(
                  Intent.EXTRA_TEXT, "Check out our app at: https://play.google.com/store/apps/details?id=" + settingsFragment.requireActivity().getPackageName());
          shareIntent.setType("text/plain");
          settingsFragment.startActivity(Intent.createChooser(shareIntent, "Share App Using:"));

        }
        else if(which==3){
          try {
            ((SettingsFragment) target).startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + ((SettingsFragment) target).requireActivity().getPackageName())));
          } catch (ActivityNotFoundException anfe) {
            ((SettingsFragment) target).startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + ((SettingsFragment) target).requireActivity().getPackageName())));
          }
        }
        break;
      // Every type other than 1 is treated as the tools list; positions outside 0–9 do nothing.
      default:
        if(which==0){
          ((ToolsFragment)target).startActivity(
                  new Intent(((ToolsFragment)target).context, Activity_Device_Info.class));
        }
        else if(which==1)
        {
          ((ToolsFragment)target).startActivity(new Intent(((ToolsFragment)target).context, Activity_System_info.class));
        }
        else if(which==2)
        {
          ((ToolsFragment)target).startActivity(
                  new Intent(((ToolsFragment)target).context, Activity_Display_info.class));
        }
        else if(which==3)
        {
          ((ToolsFragment)target).startActivity(
                  new Intent(((ToolsFragment)target).context, Activity_Camera_info.class));

        }
        else if(which==4){
          ToolsFragment toolsFragment=(ToolsFragment)target;
          toolsFragment.startActivity(
                  new Intent(toolsFragment.context, Activity_Battery_Info.class));
        }
        else if(which==5){
          ToolsFragment toolsFragment=(ToolsFragment)target;
          toolsFragment.startActivity(
                  new Intent(toolsFragment.context, Activity_Sensors_Info.class));
        }
        else if(which==6){
          ToolsFragment toolsFragment=(ToolsFragment)target;
          // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12 (S),
          // so earlier versions open the screen without checking.
          if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S) {
            toolsFragment.startActivity(new Intent(toolsFragment.context, Activity_Bluetooth_info.class));
          }else{
            // Both permissions must be granted; if either is missing, the screen is not opened on
            // this path.
            boolean bluetoothPermission = ContextCompat.checkSelfPermission(toolsFragment.requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(toolsFragment.requireActivity(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            if(!bluetoothPermission){
              // The fragment's launcher asks for its permission array instead of opening the
              // activity.
              toolsFragment.permissionLauncher.launch(toolsFragment.permissions);
            }
            else{
              toolsFragment.startActivity(new Intent(toolsFragment.context, Activity_Bluetooth_info.class));
            }
          }
        }
        else if(which==7){
          ToolsFragment toolsFragment=(ToolsFragment)target;
          toolsFragment.startActivity(
                  new Intent(toolsFragment.context, Activity_Network_Info.class));
        }
        else if(which==8){
          ToolsFragment toolsFragment=(ToolsFragment)target;
          toolsFragment.startActivity(new Intent(toolsFragment.context, Activity_CPU_info.class));
        }
        else if(which==9){
          ToolsFragment toolsFragment=(ToolsFragment)target;
          toolsFragment.startActivity(new Intent(toolsFragment.context, Activity_Storage_info.class));
        }
    }
  }
}
