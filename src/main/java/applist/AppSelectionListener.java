/*
 * Callback for reporting a chosen AppInfo from the app list.
 */
package applist;

import model.AppInfo;

public interface AppSelectionListener {
    void onAppSelected(AppInfo appInfo);
}
