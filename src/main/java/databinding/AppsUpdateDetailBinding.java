/*
 * Holds the sixteen views of activity_apps_update_detail in final fields set once by the
 * constructor. Besides the root, they are an ad container, two MaterialButtons, the app icon, a
 * ProgressBar named llLoading, the LinearLayout llMain, the toolbar and eight TextViews.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_apps_update_detail.
 */
public final class AppsUpdateDetailBinding {
    public final RelativeLayout root;
    public final FrameLayout adViewLayout;
    public final MaterialButton cvUninstall;
    public final MaterialButton cvUpdate;
    public final ImageView ivAppIcon;
    public final ProgressBar llLoading;
    public final LinearLayout llMain;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView tvCheckUpdate;
    public final TextView tvCurrentVersion;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvRowInstallDate;
    public final TextView tvRowUpdateDate;
    public final TextView tvUDate;

    /**
     * cvUninstall and cvUpdate are both MaterialButtons, and toolbarTitle through tvUDate are
     * eight TextViews in a row, so any two of them can be passed in swapped order without a
     * compile error. A slip would put a text or a click handler on the wrong view, so callers must
     * match this order exactly.
     */
    public AppsUpdateDetailBinding(RelativeLayout root, FrameLayout adViewLayout, MaterialButton cvUninstall,
                                   MaterialButton cvUpdate, ImageView ivAppIcon, ProgressBar llLoading, LinearLayout llMain,
                                   Toolbar toolbar, TextView toolbarTitle, TextView tvCheckUpdate, TextView tvCurrentVersion,
                                   TextView tvDate, TextView tvName, TextView tvRowInstallDate, TextView tvRowUpdateDate,
                                   TextView tvUDate) {
        this.root = root;
        this.adViewLayout = adViewLayout;
        this.cvUninstall = cvUninstall;
        this.cvUpdate = cvUpdate;
        this.ivAppIcon = ivAppIcon;
        this.llLoading = llLoading;
        this.llMain = llMain;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvRowInstallDate = tvRowInstallDate;
        this.tvRowUpdateDate = tvRowUpdateDate;
        this.tvUDate = tvUDate;
    }
}
