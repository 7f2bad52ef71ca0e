/*
 * Binds a list of installed-app records to rows showing name, icon and version. It also sets each
 * row's button label from the action currently selected in ApplicationClass. Rows are inflated
 * into AppViewHolder. On each bind the adapter records the row's AppInfo in selectedApp and gives
 * itself and the row position to an AppRowClickListener on the button. The list is held by
 * reference, so code that changes or replaces apps must notify the adapter through the usual
 * RecyclerView calls.
 */
package applist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import model.AppAction;
import model.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ApplicationClass appState;
    /**
     * Held as given and indexed directly by getItemCount and onBindViewHolder, so a null list
     * fails on the first count.
     */
    public List<AppInfo> apps;
    public final Context context;
    public AppSelectionListener listener;
    /**
     * Overwritten on every bind, so it holds whichever row was bound last, not necessarily the row
     * a user tapped.
     */
    public AppInfo selectedApp;

    public AppListAdapter(Context context, List<AppInfo> list) {
        this.appState = new ApplicationClass();
        this.apps = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final long getItemId(int i) {
        // Uses the position as the item id, so an item's id changes whenever it moves to another
        // position in the list.
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself when it lays out
        // the holder.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_app_list, recyclerView, false);
        return new AppViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderBase, final int i) {
        final AppViewHolder appViewHolder = (AppViewHolder) holderBase;
        this.selectedApp = this.apps.get(i);
        try {
            this.context.getPackageManager().getPackageInfo(this.selectedApp.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        date.setTime(this.selectedApp.installTime);
        simpleDateFormat.format(date);
        date.setTime(this.selectedApp.updateTime);
        simpleDateFormat.format(date);
        // A null entry skips all binding, so a recycled row keeps the text, icon and click
        // listener from its previous bind.
        AppInfo appInfo = this.selectedApp;
        if (appInfo != null) {
            appViewHolder.titleView.setText(appInfo.appName);
            Drawable drawable = this.selectedApp.icon;
            appViewHolder.iconView.setImageDrawable(drawable);
            appViewHolder.versionView.setText(this.selectedApp.versionName);
            // Each check compares the current selection with one AppAction value; if none match,
            // the button keeps the label from the layout or from an earlier bind.
            if (ApplicationClass.getSelectedActivity() == AppAction.UserAppUpdate.getValue()) {
                appViewHolder.actionButton.setText(R.string.checkUpdate);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.UnInstallApp.getValue()) {
                appViewHolder.actionButton.setText(R.string.unInstallApp);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.UpdateAppList.getValue()) {
                appViewHolder.actionButton.setText(R.string.tvNewUpdateAvailable);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.UserAppUpdate.getValue()) {
                appViewHolder.actionButton.setText(R.string.checkUpdate);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.AppDetail.getValue()) {
                appViewHolder.actionButton.setText(R.string.app_info);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.BackgroundDataUsage.getValue()) {
                appViewHolder.actionButton.setText(R.string.datausage_info);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.BubbleNotificationSetting.getValue()) {
                appViewHolder.actionButton.setText(R.string.bubble_notification_setting);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.AppNotificationSetting.getValue()) {
                appViewHolder.actionButton.setText(R.string.notification_setting);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.AppUsageSetting.getValue()) {
                appViewHolder.actionButton.setText(R.string.appusage_seeting);
            }
            if (ApplicationClass.getSelectedActivity() == AppAction.AutoFillSetting.getValue()) {
                appViewHolder.actionButton.setText(R.string.autofill_seeting);
            }
            // The listener receives the adapter and this bind's position i, so it keeps the
            // position from bind time even if items shift later.
            appViewHolder.actionButton.setOnClickListener(new AppRowClickListener(this, i));
        }
    }
}
