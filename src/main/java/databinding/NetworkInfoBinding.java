/*
 * Holds the views of the two chart screens in final fields set once by the constructor, with kind
 * recording which layout the views came from. Both layouts give the same set of views, a
 * LineChart, a list, a toolbar with its title, dividers and a banner container, so one binding
 * type serves either screen.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The views of the two chart screens: activity_network_info (kind 0) and
 * activity_sensor_full_info (kind 1).
 */
public final class NetworkInfoBinding {

    public final ConstraintLayout root;
    public final RelativeLayout bottomBanner;
    public final View bottomDivider;
    public final LineChart chart;
    public final RecyclerView recyclerInfo;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final View topDivider;
    /**
     * Only 0 and 1 are described for kind; the constructor stores any int unchecked.
     */
    public final int kind;

    /**
     * bottomDivider and topDivider are both plain Views, so swapping them compiles without error.
     */
    public NetworkInfoBinding(ConstraintLayout root, RelativeLayout bottomBanner, View bottomDivider,
            LineChart chart, RecyclerView recyclerInfo, Toolbar toolbar, TextView toolbarTitle,
            View topDivider, int kind) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.bottomDivider = bottomDivider;
        this.chart = chart;
        this.recyclerInfo = recyclerInfo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topDivider = topDivider;
        this.kind = kind;
    }
}
