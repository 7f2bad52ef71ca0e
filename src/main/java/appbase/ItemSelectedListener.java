package appbase;

import android.view.MenuItem;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.activities.Activity_Camera_info;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom-navigation selections, chosen by kind. Kind 24: the camera screen shows the page of the
 * selected item (back camera = page 0, front camera = page 1).
 */
public class ItemSelectedListener implements NavigationBarView.OnItemSelectedListener {

    private final int kind;
    private final Object target;

    public ItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (kind) {
            case 24:
                ((Activity_Camera_info) target).binding.viewpager.setCurrentItem(item.getItemId() == R.id.frontCamera ? 1 : 0);
                return true;
            default:
                return false;
        }
    }
}
