/*
 * Holds the views of activity_display_info in final fields set once by the constructor. The list
 * view keeps the field name recyclerBatteryInfo, and the two text views text1 and textScreenInches
 * sit beside toolbarTitle and two divider views.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_display_info.
 */
public final class ActivityDisplayInfoBinding {

    public final ConstraintLayout root;
    public final RelativeLayout bottomBanner;
    public final View bottomDivider;
    public final RecyclerView recyclerBatteryInfo;
    public final TextView text1;
    public final TextView textScreenInches;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final View topDivider;

    /**
     * text1, textScreenInches and toolbarTitle are all TextViews, and bottomDivider and topDivider
     * are plain Views, so arguments given out of order still compile; the order here is the only
     * guard.
     */
    public ActivityDisplayInfoBinding(ConstraintLayout root, RelativeLayout bottomBanner, View bottomDivider,
            RecyclerView recyclerBatteryInfo, TextView text1, TextView textScreenInches, Toolbar toolbar,
            TextView toolbarTitle, View topDivider) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.bottomDivider = bottomDivider;
        this.recyclerBatteryInfo = recyclerBatteryInfo;
        this.text1 = text1;
        this.textScreenInches = textScreenInches;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topDivider = topDivider;
    }
}
