/*
 * Holds the twelve views of activity_camera_info in final fields, set once by the constructor from
 * the arguments in matching order. Among them are two banner containers, two dividers, a
 * ViewPager2 and a BottomNavigationView, plus a permission group made of a button, a text and its
 * RelativeLayout container.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_camera_info.
 */
public final class ActivityCameraInfoBinding {

    public final ConstraintLayout root;
    public final RelativeLayout bottomBanner;
    public final View bottomDivider;
    public final Button btnPermission;
    public final BottomNavigationView navigation;
    public final RelativeLayout relativeCameraPermission;
    public final TextView textPermission;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final RelativeLayout topBanner;
    public final View topDivider;
    public final ViewPager2 viewpager;

    /**
     * Several parameters share a type: bottomBanner, relativeCameraPermission and topBanner are
     * RelativeLayouts, bottomDivider and topDivider plain Views, textPermission and toolbarTitle
     * TextViews. Passing two of them in swapped order still compiles and fails only when the wrong
     * view is used, so callers must follow this exact order.
     */
    public ActivityCameraInfoBinding(ConstraintLayout root, RelativeLayout bottomBanner, View bottomDivider,
            Button btnPermission, BottomNavigationView navigation, RelativeLayout relativeCameraPermission,
            TextView textPermission, Toolbar toolbar, TextView toolbarTitle, RelativeLayout topBanner,
            View topDivider, ViewPager2 viewpager) {
        this.root = root;
        this.bottomBanner = bottomBanner;
        this.bottomDivider = bottomDivider;
        this.btnPermission = btnPermission;
        this.navigation = navigation;
        this.relativeCameraPermission = relativeCameraPermission;
        this.textPermission = textPermission;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topBanner = topBanner;
        this.topDivider = topDivider;
        this.viewpager = viewpager;
    }
}
