package model;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

/**
 * One installed app as the app lists and the detail screen show it.
 */
public class AppInfo {
    /** Sorts by label, ignoring case. */
    public static final Comparator<AppInfo> COMPARATOR = (a, b) -> a.appName.compareToIgnoreCase(b.appName);

    public String appName;
    public Drawable icon;
    public String packageName;
    public String versionName;
    public long installTime;
    public long updateTime;

    public AppInfo() {
    }

    public AppInfo(String appName, Drawable icon, String packageName, String versionName, long installTime, long updateTime) {
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
        this.versionName = versionName;
        this.installTime = installTime;
        this.updateTime = updateTime;
    }
}
