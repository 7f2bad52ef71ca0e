package model;

/**
 * What a tap on an app does. The value is what ApplicationClass stores under "SelectedActivity":
 * 1, 2 and 3 are the apps tab's user, system and uninstall filters, the rest the per-app shortcuts.
 */
public enum AppAction {
    UserAppUpdate(1),
    SystemAppUpdate(2),
    UnInstallApp(3),
    UpdateAppList(4),
    AppDetail(5),
    BackgroundDataUsage(6),
    BubbleNotificationSetting(7),
    AppNotificationSetting(8),
    AppUsageSetting(9),
    AutoFillSetting(10);

    private final int value;

    AppAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
