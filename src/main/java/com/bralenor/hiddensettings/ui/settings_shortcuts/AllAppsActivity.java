/*
 * Lists apps and, when one is tapped, acts on it according to the action number that
 * ApplicationClass keeps in shared preferences. The two update actions show a details dialog
 * through the shared ActivityHelper, and the other actions open the matching system settings
 * screen for the tapped package. onCreate builds the view binding by hand, shows the loading
 * spinner and starts ShortcutsSetupBlock on the lifecycle coroutine scope. onAppSelected is the
 * AppSelectionListener callback, and the helper singleton lives from the first update tap until
 * onDestroy clears it.
 */
package com.bralenor.hiddensettings.ui.settings_shortcuts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import databinding.AllAppsBinding;

import listeners.ToolbarClickListener;

import java.util.List;

import model.AppAction;
import model.AppInfo;

import applist.AppListAdapter;
import applist.AppSelectionListener;
import applist.BaseAppActivity;

import app.ui.listeners.AppDetailsCallback;

import loaders.ShortcutsSetupBlock;

import views.ViewFinder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import helpers.ActivityHelper;

public final class AllAppsActivity extends BaseAppActivity implements AppSelectionListener {
    public static final int DEFAULT_FLAG = 0;
    public AllAppsBinding binding;
    public List<AppInfo> apps;
    public AppListAdapter appAdapter;

    @Override
    public void onAppSelected(AppInfo app) {
        // The update check reads both the inherited applicationClass field and the stored
        // selection; && binds tighter than ||, so each half is a complete pair and either update
        // action passes.
        if (applicationClass != null && ApplicationClass.getSelectedActivity() == AppAction.UserAppUpdate.getValue() ||
            applicationClass != null && ApplicationClass.getSelectedActivity() == AppAction.SystemAppUpdate.getValue()) {
            // Created on first use with this activity, and reused until it is destroyed. The next
            // activity makes its own.
            if (ActivityHelper.instance == null) {
                ActivityHelper.instance = new ActivityHelper(this);
            }
            ActivityHelper helper = ActivityHelper.instance;
            if (helper != null) {
                helper.show(new AppDetailsCallback(this, app, 1));
            }
        }

        // The remaining checks are separate ifs, each comparing the stored selection (1 when
        // nothing was ever stored) with one AppAction value and passing the tapped package name,
        // as a String, to one launcher.
        if (ApplicationClass.instance != null && ApplicationClass.getSelectedActivity() == AppAction.UnInstallApp.getValue()) {
            uninstallPackage(app.packageName.toString());
        }

        if (ApplicationClass.instance != null && ApplicationClass.getSelectedActivity() == AppAction.AppDetail.getValue()) {
            launchAppDetailsSettings(app.packageName.toString());
        }

        if (ApplicationClass.instance != null && ApplicationClass.getSelectedActivity() == AppAction.BackgroundDataUsage.getValue()) {
            launchBackgroundDataUsageSettings(app.packageName.toString());
        }

        if (ApplicationClass.instance != null && ApplicationClass.getSelectedActivity() == AppAction.BubbleNotificationSetting.getValue()) {
            launchBubbleNotificationSettings(app.packageName.toString());
        }

        if (ApplicationClass.instance != null && ApplicationClass.getSelectedActivity() == AppAction.AppNotificationSetting.getValue()) {
            launchAppNotificationSettings(app.packageName.toString());
        }

        if (ApplicationClass.instance != null && ApplicationClass.getSelectedActivity() == AppAction.AppUsageSetting.getValue()) {
            launchAppUsageSettings(app.packageName.toString());
        }

        if (ApplicationClass.instance != null && ApplicationClass.getSelectedActivity() == AppAction.AutoFillSetting.getValue()) {
            launchAutofillServiceSettings(app.packageName.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Inflated without a parent, because this root itself becomes the content view once every
        // child is found.
        View view = getLayoutInflater().inflate(R.layout.activity_all_apps, null, false);
        // id of the view looked up next, reported when it is missing
        int missingId = R.id.adViewLayout;
        FrameLayout adViewLayout = ViewFinder.findChildViewById(view, R.id.adViewLayout);
        if (adViewLayout != null) {
            missingId = R.id.list;
            RecyclerView list = ViewFinder.findChildViewById(view, R.id.list);
            if (list != null) {
                missingId = R.id.llBody;
                // Example: with adViewLayout and list found and llBody absent, the chain stops
                // here and the exception names R.id.llBody.
                LinearLayout llBody = ViewFinder.findChildViewById(view, R.id.llBody);
                if (llBody != null) {
                    missingId = R.id.llLoading;
                    ProgressBar llLoading = ViewFinder.findChildViewById(view, R.id.llLoading);
                    if (llLoading != null) {
                        // The inflated root is cast to RelativeLayout and passed to the binding
                        // twice, once as its root and again in a later slot.
                        RelativeLayout root = (RelativeLayout) view;
                        missingId = R.id.toolbar;
                        Toolbar toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.toolbarTitle;
                            TextView toolbarTitle = ViewFinder.findChildViewById(view, R.id.toolbarTitle);
                            if (toolbarTitle != null) {
                                binding = new AllAppsBinding(root, adViewLayout, list, llBody, llLoading, root,
                                        toolbar, toolbarTitle);
                                setContentView(binding.root);
                                binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
                                binding.toolbar.setNavigationOnClickListener(new ToolbarClickListener(3, this));
                                // One span in horizontal orientation lays the items out in a
                                // single row that scrolls sideways.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
                                binding.list.setLayoutManager(gridLayoutManager);

                                // The body is hidden and the spinner shown before the load starts;
                                // this method does not switch them back.
                                binding.llBody.setVisibility(View.GONE);
                                binding.llLoading.setVisibility(View.VISIBLE);

                                // The lifecycle coroutine scope is cancelled when the activity's
                                // lifecycle is destroyed, so the block does not outlive the
                                // activity; ShortcutsSetupBlock receives this activity and a null
                                // second argument.
                                BuildersKt.launch(
                                    LifecycleKt.getCoroutineScope(getLifecycle()), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new ShortcutsSetupBlock(this, null)
                                );
                                // Returning here is the only way past the throw below; any missing
                                // view falls through to it.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId is turned into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // ActivityHelper was built with this activity, so the static field is cleared before
        // teardown, leaving it from pointing at a destroyed activity.
        ActivityHelper.instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns true for every item, so all menu selections count as handled; only the home (up)
        // item closes the activity.
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Each launcher builds one settings intent and catches any Exception, such as when no activity
     * handles the action, printing the stack trace instead of crashing, so the tap then shows
     * nothing.
     */
    private void launchAppDetailsSettings(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // For package com.example.app the data becomes package:com.example.app.
            intent.setData(Uri.parse("package:".concat(packageName)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchBackgroundDataUsageSettings(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
            intent.setData(Uri.parse("package:".concat(packageName)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchBubbleNotificationSettings(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS);
            // The bubble and notification screens take the package as the EXTRA_APP_PACKAGE extra
            // rather than as a package: data URI.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchAppNotificationSettings(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchAppUsageSettings(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_USAGE_SETTINGS);
            intent.setData(Uri.parse("package:".concat(packageName)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchAutofillServiceSettings(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE);
            // This screen takes only the caller's own package, and a launch for a result
            intent.setData(Uri.parse("package:".concat(getPackageName())));
            // Request code 0 identifies this launch in any result delivered back to the activity.
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
