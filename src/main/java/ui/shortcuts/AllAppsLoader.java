/*
 * Coroutine body that builds the app list for AllAppsActivity. It asks the PackageManager for
 * every installed application, keeps those that have a launch intent, and turns each into an
 * AppInfo holding its label, icon, package name, version and install and update times. Whether
 * system apps or user apps are kept depends on the selection stored in ApplicationClass. The list
 * is sorted with AppInfo.COMPARATOR and returned as the coroutine's value. create and invoke
 * follow the SuspendLambda pattern: a fresh instance bound to the same activity runs
 * invokeSuspend.
 */
package ui.shortcuts;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import kotlin.coroutines.Continuation;

import com.bralenor.hiddensettings.ui.settings_shortcuts.AllAppsActivity;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.AppAction;
import model.AppInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AllAppsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<AppInfo>>, Object> {
    /**
     * Supplies the PackageManager, the log tag and the ApplicationClass that decides system-app
     * mode.
     */
    public final AllAppsActivity activity;

    public AllAppsLoader(AllAppsActivity allAppsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = allAppsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any work starts.
        ResultKt.throwOnFailure(obj);
        ArrayList<AppInfo> apps = new ArrayList<>();
        ArrayList<ApplicationInfo> launchableApps = new ArrayList<>();
        AllAppsActivity allAppsActivity = this.activity;
        PackageManager packageManager = allAppsActivity.getPackageManager();
        Intrinsics.checkNotNull(packageManager);
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(installedApplications, "packageManager!!.getInst\u2026ageManager.GET_META_DATA)");
        int size = installedApplications.size();
        // Filtering by launch intent comes first, so packages without a launcher entry never have
        // their label, icon or package info loaded.
        for (int i = 0; i < size; i++) {
            if (packageManager.getLaunchIntentForPackage(installedApplications.get(i).packageName) != null) {
                launchableApps.add(installedApplications.get(i));
            }
        }
        // Logs the count of all installed applications, not the filtered count.
        String message = "doInBackground: zizy" + installedApplications.size();
        String tag = allAppsActivity.tag;
        Log.d(tag, message);
        for (ApplicationInfo info : launchableApps) {
            try {
                Intrinsics.checkNotNull(info);
                // getPackageInfo and getApplicationInfo throw NameNotFoundException if the package
                // is gone since the list was read; the catch below skips that app and the loop
                // goes on.
                PackageInfo packageInfo = packageManager.getPackageInfo(info.packageName, 0);
                String label = info.loadLabel(packageManager).toString();
                Drawable icon = info.loadIcon(packageManager);
                String packageName = info.packageName;
                String versionName = packageInfo.versionName;
                Intrinsics.checkNotNull(packageName);
                String publicSourceDir = packageManager.getApplicationInfo(packageName, 0).publicSourceDir;
                // File.length() gives the APK size in bytes, or 0 when the file cannot be read.
                Log.d(tag, "getAllApp: size." + new File(publicSourceDir).length());
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                int flags = info.flags;
                ApplicationClass applicationClass = allAppsActivity.applicationClass;
                // Mode is true only when applicationClass is set and the selected action equals
                // SystemAppUpdate's value; with a null applicationClass every app is treated as
                // outside system-app mode.
                boolean systemAppMode = applicationClass != null
                        && ApplicationClass.getSelectedActivity() == AppAction.SystemAppUpdate.getValue();
                // System and updated system apps are listed only in system-app mode, other apps only outside it
                boolean isSystemApp = (flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0;
                // Example: a user app (no system flags) while SystemAppUpdate is selected gives
                // isSystemApp false and systemAppMode true, so it is skipped.
                if (isSystemApp != systemAppMode) {
                    continue;
                }
                AppInfo appInfo = new AppInfo(label, icon, packageName, versionName, firstInstallTime, lastUpdateTime);
                apps.add(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Sorting runs after all filtering, so the final order depends only on COMPARATOR, not on
        // the order the PackageManager returned.
        Collections.sort(apps, AppInfo.COMPARATOR);
        return apps;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new AllAppsLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super List<AppInfo>> obj2) {
        // invoke runs the body directly with Unit as the resume value, so throwOnFailure at the
        // top passes.
        return ((AllAppsLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
