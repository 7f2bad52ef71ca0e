/*
 * Holds the views of activity_battery_info in final fields, each set once by the constructor from
 * the argument in the same position. The binding keeps no state of its own, so code sharing it
 * always sees the same view objects.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_battery_info that the battery screen and its receiver use.
 */
public final class ActivityBatteryInfoBinding {

    public final ConstraintLayout root;
    public final RelativeLayout bottomBanner;
    public final TextView percentText;
    /**
     * progressBar and progressCircle share the type ProgressBar and sit next to each other in the
     * constructor, so swapping their arguments compiles and only shows up at run time.
     */
    public final ProgressBar progressBar;
    public final ProgressBar progressCircle;
    public final RecyclerView recyclerBatteryInfo;
    public final Toolbar toolbar;

    /**
     * Arguments are stored as given, without null checks, so each view must be found before this
     * is built.
     */
    public ActivityBatteryInfoBinding(ConstraintLayout root, RelativeLayout bottomBanner, TextView percentText,
            ProgressBar progressBar, ProgressBar progressCircle, RecyclerView recyclerBatteryInfo, Toolbar toolbar) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.progressCircle = progressCircle;
        this.recyclerBatteryInfo = recyclerBatteryInfo;
        this.toolbar = toolbar;
    }
}
