/*
 * Holds the apps tab's views as fields that code such as HandlerCallback and SearchTextWatcher
 * reads. The constructor only stores the references it is given.
 */
package layouts;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_apps (the apps tab).
 */
public final class AppsBinding {
    public final RelativeLayout rootView;
    public final EditText searchField;
    public final LinearLayout fbBanner;
    public final ImageView filterButton;
    /**
     * The loaded apps' adapter is set on this list. HandlerCallback then makes bodyLayout visible
     * and hides loadingView, so the list area only appears once it has data.
     */
    public final RecyclerView listView;
    public final LinearLayout bodyLayout;
    public final ProgressBar loadingView;
    public final RelativeLayout rootLayout;
    public final RelativeLayout toolbar;

    /**
     * Every argument is stored as given, with no null checks, so a missing view only shows up when
     * code first uses that field.
     */
    public AppsBinding(RelativeLayout rootView, EditText searchField, LinearLayout fbBanner, ImageView filterButton,
                            RecyclerView listView, LinearLayout bodyLayout, ProgressBar loadingView,
                            RelativeLayout rootLayout, RelativeLayout toolbar) {
        this.rootView = rootView;
        this.searchField = searchField;
        this.fbBanner = fbBanner;
        this.filterButton = filterButton;
        this.listView = listView;
        this.bodyLayout = bodyLayout;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
