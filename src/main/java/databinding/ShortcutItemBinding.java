/*
 * Holds the icon, title and description views of one shortcut row in final fields set once by the
 * constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one settings-shortcut row (layout item_shortcut).
 */
public final class ShortcutItemBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    /**
     * title and description are both TextViews, so swapped arguments still compile.
     */
    public ShortcutItemBinding(ConstraintLayout root, ImageView icon, TextView title, TextView description) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }
}
