/*
 * Holds the splash screen's views, which are handed in already found. Callers reach them as fields
 * instead of repeating lookups. The class does no inflation or lookup of its own and keeps no
 * state beyond these references.
 */
package binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_splash.
 */
public final class SplashBinding {

    public final ConstraintLayout root;
    public final CheckBox cbPrivacy;
    public final ConstraintLayout constraintStart;
    public final ImageView imageView;
    public final TextView ivStart;
    public final ProgressBar pbarLoadAdds;
    public final TextView textView;
    public final TextView tvPrivacyPolicy;

    public SplashBinding(ConstraintLayout root, CheckBox cbPrivacy, ConstraintLayout constraintStart,
            ImageView imageView, TextView ivStart, ProgressBar pbarLoadAdds, TextView textView,
            TextView tvPrivacyPolicy) {
        // Arguments are stored as given, with no null checks, so a missing view only shows up when
        // its field is used.
        this.root = root;
        this.cbPrivacy = cbPrivacy;
        this.constraintStart = constraintStart;
        this.imageView = imageView;
        this.ivStart = ivStart;
        this.pbarLoadAdds = pbarLoadAdds;
        this.textView = textView;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }
}
