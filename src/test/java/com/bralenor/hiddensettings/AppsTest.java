/*
 * Robolectric tests for the app-list tab, the app detail screen and the uninstall intents, run
 * against packages installed into the shadow package manager. install registers fake packages, tab
 * opens MainActivity and returns the selected tab's fragment, and waitFor keeps running the main
 * looper until background loading has posted its results. next reads the intents the app started.
 * detail starts a local UpdateServer with a release map and points the update.api.base.url
 * property at it, clearing ApiHolder.client around the run; the server is stopped and the property
 * removed once the screen has finished loading.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.ui.activities.MainActivity;
import com.bralenor.hiddensettings.ui.appsupdate.AppsUpdatesDetailActivity;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import model.AppInfo;
import network.ApiHolder;
import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    public void listFilterSearchDetailAndUninstall() {
        // Zeta is a launchable non-system app and Phone a launchable system app, so the filters
        // below can tell them apart.
        install("org.zeta", "Zeta", "1.0", false, true);
        install("org.sys", "Phone", "1.0", true, true);
        UpdateAppsFragment apps = (UpdateAppsFragment) tab(R.id.tab_apps);
        waitFor(() -> apps.appFilter != null);
        // The default list holds the app under test and Zeta but not the system app Phone.
        assertEquals(List.of("Hidden Settings", "Zeta"), names(apps.apps));
        ((EditText) apps.binding.searchField).setText("ZE");
        // The upper-case query still leaves exactly one row, so the match does not depend on case.
        assertEquals(1, apps.appFilter.getItemCount());
        // row lays the list out first, because a RecyclerView that has never been laid out has no
        // row views to click.
        row(apps.binding.listView, 0).findViewById(R.id.rowBtn).performClick();
        Intent detail = next();
        assertEquals(AppsUpdatesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets only the package name, under the extra key "AppModel".
        assertEquals("org.zeta", detail.getStringExtra("AppModel"));

        filter(apps, R.id.radioSystemApps);
        assertEquals(List.of("Phone"), names(apps.apps));
        filter(apps, R.id.radioUninstallApps);
        // Position 1 of the uninstall list is the Zeta row, as the delete intent's package data
        // shows.
        row(apps.binding.listView, 1).findViewById(R.id.rowBtn).performClick();
        Intent delete = next();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:org.zeta", delete.getDataString());
    }

    @Test
    public void detailShowsTheAppAndTheLatestVersionFromTheServer() throws Exception {
        install("org.notes", "Notes", "1.2.0", false, true);
        // The release list is unordered on purpose: 1.10.0 must beat 1.9.3, which only holds when
        // each dotted part is compared as a number (10 > 9); as plain strings "1.9.3" would sort
        // higher.
        AppsUpdatesDetailActivity detail = detail("org.notes", Map.of("org.notes", List.of("1.2.0", "1.10.0", "1.9.3")));
        assertEquals("Notes", text(detail, R.id.tvName));
        assertEquals("1.2.0", text(detail, R.id.tvCurrentVersion));
        // Expected text uses the same dd.MM.yyyy pattern and default time zone on the
        // firstInstallTime that install sets.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date(1690000000000L)), text(detail, R.id.tvRowInstallDate));
        assertEquals("New update available: 1.10.0", text(detail, R.id.tvCheckUpdate));
        detail.findViewById(R.id.cvUninstall).performClick();
        assertEquals("package:org.notes", next().getDataString());
    }

    @Test
    public void unknownPackageShowsTheFailure() throws Exception {
        install("org.notes", "Notes", "1.2.0", false, true);
        // The server knows only org.other, so the lookup for org.notes fails and the failure text
        // is shown.
        AppsUpdatesDetailActivity detail = detail("org.notes", Map.of("org.other", List.of("1.0")));
        assertEquals("Could not check for updates", text(detail, R.id.tvCheckUpdate));
    }

    private static AppsUpdatesDetailActivity detail(String pkg, Map<String, List<String>> releases) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server address on
        // the next line.
        HttpServer server = UpdateServer.start(0, releases);
        try {
            System.setProperty("update.api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The shared client is cleared here and again in finally, since it goes with the base
            // URL property set just above.
            ApiHolder.client = null;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppsUpdatesDetailActivity.class).putExtra("AppModel", pkg);
            AppsUpdatesDetailActivity detail = Robolectric.buildActivity(AppsUpdatesDetailActivity.class, intent).setup().get();
            // The server must stay up until the loading view is gone, which is why it is stopped
            // only after this wait.
            waitFor(() -> detail.findViewById(R.id.llLoading).getVisibility() == View.GONE);
            return detail;
        } finally {
            // The finally block runs even when waitFor fails, so no server or property leaks into
            // the next test.
            server.stop(0);
            System.clearProperty("update.api.base.url");
            ApiHolder.client = null;
        }
    }

    /**
     * Opens the filter dialog, ticks the given radio button, confirms with OK, then waits for the
     * reload to hide the loading view.
     */
    private static void filter(UpdateAppsFragment apps, int choice) {
        apps.binding.filterButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOkay).performClick();
        waitFor(() -> apps.binding.loadingView.getVisibility() == View.GONE);
    }

    private static String text(AppsUpdatesDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void install(String pkg, String label, String version, boolean system, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        // A fixed install time gives the detail test a known date to compare.
        info.firstInstallTime = 1690000000000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.publicSourceDir = "/data/app/" + pkg + "/base.apk"; // set on a device, read by the loaders
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // A MAIN/LAUNCHER intent filter on a made-up activity makes the package look like it has a
        // launcher entry.
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /** Opens the main screen on the given bottom-navigation tab and returns the tab's fragment. */
    static Fragment tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(tabId);
        // Idling runs the fragment transaction posted by the tab change, so the new fragment is in
        // the manager.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The last fragment in the list is taken as the tab that was just shown.
        return fragments.get(fragments.size() - 1);
    }

    static List<String> names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) {
            names.add(app.appName);
        }
        return names;
    }

    static View row(RecyclerView list, int position) {
        // An exact 1080 x 1920 measure and layout makes the layout manager create the visible
        // rows; findViewByPosition returns null for a row it has not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (background loads and HTTP calls post back to it). */
    static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idle plus a 10 ms sleep, about 5 seconds; the sleep gives
        // background threads time to post back to the looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so the test fails if it never came
        // true.
        assertTrue(condition.getAsBoolean());
    }
}
