/*
 * Applies the theme saved under the "theme" key of the "appSharedPreferences" preferences,
 * inflates the main layout and puts one fragment into main_container for each bottom-navigation
 * selection. Any stored value other than "dark", a missing key included, gives AppTheme. showTab
 * builds a new fragment on every selection and replaces whatever the container held.
 */
package com.bralenor.hiddensettings.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.fragments.SettingsFragment;
import com.bralenor.hiddensettings.ui.fragments.ToolsFragment;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;
import com.bralenor.hiddensettings.ui.settings_shortcuts.SettingsShortcutsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.events.BaseActivity;

/**
 * The main screen: the saved theme, and the Tools, Shortcuts, Apps and Settings tabs under a
 * bottom navigation.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String theme = getSharedPreferences("appSharedPreferences", MODE_PRIVATE).getString("theme", null);
        // setTheme has to run before super.onCreate and setContentView, because views inflated
        // earlier would keep the manifest theme.
        setTheme("dark".equals(theme) ? R.style.darkTheme : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
        bottomNav.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            // Returning true lets the bar mark the tapped item as selected.
            return true;
        });
        // After recreation the fragment manager restores the fragment that was shown, so the Tools
        // tab is added only on a first start; adding it again would throw away the restored tab.
        if (savedInstanceState == null) {
            showTab(R.id.tab_tools);
        }
    }

    public void showTab(int tabId) {
        Fragment fragment;
        if (tabId == R.id.tab_shortcuts) {
            fragment = new SettingsShortcutsFragment();
        } else if (tabId == R.id.tab_apps) {
            fragment = new UpdateAppsFragment();
        } else if (tabId == R.id.tab_settings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new ToolsFragment();
        }
        // commit schedules the replacement on the main thread rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
