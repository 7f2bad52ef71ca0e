package splash;

import android.os.CountDownTimer;

import com.bralenor.hiddensettings.ui.activities.SplashActivity;

/**
 * The splash's count-down: each tick counts one more second and moves the loading bar on.
 */
public class SplashTimer extends CountDownTimer {

    public final SplashActivity activity;
    public final int[] counter;

    public SplashTimer(SplashActivity activity, long millis, long interval, int[] counter) {
        super(millis, interval);
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        counter[0]++;
        activity.binding.pbarLoadAdds.setProgress(counter[0]);
    }

    @Override
    public void onFinish() {
    }
}
