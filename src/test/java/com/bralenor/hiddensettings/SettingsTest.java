/*
 * Checks the four Settings tiles of the main screen: theme switching, the languages screen,
 * sharing and rating. tapSetting opens the Settings tab, checks a tile's title and taps it by
 * position, then returns the intent that was started. Later steps may feed that intent back into
 * MainActivity as a restart. Night mode and the default locale are process-wide, so reset restores
 * them after each test. Before each test, a reflection step empties AppCompat's static set of
 * delegates. Values written by the screens are read from the appSharedPreferences file.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.ui.activities.Activity_Language_info;
import com.bralenor.hiddensettings.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Captured when the test instance is built, before any test changes it, so reset can put it
     * back.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * The preferences file where the theme and language are saved; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("appSharedPreferences", 0);
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    /**
     * AppCompatDelegate keeps the delegates of live activities in a static set, which outlives a
     * test here. setDefaultNightMode would recreate the activities that earlier tests left behind
     * (their looper is gone), so they are forgotten first.
     */
    @Before
    public void forgetEarlierTestsActivities() throws Exception {
        // A private AppCompat field reached by name; getDeclaredField throws NoSuchFieldException
        // if it is not there.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void reset() {
        // Night mode is static and would otherwise carry over into the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(locale);
    }

    /** Starts MainActivity (from intent, or fresh), opens the Settings tab and taps tile at. */
    private Intent tapSetting(Intent intent, int at, String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.tab_settings);
        // Idling runs the fragment transaction for the tab, so the grid exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.recyclerSettings);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        // Four tiles in order: theme, languages, share and rate.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(title, ((TextView) grid.getChildAt(at).findViewById(R.id.tvTitle)).getText().toString());
        grid.getChildAt(at).performClick();
        // Idling after the click runs any work the tile posts before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertMain(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void themeItemSwitchesToDarkAndBack() {
        // The theme tile is labelled with the current theme, so under the default it reads Light
        // Theme; a tap saves dark, sets night mode and restarts Main.
        Intent restart = tapSetting(null, 0, "Light Theme");
        assertEquals("dark", prefs.getString("theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertMain(restart);

        // With Main started from the restart intent, the tile now reads Dark Theme, and a tap
        // switches back to light.
        restart = tapSetting(restart, 0, "Dark Theme");
        assertEquals("light", prefs.getString("theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertMain(restart);
    }

    @Test
    public void germanIsSavedAndAppliedByTheRestartedMain() {
        Intent open = tapSetting(null, 1, "Languages");
        Activity_Language_info host = Robolectric.buildActivity(Activity_Language_info.class, open).setup().get();
        RecyclerView list = host.findViewById(R.id.recyclerLanguages);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("French", ((TextView) list.getChildAt(9).findViewById(R.id.tvLanguageName)).getText().toString());
        // Row 3 is the one that saves "de"; row 9, the last of ten, is French.
        list.getChildAt(3).performClick();

        assertEquals("de", prefs.getString("language", null));
        // Picking a language finishes the languages screen and restarts Main.
        assertTrue(host.isFinishing());
        Intent restart = shadowOf(host).getNextStartedActivity();
        assertMain(restart);
        // English is set first, so the check below passes only if building Main applies the saved
        // "de".
        Locale.setDefault(Locale.ENGLISH);
        Robolectric.buildActivity(MainActivity.class, restart).setup();
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    @Test
    public void languagesScreenIsNotStackedAgainOnRecreateAndToolbarBackLeavesAtOnce() {
        ActivityController<Activity_Language_info> controller = Robolectric.buildActivity(Activity_Language_info.class).setup();
        // Back stack depth of the child fragment manager after the first creation; a recreate must
        // leave it equal rather than add another entry.
        int stacked = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getBackStackEntryCount();
        Activity_Language_info host = controller.recreate().get();
        assertEquals(stacked, host.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getBackStackEntryCount());
        Toolbar toolbar = host.findViewById(R.id.toolbar);
        // The navigation arrow is found as an ImageButton child of the toolbar; clicking it must
        // finish the screen at once.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(host.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Intent chooser = tapSetting(null, 2, "Share App");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the text is checked, so any host before the details path passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
    }

    @Test
    public void rateOpensTheMarketPage() {
        Intent view = tapSetting(null, 3, "Rate App");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Without checkActivities, a start needs no resolving activity, so the market URI is what
        // gets started.
        assertEquals(Uri.parse("market://details?id=" + pkg), view.getData());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https page resolves, to a made-up browser. With checkActivities on, starting
        // the market intent fails for lack of a handler, so the tile falls back to the web URI.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getData(), tapSetting(null, 3, "Rate App").getData());
    }
}
