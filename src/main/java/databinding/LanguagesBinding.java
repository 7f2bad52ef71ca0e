/*
 * Holds the root, list and toolbar of fragment_languages in final fields set once by the
 * constructor, which takes the layout's views in a fixed order.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_languages.
 */
public final class LanguagesBinding {

    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final Toolbar toolbar;

    public LanguagesBinding(ConstraintLayout root, RelativeLayout bottomBanner, View bottomDivider,
            RecyclerView recycler, Toolbar toolbar, TextView toolbarTitle, RelativeLayout topBanner,
            View topDivider, View view) {
        this.root = root;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
}
