/*
 * Supplies ViewPager2 with a newly created camera fragment for each page, and FragmentStateAdapter
 * keeps or recreates them as pages are swiped.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bralenor.hiddensettings.ui.fragments.FragmentBackCamera;
import com.bralenor.hiddensettings.ui.fragments.FragmentFrontCamera;

/**
 * The camera screen's two pages: page 0 the back camera, page 1 the front camera.
 */
public class PagerAdapter extends FragmentStateAdapter {

    public PagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the front camera; the count of 2 keeps positions to 0
        // and 1.
        return position == 0 ? new FragmentBackCamera() : new FragmentFrontCamera();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
