/*
 * Holds the views of activity_sensors_info in final fields set once by the constructor: the root,
 * a banner container, two dividers, the list and the toolbar, plus an int kind stored as given.
 * The constructor checks neither the views for null nor kind for any range.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_sensors_info. kind tells which screen built it.
 */
public final class SensorsInfoBinding {

    public final ConstraintLayout root;
    public final RelativeLayout bottomBanner;
    public final View bottomDivider;
    public final RecyclerView recyclerInfo;
    public final Toolbar toolbar;
    public final View topDivider;
    public final int kind;

    /**
     * bottomDivider and topDivider are both plain Views, so their order here is the only thing
     * keeping them apart.
     */
    public SensorsInfoBinding(ConstraintLayout root, RelativeLayout bottomBanner, View bottomDivider,
            RecyclerView recyclerInfo, Toolbar toolbar, View topDivider, int kind) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.bottomDivider = bottomDivider;
        this.recyclerInfo = recyclerInfo;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
        this.kind = kind;
    }
}
