/*
 * Holds the views of activity_storage_info in final fields set once by the constructor. RAM and
 * internal storage each get the same set: a ProgressBar and TextViews for total, used, free and
 * used percent. Both sets live in one binding, so the screen fills two matching groups of views.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_storage_info.
 */
public final class StorageInfoBinding {

    public final ConstraintLayout root;
    public final RelativeLayout bottomBanner;
    public final View bottomDivider;
    public final TextView freeInternal;
    public final TextView freeRam;
    public final ProgressBar pbarInternal;
    public final ProgressBar pbarRam;
    public final Toolbar toolbar;
    public final View topDivider;
    public final TextView totalInternal;
    public final TextView totalRam;
    public final TextView usedInternal;
    public final TextView usedPercentInternal;
    public final TextView usedPercentRam;
    public final TextView usedRam;

    /**
     * The parameters run in alphabetical rather than grouped order, so RAM and internal views are
     * interleaved and eight TextViews of the same type sit among them. Passing, say, usedRam where
     * usedInternal belongs compiles and only shows as a wrong number on screen, so callers must
     * follow this exact order.
     */
    public StorageInfoBinding(ConstraintLayout root, RelativeLayout bottomBanner, View bottomDivider,
            TextView freeInternal, TextView freeRam, ProgressBar pbarInternal, ProgressBar pbarRam,
            Toolbar toolbar, View topDivider, TextView totalInternal, TextView totalRam,
            TextView usedInternal, TextView usedPercentInternal, TextView usedPercentRam, TextView usedRam) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.bottomDivider = bottomDivider;
        this.freeInternal = freeInternal;
        this.freeRam = freeRam;
        this.pbarInternal = pbarInternal;
        this.pbarRam = pbarRam;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
        this.totalInternal = totalInternal;
        this.totalRam = totalRam;
        this.usedInternal = usedInternal;
        this.usedPercentInternal = usedPercentInternal;
        this.usedPercentRam = usedPercentRam;
        this.usedRam = usedRam;
    }
}
