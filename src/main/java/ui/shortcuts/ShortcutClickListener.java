/*
 * Handles a tap on a shortcut row. The row's url is used as a Settings action string. Six of these
 * actions map to an AppAction: that value is stored in ApplicationClass, where AllAppsLoader later
 * reads it, and LaunchManager then runs ShortcutNavigator to open AllAppsActivity. Any other url
 * is opened directly as an intent action, and a failure is shown as a toast.
 */
package ui.shortcuts;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import helpers.LaunchManager;

import com.bralenor.hiddensettings.utils.ApplicationClass;

import model.AppAction;

import adapters.LanguageAdapter;

public final class ShortcutClickListener implements View.OnClickListener {
    public final ShortcutDataModel dataModel;
    public final LanguageAdapter adapter;

    public ShortcutClickListener(ShortcutDataModel shortcutDataModel, LanguageAdapter languageAdapter) {
        this.dataModel = shortcutDataModel;
        this.adapter = languageAdapter;
    }

    @Override
    public final void onClick(View view) {
        String url = this.dataModel.url;
        Context context = this.adapter.context;
        AppAction action = null;
        // Unknown urls leave action null.
        switch (url) {
            case Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS:
                action = AppAction.BackgroundDataUsage;
                break;
            case Settings.ACTION_APPLICATION_DETAILS_SETTINGS:
                action = AppAction.AppDetail;
                break;
            case Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE:
                action = AppAction.AutoFillSetting;
                break;
            case Settings.ACTION_APP_NOTIFICATION_SETTINGS:
                action = AppAction.AppNotificationSetting;
                break;
            case Settings.ACTION_APP_USAGE_SETTINGS:
                action = AppAction.AppUsageSetting;
                break;
            case Settings.ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS:
                action = AppAction.BubbleNotificationSetting;
                break;
            default:
                break;
        }
        if (action == null) {
            // Settings screens that need no app selection are opened directly
            try {
                Intent intent = new Intent(url);
                // With a null context nothing is started and no toast appears.
                if (context != null) {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                String message = e.getLocalizedMessage();
                // An exception without a localized message makes checkNotNull throw from inside
                // this catch block.
                Intrinsics.checkNotNull(message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (this.adapter.application != null) {
            // The selection is stored only when the adapter holds an application; otherwise the
            // previously stored value stays in effect.
            ApplicationClass.setSelectedActivity(action.getValue());
        }
        Intrinsics.checkNotNull(context);
        // LaunchManager is created on first use and reused afterwards, keeping the context it was
        // first built with.
        if (LaunchManager.instance == null) {
            LaunchManager.instance = new LaunchManager(context);
        }
        // ShortcutNavigator opens AllAppsActivity whether the launch completes or fails.
        LaunchManager.instance.launch(new ShortcutNavigator(this.adapter));
    }
}
