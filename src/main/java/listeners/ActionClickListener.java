package listeners;

import android.Manifest;
import android.view.View;

import com.bralenor.hiddensettings.ui.activities.Activity_Camera_info;

/**
 * Click actions on a screen, chosen by kind. Kind 1: the camera screen's button asks for the
 * camera permission.
 */
public class ActionClickListener implements View.OnClickListener {

    private final Object target;
    private final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                ((Activity_Camera_info) target).permissionLauncher.launch(Manifest.permission.CAMERA);
                break;
        }
    }
}
