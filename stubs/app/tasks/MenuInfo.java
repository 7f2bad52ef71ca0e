// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (package-private there).
package app.tasks;

public final class MenuInfo {

    public ItemMenu menu;
}
