package splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.activities.SplashActivity;

/**
 * The splash's clicks. Kind 0 (Start): goes on only once the privacy check box is ticked.
 * Kind 1 (policy link): opens the privacy policy in the browser.
 */
public class ActivityClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final int kind;

    public ActivityClickListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (activity.binding.cbPrivacy.isChecked()) {
                    activity.acceptPrivacy();
                } else {
                    Toast.makeText(activity, R.string.accept_privacy_first, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.privacy_policy_url))));
        }
    }
}
