/*
 * Bundles several unrelated deferred jobs into one Runnable: the int type picks a branch in run(),
 * and the constructors only store up to four untyped slots that each branch casts to the types it
 * expects. The branches close a cascading menu and open a submenu, enable or disable
 * constraint-proxy receiver components from a broadcast intent, write worker progress inside a
 * database transaction and complete a future, start ad loads, merge key-value pairs into an event
 * map, and collect launchable installed apps for a fragment. A caller must pair each type with
 * matching slot contents, because a mismatch shows up only as a ClassCastException when run
 * executes.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.b0_2;
import androidx.fragment.app.h1_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.fc0;
import com.google.android.gms.internal.ads.m11;
import com.google.android.gms.internal.ads.oa0;
import com.google.android.gms.internal.ads.ua0;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.xp;
import com.google.android.gms.internal.ads.yn;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import ads.AdRequest;
import ads.AdType;
import model.AppAction;
import model.AppInfo;
import db.Database;
import futures.SettableFuture;
import model.WorkProgress;
import model.WorkSpec;
import signals.QueryHandler;
import signals.QueueReporter;
import utils.MenuHoverListener;
import utils.ComponentHelper;
import utils.ProgressUpdater;
import work.Data;
import work.Logger;
import work.WorkState;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Runs one of several small tasks, chosen by {@code type}. */
public final class ActionRunnable implements Runnable {
    public final Object second;
    public final Object first;
    public final Object owner;
    public final int type;
    /**
     * Not final because the default branch overwrites it with each app icon it loads, so after
     * that branch it holds the last icon read.
     */
    public Object third;

