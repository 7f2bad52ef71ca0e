package listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.activities.Activity_Camera_info;

/**
 * Keeps the camera screen's bottom navigation on the item of the page shown (after a swipe too).
 */
public class CameraPageCallback extends ViewPager2.OnPageChangeCallback {

    private final Activity_Camera_info activity;

    public CameraPageCallback(Activity_Camera_info activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.navigation.setSelectedItemId(position == 0 ? R.id.backCamera : R.id.frontCamera);
    }
}
