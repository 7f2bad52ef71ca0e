package com.bralenor.hiddensettings.ui.activities;

import views.ViewFinder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import splash.ShowStartRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralenor.hiddensettings.R;

import binding.SplashBinding;

import app.events.BaseActivity;
import androidx.appcompat.app.AppCompatDelegate;

import splash.ActivityClickListener;
import splash.SplashTimer;

import settings.LanguageSwitcher;

    /**
     * Entry screen. It applies the saved theme, shows the stored privacy choice and runs the
     * splash timer. acceptPrivacy records consent and moves on to MainActivity.
     */
    public class SplashActivity extends BaseActivity {
        public SplashBinding binding;
        public LanguageSwitcher prefsHolder;
        public CountDownTimer splashTimer;
        public final Handler handler = new Handler();

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.activity_splash, null, false);
            // Look up every required view; the id of the first missing one is reported
            SplashBinding inflate = null;
            int id = R.id.cbPrivacy;
            CheckBox cbPrivacy = ViewFinder.findChildViewById(view, id);
            if (cbPrivacy != null) {
                id = R.id.cosntraintstart;
                ConstraintLayout constraintStart = ViewFinder.findChildViewById(view, id);
                if (constraintStart != null) {
                    id = R.id.imageView;
                    ImageView imageView = ViewFinder.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.iv_start;
                        TextView ivStart = ViewFinder.findChildViewById(view, id);
                        if (ivStart != null) {
                            id = R.id.pbar_loadAdds;
                            ProgressBar pbarLoadAdds = ViewFinder.findChildViewById(view, id);
                            if (pbarLoadAdds != null) {
                                id = R.id.textView;
                                TextView textView = ViewFinder.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tv_privacypolicy;
                                    TextView tvPrivacyPolicy = ViewFinder.findChildViewById(view, id);
                                    if (tvPrivacyPolicy != null) {
                                        inflate = new SplashBinding((ConstraintLayout) view, cbPrivacy, constraintStart,
                                                imageView, ivStart, pbarLoadAdds, textView, tvPrivacyPolicy);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (inflate == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.binding = inflate;
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(8192);
            setContentView(inflate.root);
            LanguageSwitcher languageSwitcher = new LanguageSwitcher(this);
            this.prefsHolder = languageSwitcher;
            String string = null;
            SharedPreferences preferences = languageSwitcher.sharedPreferences;
            // The "theme" key is checked in the LanguageSwitcher's preferences, but its value is
            // read from "appSharedPreferences". If the key is missing there, string stays null and
            // the default theme applies.
            if (preferences != null && preferences.contains("theme")) {
                string = getSharedPreferences("appSharedPreferences", 0).getString("theme", null);
            }
            this.binding.cbPrivacy.setChecked(getSharedPreferences("appSharedPreferences", 0).getBoolean("privacy", false));
            // Null selects the light style. A stored value other than "dark" or "light" leaves
            // both the style and the night mode untouched.
            if (string == null) {
                setTheme(R.style.AppTheme);
                AppCompatDelegate.setDefaultNightMode(1);
            } else if (string.equals("dark")) {
                setTheme(R.style.darkTheme);
                AppCompatDelegate.setDefaultNightMode(2);
            } else if (string.equals("light")) {
                setTheme(R.style.AppTheme);
                AppCompatDelegate.setDefaultNightMode(1);
            }
            // onResume also calls startTimer and runs right after onCreate. Its call replaces the
            // timer and the delayed post started here.
            startTimer();
            this.binding.ivStart.setOnClickListener(new ActivityClickListener(this, 0));
            this.binding.tvPrivacyPolicy.setOnClickListener(new ActivityClickListener(this, 1));
        }

        /**
         * Consent is stored in the same "appSharedPreferences" file the checkbox is read from, and
         * apply writes it asynchronously. finish() keeps the splash out of the back stack.
         */
        public final void acceptPrivacy() {
            SharedPreferences.Editor edit = this.prefsHolder.context.getSharedPreferences("appSharedPreferences", 0).edit();
            edit.putBoolean("privacy", true);
            edit.apply();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        @Override
        public final void onResume() {
            super.onResume();
            startTimer();
        }

        /**
         * Each call cancels the timer and the delayed post of the call before it, then starts with
         * a fresh counter at 0 and a 5 s timer that ticks every 1 s. The delayed runnable gets that
         * same timer and fires at 3 s, before the timer ends. The Handler uses the looper of the
         * thread that created the activity, which is the main thread.
         */
        public final void startTimer() {
            if (this.splashTimer != null) {
                this.splashTimer.cancel();
            }
            this.handler.removeCallbacksAndMessages(null);
            int[] iArr = {0};
            final CountDownTimer splashTimer = new SplashTimer(this, 5000, 1000, iArr);
            this.splashTimer = splashTimer;
            splashTimer.start();
            this.handler.postDelayed(new ShowStartRunnable(this, splashTimer), 3000L);
        }
    }
