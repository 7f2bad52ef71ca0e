/*
 * Tests the shortcuts tab with helpers shared from AppsTest, which open a tab, read rows, take the
 * next started intent, install packages and wait. One test searches the list and opens a system
 * settings screen. The other opens the per-app list, checks which apps it keeps, and taps an app
 * under two different selected actions.
 */
package com.bralenor.hiddensettings;

import static com.bralenor.hiddensettings.AppsTest.install;
import static com.bralenor.hiddensettings.AppsTest.names;
import static com.bralenor.hiddensettings.AppsTest.next;
import static com.bralenor.hiddensettings.AppsTest.row;
import static com.bralenor.hiddensettings.AppsTest.tab;
import static com.bralenor.hiddensettings.AppsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.ui.settings_shortcuts.AllAppsActivity;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import model.AppAction;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    @Test
    public void searchNarrowsTheShortcutsAndATapOpensThatScreen() {
        RecyclerView list = tab(R.id.tab_shortcuts).requireView().findViewById(R.id.rvShortcut);
        assertEquals(67, list.getAdapter().getItemCount()); // sdk 35
        ((EditText) list.getRootView().findViewById(R.id.et_search)).setText("WI-FI");
        // Setting the search text filters the adapter at once, leaving two rows; row 1 starts the
        // Wi-Fi settings screen.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next().getAction());
    }

    @Test
    public void perAppShortcutListsLaunchableUserAppsAndOpensTheActionForOne() {
        // Phone and Service each differ from Zeta and alpha in one of the two flags, and neither
        // appears in the list below.
        install("org.zeta", "Zeta", "1.0", false, true);
        install("org.alpha", "alpha", "1.0", false, true);
        install("org.sys", "Phone", "1.0", true, true);
        install("org.service", "Service", "1.0", false, false);
        RecyclerView list = tab(R.id.tab_shortcuts).requireView().findViewById(R.id.rvShortcut);
        ((EditText) list.getRootView().findViewById(R.id.et_search)).setText("App notification");
        row(list, 0).performClick();
        Intent open = next();
        assertEquals(AllAppsActivity.class.getName(), open.getComponent().getClassName());

        AllAppsActivity apps = Robolectric.buildActivity(AllAppsActivity.class, open).setup().get();
        // Checks run only once the activity has set its adapter.
        waitFor(() -> apps.appAdapter != null);
        // Sorted without regard to case: plain String order would put Hidden Settings and Zeta
        // before alpha. This app itself is listed too.
        assertEquals(List.of("alpha", "Hidden Settings", "Zeta"), names(apps.apps));
        row(apps.binding.list, 0).findViewById(R.id.rowBtn).performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("org.alpha", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // The selected action is static state in ApplicationClass, read when a row button is
        // tapped, so the same list now opens the autofill request.
        ApplicationClass.setSelectedActivity(AppAction.AutoFillSetting.getValue());
        row(apps.binding.list, 0).findViewById(R.id.rowBtn).performClick();
        ShadowActivity.IntentForResult autofill = shadowOf(apps).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE, autofill.intent.getAction());
        assertEquals("package:" + apps.getPackageName(), autofill.intent.getDataString());
        // The autofill request names this app's own package, not the tapped one, and is started
        // for a result with request code 0.
        assertEquals(0, autofill.requestCode);
    }
}
