/*
 * Process-wide Application that, in onCreate, publishes itself as a static instance, starts the
 * mobile ads SDK once through MobileAdsManager, registers for activity and process lifecycle
 * events and opens the private preferences. Activities read and write the chosen action through
 * the static getSelectedActivity and setSelectedActivity, which use the preferences set near the
 * end of onCreate, so they work only after it has run. Activity start events keep currentActivity
 * current, and each move of the process to the foreground asks AppOpenAdManager to show an ad over
 * that activity.
 */
package com.bralenor.hiddensettings.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.kf;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.rr;

import adclient.AdsSettings;
import adclient.InitRunnable;
import adclient.InitializationListener;
import adclient.MobileAdsManager;
import adclient.RequestConfigWrapper;

import app.events.AdCallback;

import adlogging.AdLog;

import adsconfig.RequestConfiguration;

import appads.AppOpenAdManager;
import appads.InitCallback;

import androidx.multidex.MultiDex;

public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    /**
     * Assigned first thing in onCreate, so it is null until the Application has been created.
     */
    public static ApplicationClass instance;

    /**
     * Both are set near the end of onCreate from the private file MyPref, and the one editor is
     * reused for every write.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor prefsEditor;

    public static synchronized ApplicationClass getInstance(){
        return instance;
    }
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        InitCallback initCallback = new InitCallback();
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        // only the first caller runs the SDK setup, later callers are queued as listeners
        boolean startInitialization = false;
        // Three cases under the lock: a setup in progress just queues the callback, a fresh
        // manager is marked as initializing and this call runs the setup, and an initialized one
        // only has getInitializationStatus called, with its result dropped.
        synchronized (adsManager.lock) {
            if (adsManager.isInitializing) {
                adsManager.listeners.add(initCallback);
            } else if (!adsManager.isInitialized) {
                adsManager.isInitializing = true;
                adsManager.listeners.add(initCallback);
                startInitialization = true;
            } else {
                adsManager.getInitializationStatus();
            }
        }
        if (startInitialization) {
            // Client calls run under clientLock, separate from lock, which is held only while the
            // flags change.
            synchronized (adsManager.clientLock) {
                try {
                    adsManager.ensureClient(this);
                    adsManager.client.setInitializationListener(new InitializationListener(adsManager));
                    adsManager.client.setAdapterCreator(new bl());
                    RequestConfiguration requestConfiguration = adsManager.requestConfiguration;
                    // The request configuration is sent only if either tag differs from -1; with
                    // both at -1 nothing is sent.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1
                            || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            adsManager.client.setRequestConfiguration(new RequestConfigWrapper(requestConfiguration));
                        } catch (RemoteException e) {
                            AdLog.logError("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLog.logWarning("MobileAdsSettingManager initialization failed", e);
                }
                le.a(this);
                // The first flag pair hands InitRunnable with mode 0 to rr.a, the second pair
                // hands mode 1 to rr.b, and when neither holds the manager initializes on the main
                // thread that runs onCreate.
                if ((Boolean) kf.a.k() && (Boolean) AdsSettings.instance.flags.a(le.J8)) {
                    AdLog.logInfo("Initializing on bg thread");
                    rr.a.execute(new InitRunnable(adsManager, this, 0));
                } else if ((Boolean) kf.b.k() && (Boolean) AdsSettings.instance.flags.a(le.J8)) {
                    rr.b.execute(new InitRunnable(adsManager, this, 1));
                } else {
                    AdLog.logInfo("Initializing on calling thread");
                    adsManager.initialize(this);
                }
            }
        }
        // The manager exists before the observer is added: a process lifecycle that is already
        // started (a second app instance in one test JVM) calls onMoveToForeground at once.
        appOpenAdManager = new AppOpenAdManager();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        prefsEditor = preferences.edit();
        packageManager = getPackageManager();
    }
    /**
     * Falls back to 1 when nothing has been stored yet.
     */
    public static int getSelectedActivity() {
        return preferences.getInt("SelectedActivity", 1);
    }

    public static void setSelectedActivity(int SelectedActivity) {
        // commit writes synchronously, and its success result is ignored.
        prefsEditor.putInt("SelectedActivity", SelectedActivity);
        prefsEditor.commit();
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before later code loads classes from them; on API 21
        // and up the call returns without doing anything.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, started activities are not recorded, so currentActivity
        // keeps the activity that was in front before it.
        if (!appOpenAdManager.isShowing)
            currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Process ON_START fires when the app as a whole returns to the foreground, not on each switch
     * between its activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        Log.d("TAG", "onMoveToForeground: ");
        // The ad is shown over the last recorded activity; once it is dismissed, fetchAd loads the
        // next one.
        appOpenAdManager.showAdIfAvailable(currentActivity, new AdCallback() {
            @Override
            public void onAdDismiss() {
                appOpenAdManager.fetchAd();
            }

            @Override
            public void onAdShowed() {

            }
        });

    }

    /**
     * Set near the end of onCreate from getPackageManager.
     */
    public PackageManager packageManager;

}