    /**
     * Stores the arguments under the slot names they are passed as, with no checks; which slot
     * means what depends entirely on type.
     */
    public ActionRunnable(Object owner, Object first, Object second, Object third, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // The last parameter only tells this argument order apart from the constructor above.
    public ActionRunnable(Object first, Object second, Object third, Object owner, int type, int marker) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        PackageInfo packageInfo;
        // Copies the fields into locals once; branches that need third still read this.third
        // directly.
        int type = this.type;
        Object owner = this.owner;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                MenuInfo menuInfo = (MenuInfo) first;
                // A null menu info skips the close step, but the item below is still considered.
                if (menuInfo != null) {
                    ((CascadingMenuPopup) ((MenuHoverListener) owner).popup).shouldCloseImmediately = true;
                    menuInfo.menu.close(false);
                    ((CascadingMenuPopup) ((MenuHoverListener) owner).popup).shouldCloseImmediately = false;
                }
                MenuItem item = (MenuItem) second;
                // Only an enabled item that has a submenu is performed, with flag value 4; any
                // other item leaves the branch with no action.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuBuilder) this.third).performItemAction(item, null, 4);
                    return;
                }
                return;
            case 1:
                h1_2.g((View) second, (Rect) this.third);
                return;
            case 2:
                // The finally block calls finish() on the pending broadcast result even when
                // reading extras or toggling a component throws, so the broadcast is never left
                // pending.
                try {
                    Intent intent = (Intent) first;
                    // Each extra defaults to false, so a key missing from the intent turns that
                    // proxy component off rather than leaving it as it was.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = ((Intent) first).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = ((Intent) first).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = ((Intent) first).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    Logger.get().debug(ConstraintProxyUpdateReceiver.a, String.format("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", Boolean.valueOf(batteryNotLow), Boolean.valueOf(batteryCharging), Boolean.valueOf(storageNotLow), Boolean.valueOf(networkState)));
                    ComponentHelper.setComponentEnabled((Context) second, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentHelper.setComponentEnabled((Context) second, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentHelper.setComponentEnabled((Context) second, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentHelper.setComponentEnabled((Context) second, ConstraintProxy$NetworkStateProxy.class, networkState);
                    return;
                } finally {
                    ((BroadcastReceiver.PendingResult) this.third).finish();
                }
            case 3:
                UUID uuid = (UUID) first;
                // The UUID's string form is the work spec id used for the lookup and for the
                // progress row.
                String workSpecId = uuid.toString();
                Logger logger = Logger.get();
                String tag = ProgressUpdater.TAG;
                logger.debug(tag, String.format("Updating progress for %s (%s)", uuid, (Data) second));
                ProgressUpdater updater = (ProgressUpdater) owner;
                Database database = updater.database;
                // Both locals refer to the same database; the transaction begins before the try so
                // the endTransaction in finally always pairs with it.
                Database transactionDatabase = updater.database;
                database.beginTransaction();
                try {
                    WorkSpec workSpec = ((ProgressUpdater) owner).database.workSpecDao().getWorkSpec(workSpecId);
                    // Thrown inside the try, so the catch below hands this exception to the future
                    // instead of letting it escape run().
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only for a RUNNING spec; any other state logs a warning,
                    // yet the future is still completed with null as a success.
                    if (workSpec.state == WorkState.RUNNING) {
                        WorkProgress progress = new WorkProgress(workSpecId, (Data) second);
                        ((ProgressUpdater) owner).database.progressDao().insert(progress);
                    } else {
                        Logger.get().warning(tag, String.format("Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING state.", workSpecId));
                    }
                    ((SettableFuture) this.third).set(null);
                    ((ProgressUpdater) owner).database.setTransactionSuccessful();
                } catch (Throwable th) {
                    // Any Throwable ends here, including the missing-spec case;
                    // setTransactionSuccessful is then never reached, so endTransaction discards
                    // the progress insert.
                    Logger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", th);
                    ((SettableFuture) this.third).setException(th);
                } finally {
                    transactionDatabase.endTransaction();
                }
                return;
            case 4:
                Context interstitialContext = (Context) first;
                String interstitialAdUnitId = (String) second;
                // Only IllegalStateException from the load is caught and reported under the
                // "InterstitialAd.load" label; other exceptions propagate out of run().
                try {
                    new uj(interstitialContext, interstitialAdUnitId).d(((AdRequest) this.third).internalRequest, (m11) owner);
                    return;
                } catch (IllegalStateException e) {
                    yn.a(interstitialContext).c("InterstitialAd.load", e);
                    return;
                }
            case 5:
                QueueReporter queueReporter = (QueueReporter) first;
                oa0 queueEvent = (oa0) second;
                ArrayDeque toQueue = (ArrayDeque) this.third;
                ArrayDeque ofQueue = (ArrayDeque) owner;
                // Reports the same event twice in fixed order, first against the third slot's
                // queue labelled "to", then against the owner's queue labelled "of".
                queueReporter.report(queueEvent, toQueue, "to");
                queueReporter.report(queueEvent, ofQueue, "of");
                return;
            case 6:
                Pair[] pairs = (Pair[]) owner;
                ua0 eventReporter = (ua0) first;
                oa0 event = (oa0) second;
                String action = (String) this.third;
                Map map;
                // With no event, a ConcurrentHashMap copy of the reporter's map is filled so the
                // reporter's own map is not changed; with an event, the event's map is changed in
                // place.
                if (event == null) {
                    map = new ConcurrentHashMap(eventReporter.a);
                } else {
                    map = event.a;
                }
                // The literal key is never empty, so only the action value decides; a null or
                // empty action adds nothing.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }
                // Pairs whose key or value is null or empty are skipped; later pairs overwrite
                // earlier ones and the action entry, e.g. pairs ("a","1") then ("a","2") leave a
                // mapped to "2".
                for (Pair pair : pairs) {
                    String key = (String) pair.first;
                    String value = (String) pair.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        map.put(key, value);
                    }
                }
                eventReporter.a(map, false);
                return;
            case 7:
                ((QueryHandler) first).callback.handle((String) second, (String) this.third, (oa0) owner);
                return;
            case 8:
                Context queryContext = (Context) first;
                AdType adType = (AdType) second;
                AdRequest queryRequest = (AdRequest) this.third;
                // A null request is allowed here and passes a null inner request, unlike the load
                // branches, which dereference the request directly.
                new vn(queryContext, adType, queryRequest == null ? null : queryRequest.internalRequest, 0).i((b0_2) owner);
                return;
            case 9:
                Context rewardedContext = (Context) first;
                String rewardedAdUnitId = (String) second;
                try {
                    // Same pattern as the interstitial branch: only IllegalStateException is
                    // caught and reported, here under "RewardedAd.load".
                    new xp(rewardedContext, rewardedAdUnitId).b(((AdRequest) this.third).internalRequest, (fc0) owner);
                    return;
                } catch (IllegalStateException e) {
                    yn.a(rewardedContext).c("RewardedAd.load", e);
                    return;
                }
            case 10:
                Context rewardedInterstitialContext = (Context) first;
                String rewardedInterstitialAdUnitId = (String) second;
                try {
                    // Same catch-and-report pattern, under the "RewardedInterstitialAd.load"
                    // label.
                    new cq(rewardedInterstitialContext, rewardedInterstitialAdUnitId).b(((AdRequest) this.third).internalRequest, (fc0) owner);
                    return;
                } catch (IllegalStateException e) {
                    yn.a(rewardedInterstitialContext).c("RewardedInterstitialAd.load", e);
                    return;
                }
            default:
                // Reached for type 11 from the three-argument constructor and for any other
                // unmatched type; here second must be a Handler and first is not read.
                UpdateAppsFragment updateAppsFragment = (UpdateAppsFragment) owner;
                // A fresh list replaces the old one on each run, so repeated runs do not pile up
                // duplicate entries.
                updateAppsFragment.apps = new ArrayList<>();
                ArrayList<ApplicationInfo> launchableApps = new ArrayList<>();
                List<ApplicationInfo> installedApplications = updateAppsFragment.packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                for (int i = 0; i < installedApplications.size(); i++) {
                    // Keeps only packages that have a launch intent; the rest are dropped before
                    // any package info is read.
                    if (updateAppsFragment.packageManager.getLaunchIntentForPackage(installedApplications.get(i).packageName) != null) {
                        launchableApps.add(installedApplications.get(i));
                    }
                }
                Iterator<ApplicationInfo> it = launchableApps.iterator();
                while (it.hasNext()) {
                    ApplicationInfo applicationInfo = it.next();
                    try {
                        // If the package cannot be found at this point, NameNotFoundException is
                        // thrown, the stack trace is printed and that app is skipped.
                        packageInfo = ((UpdateAppsFragment) owner).packageManager.getPackageInfo(applicationInfo.packageName, 0);
                        String label = applicationInfo.loadLabel(((UpdateAppsFragment) owner).packageManager).toString();
                        this.third = applicationInfo.loadIcon(((UpdateAppsFragment) owner).packageManager);
                        String packageName = applicationInfo.packageName;
                        String versionName = packageInfo.versionName;
                        long firstInstallTime = packageInfo.firstInstallTime;
                        long lastUpdateTime = packageInfo.lastUpdateTime;
                        // An app with FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP set is listed only
                        // when the selected activity is the system-app-update value; every other
                        // app is listed only when it is not, so each app appears in one mode
                        // alone. For example, a preinstalled app with FLAG_SYSTEM gives a nonzero
                        // mask and shows only in system-update mode.
                        if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {
                            if (ApplicationClass.getSelectedActivity() == AppAction.SystemAppUpdate.getValue()) {
                                ((UpdateAppsFragment) owner).apps.add(new AppInfo(label, (Drawable) this.third, packageName, versionName, firstInstallTime, lastUpdateTime));
                            }
                        } else {
                            if (ApplicationClass.getSelectedActivity() != AppAction.SystemAppUpdate.getValue()) {
                                ((UpdateAppsFragment) owner).apps.add(new AppInfo(label, (Drawable) this.third, packageName, versionName, firstInstallTime, lastUpdateTime));
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Sorting happens once, after all apps are gathered.
                Collections.sort(((UpdateAppsFragment) owner).apps, AppInfo.COMPARATOR);
                ((Handler) this.second).obtainMessage(0, "Success").sendToTarget();
                return;
        }
    }

    /**
     * Fixes type to 11 so run takes the default branch; third stays null until that branch stores
     * icons in it.
     */
    public ActionRunnable(UpdateAppsFragment updateAppsFragment, Context context, Handler handler) {
        this.type = 11;
        this.owner = updateAppsFragment;
        this.first = context;
        this.second = handler;
    }
}
