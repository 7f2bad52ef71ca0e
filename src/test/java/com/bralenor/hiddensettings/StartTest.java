/*
 * Covers the splash and main screens: the timed start panel and privacy consent, the main screen's
 * theme and bottom tabs, and the app-open ad on return to the foreground. Time passes only by
 * idling the main looper, so each wait is stepped in whole seconds. Preferences are read from the
 * appSharedPreferences file the screens write.
 */
package com.bralenor.hiddensettings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralenor.hiddensettings.ui.activities.MainActivity;
import com.bralenor.hiddensettings.ui.activities.SplashActivity;
import com.bralenor.hiddensettings.ui.fragments.SettingsFragment;
import com.bralenor.hiddensettings.ui.fragments.ToolsFragment;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;
import com.bralenor.hiddensettings.ui.settings_shortcuts.SettingsShortcutsFragment;
import com.bralenor.hiddensettings.utils.ApplicationClass;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.events.AdCallback;
import appads.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appSharedPreferences", 0);

    /** The splash after its 3 s wait, when the start panel shows. */
    static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time fire the splash's wait; the panel must be visible by then.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, splash.binding.constraintStart.getVisibility());
        return splash;
    }

    @Test
    public void startWithPrivacyCheckedStoresConsentAndOpensMain() {
        SplashActivity splash = splash();
        // The checkbox is clicked before Start, so consent is given.
        splash.binding.cbPrivacy.performClick();
        splash.binding.ivStart.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Consent is kept in the privacy preference, so it outlasts the splash.
        assertTrue(prefs.getBoolean("privacy", false));
    }

    @Test
    public void returnBeforeTheWaitEndsRestartsItOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s the screen is paused and resumed, which restarts the 3 s wait. At 4 s from
        // creation the panel is still hidden, and it appears at 5 s, 3 s after the resume.
        splash.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));   // the first wait is cancelled
        assertEquals(View.GONE, splash.get().binding.constraintStart.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, splash.get().binding.constraintStart.getVisibility());
    }

    @Test
    public void startUncheckedStaysAndAsksForConsent() {
        SplashActivity splash = splash();
        splash.binding.ivStart.performClick();
        // Without consent, Start opens nothing and only shows the toast.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Please accept the privacy policy first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainAppliesSavedDarkThemeAndShowsEachTab() {
        // commit writes synchronously, so MainActivity sees dark when it reads the theme on
        // create.
        prefs.edit().putString("theme", "dark").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The resolved colorPrimary equals the night colour, so the dark theme took effect.
        assertEquals(main.getColor(R.color.colorPrimaryNight), primary.data);
        int[] tabs = {R.id.tab_shortcuts, R.id.tab_apps, R.id.tab_settings, R.id.tab_tools};
        Class<?>[] shown = {SettingsShortcutsFragment.class, UpdateAppsFragment.class, SettingsFragment.class, ToolsFragment.class};
        // Tabs and the fragments they show are paired by index; idling runs each fragment
        // transaction before the container is read.
        for (int i = 0; i < tabs.length; i++) {
            ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(tabs[i]);
            shadowOf(getMainLooper()).idle();
            Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertEquals(shown[i], fragment.getClass());
            assertTrue(fragment.isResumed());
        }
    }

    @Test
    public void returnToForegroundReachesAppOpenAd() {
        // Starting the androidx.startup provider runs its initializers, which set up the
        // process-wide lifecycle events this test relies on.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        // A one-element array lets the anonymous subclass increment a count that the test reads.
        int[] calls = {0};
        // Replaces the app's manager with one that counts showAdIfAvailable calls and then does
        // the usual work.
        ApplicationClass.getInstance().appOpenAdManager = new AppOpenAdManager() {
            @Override
            public void showAdIfAvailable(Activity activity, AdCallback callback) {
                calls[0]++;
                super.showAdIfAvailable(activity, callback);
            }
        };
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        // The process-level stop is dispatched after a short delay, so a second of looper time
        // lets the app count as in the background.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        int before = calls[0];
        splash.restart().resume();
        // Going from stopped to resumed makes exactly one more call.
        assertEquals(before + 1, calls[0]);
        splash.pause().stop().destroy(); // the process lifecycle ends stopped for the tests after this one
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
