package listeners;

import android.view.View;

import com.bralenor.hiddensettings.ui.settings_shortcuts.AllAppsActivity;

/**
 * Toolbar navigation click of AllAppsActivity (kind 3, the only kind built): closes the screen.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((AllAppsActivity) target).finish();
    }
}
