package splash;

import android.os.CountDownTimer;
import android.view.View;

import com.bralenor.hiddensettings.ui.activities.SplashActivity;

/**
 * Posted 3 s after the splash starts: stops its timer, hides the loading bar and shows the start
 * panel (Start, privacy check box, policy link).
 */
public class ShowStartRunnable implements Runnable {

    public final SplashActivity activity;
    public final CountDownTimer timer;

    public ShowStartRunnable(SplashActivity activity, CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.cancel();
        activity.binding.pbarLoadAdds.setVisibility(View.GONE);
        activity.binding.constraintStart.setVisibility(View.VISIBLE);
    }
}
