/*
 * Holds the views of activity_info_general in final fields set once by the constructor. The two
 * banner containers have different types, FrameLayout at the bottom and RelativeLayout at the top,
 * so code that fills both has to work with their common type ViewGroup.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_info_general.
 */
public final class ActivityInfoGeneralBinding {

    public final ConstraintLayout root;
    public final FrameLayout bottomBanner;
    public final View bottomDivider;
    public final ImageView chipSetImage;
    public final TextView chipSetName;
    public final RecyclerView recyclerInfo;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final RelativeLayout topBanner;
    public final View topDivider;

    /**
     * chipSetName and toolbarTitle are both TextViews, and bottomDivider and topDivider are plain
     * Views, so swapped arguments of those pairs compile without error and only surface as the
     * wrong view being changed.
     */
    public ActivityInfoGeneralBinding(ConstraintLayout root, FrameLayout bottomBanner, View bottomDivider,
            ImageView chipSetImage, TextView chipSetName, RecyclerView recyclerInfo, Toolbar toolbar,
            TextView toolbarTitle, RelativeLayout topBanner, View topDivider) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.bottomDivider = bottomDivider;
        this.chipSetImage = chipSetImage;
        this.chipSetName = chipSetName;
        this.recyclerInfo = recyclerInfo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topBanner = topBanner;
        this.topDivider = topDivider;
    }
}
