/*
 * Holds the views of activity_all_apps in final fields set once by the constructor. The layout
 * root and rootLayout are two separate RelativeLayout fields, and llLoading is a ProgressBar.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_all_apps.
 */
public final class AllAppsBinding {
    public final RelativeLayout root;
    public final FrameLayout adViewLayout;
    public final RecyclerView list;
    public final LinearLayout llBody;
    public final ProgressBar llLoading;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * root and rootLayout share a type and stand apart in the list, so passing one for the other
     * compiles; the argument order must follow the field order.
     */
    public AllAppsBinding(RelativeLayout root, FrameLayout adViewLayout, RecyclerView list, LinearLayout llBody,
                          ProgressBar llLoading, RelativeLayout rootLayout, Toolbar toolbar, TextView toolbarTitle) {
        this.root = root;
        this.adViewLayout = adViewLayout;
        this.list = list;
        this.llBody = llBody;
        this.llLoading = llLoading;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
