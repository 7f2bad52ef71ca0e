// Stand-in for material's NavigationBarMenuView (its menu and presenter; private there).
package navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class NavigationBarMenuView {

    public MenuBuilder menu;
    public MenuPresenter presenter;
}
