// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (package-private there).
package app.tasks;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuInfo {

    public MenuBuilder menu;
}
