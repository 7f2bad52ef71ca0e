/*
 * Holds the views of activity_info_list that the System, CPU and Bluetooth screens use.
 * InfoListActivity.showRows builds it from an inflated layout, finding each child with requireView
 * and casting it, so a missing view fails with NullPointerException and a wrong type with
 * ClassCastException.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_info_list (System, CPU and Bluetooth screens) that those screens use.
 */
public final class InfoListBinding {

    public final ConstraintLayout root;
    public final RelativeLayout bottomBanner;
    public final RecyclerView recyclerInfo;
    public final Toolbar toolbar;
    /**
     * showRows writes the screen title into this text view, not into the toolbar's own title.
     */
    public final TextView toolbarTitle;

    public InfoListBinding(ConstraintLayout root, RelativeLayout bottomBanner, RecyclerView recyclerInfo,
            Toolbar toolbar, TextView toolbarTitle) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.recyclerInfo = recyclerInfo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
