// Stand-in for material's NavigationBarItemView.
package navigation;

import android.content.Context;
import android.view.View;

import app.tasks.MenuItemImpl;

public class MenuItemView extends View {

    public MenuItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return null;
    }
}
