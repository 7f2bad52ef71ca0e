// Stand-in for material's NavigationBarMenuView (its menu and presenter; private there).
package navigation;

import app.tasks.ItemMenu;

public final class MenuPresenter {

    public ItemMenu menu;
    public Object presenter;
}
