package ui.shortcuts;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import b6.e_2;

import com.bralenor.hiddensettings.ui.settings_shortcuts.AllAppsActivity;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import d6.h_2;

import h6.p_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o5.AppAction;
import o5.AppInfo;

import q6.s_2;

/**
 * Builds the AppInfo list for AllAppsActivity, sorted by AppInfo.COMPARATOR. It holds only apps
 * with a launcher intent, filtered by the system-app mode.
 */
public final class AllAppsLoader extends h_2 implements p_2 {
    public final AllAppsActivity activity;

    public AllAppsLoader(AllAppsActivity allAppsActivity, e_2 continuation) {
        super(continuation);
        this.activity = allAppsActivity;
    }

    @Override
    public final Object j(Object obj) {
        z5.e_2.T(obj);
        ArrayList<AppInfo> apps = new ArrayList<>();
        ArrayList<ApplicationInfo> launchableApps = new ArrayList<>();
        new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        AllAppsActivity allAppsActivity = this.activity;
        PackageManager packageManager = allAppsActivity.getPackageManager();
        a6.e_2.h(packageManager);
        // 128 is PackageManager.GET_META_DATA, as the message below records.
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(128);
        a6.e_2.l(installedApplications, "packageManager!!.getInst\u2026ageManager.GET_META_DATA)");
        int size = installedApplications.size();
        // Only packages with a launch intent are kept, so no info is loaded for services or
        // libraries.
        for (int i = 0; i < size; i++) {
            PackageManager packageManager1 = allAppsActivity.getPackageManager();
            a6.e_2.h(packageManager1);
            if (packageManager1.getLaunchIntentForPackage(installedApplications.get(i).packageName) != null) {
                launchableApps.add(installedApplications.get(i));
            }
        }
        // Logs the count of all installed apps, before the launchable filter.
        String message = "doInBackground: zizy" + installedApplications.size();
        String tag = allAppsActivity.tag;
        Log.d(tag, message);
        for (ApplicationInfo info : launchableApps) {
            // A package uninstalled between listing and lookup throws NameNotFoundException. Only
            // that app is skipped and the loop continues.
            try {
                PackageManager packageManager2 = allAppsActivity.getPackageManager();
                a6.e_2.h(packageManager2);
                a6.e_2.h(info);
                PackageInfo packageInfo = packageManager2.getPackageInfo(info.packageName, 0);
                PackageManager packageManager3 = allAppsActivity.getPackageManager();
                a6.e_2.h(packageManager3);
                String label = info.loadLabel(packageManager3).toString();
                Drawable icon = info.loadIcon(allAppsActivity.getPackageManager());
                String packageName = info.packageName;
                String versionName = packageInfo.versionName;
                PackageManager packageManager4 = allAppsActivity.getPackageManager();
                a6.e_2.h(packageName);
                // The source path is read only to log the APK file size. A missing file logs 0.
                String publicSourceDir = packageManager4.getApplicationInfo(packageName, 0).publicSourceDir;
                Log.d(tag, "getAllApp: size." + new File(publicSourceDir).length());
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                int flags = info.flags;
                ApplicationClass applicationClass = allAppsActivity.applicationClass;
                // System-app mode needs an ApplicationClass and a selected action equal to
                // SystemAppUpdate.
                boolean systemAppMode = applicationClass != null
                        && ApplicationClass.getSelectedActivity() == AppAction.SystemAppUpdate.getValue();
                // System and updated system apps (0x81) are listed only in system-app mode, other apps only outside it
                boolean isSystemApp = (flags & 0x81) > 0;
                if (isSystemApp != systemAppMode) {
                    continue;
                }
                AppInfo appInfo = new AppInfo(label, icon, packageName, versionName, firstInstallTime, lastUpdateTime);
                apps.add(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Sorted before returning so the list order does not depend on PackageManager order.
        Collections.sort(apps, AppInfo.COMPARATOR);
        return z5.e_2.b(apps);
    }

    @Override
    public final e_2 e(Object obj, e_2 continuation) {
        // Each invocation gets a new loader bound to the same activity.
        return new AllAppsLoader(this.activity, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((AllAppsLoader) e((s_2) obj, (e_2) obj2)).j(z5.h_2.a);
    }
}
