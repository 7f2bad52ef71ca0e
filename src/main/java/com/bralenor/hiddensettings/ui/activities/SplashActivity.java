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
            SplashBinding binding = null;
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
                                        binding = new SplashBinding((ConstraintLayout) view, cbPrivacy, constraintStart,
                                                imageView, ivStart, pbarLoadAdds, textView, tvPrivacyPolicy);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (binding == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.binding = binding;
            // Asks for dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setContentView(binding.root);
            LanguageSwitcher languageSwitcher = new LanguageSwitcher(this);
            this.prefsHolder = languageSwitcher;
            String theme = null;
            SharedPreferences preferences = languageSwitcher.sharedPreferences;
            // The "theme" key is checked in the LanguageSwitcher's preferences, but its value is
            // read from "appSharedPreferences". If the key is missing there, theme stays null and
            // the default theme applies.
            if (preferences != null && preferences.contains("theme")) {
                theme = getSharedPreferences("appSharedPreferences", MODE_PRIVATE).getString("theme", null);
            }
            this.binding.cbPrivacy.setChecked(getSharedPreferences("appSharedPreferences", MODE_PRIVATE).getBoolean("privacy", false));
            // Null selects the light style. A stored value other than "dark" or "light" leaves
            // both the style and the night mode untouched.
            if (theme == null) {
                setTheme(R.style.AppTheme);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (theme.equals("dark")) {
                setTheme(R.style.darkTheme);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if (theme.equals("light")) {
                setTheme(R.style.AppTheme);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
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
            SharedPreferences.Editor edit = this.prefsHolder.context.getSharedPreferences("appSharedPreferences", MODE_PRIVATE).edit();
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
            int[] counter = {0};
            final CountDownTimer splashTimer = new SplashTimer(this, 5000, 1000, counter);
            this.splashTimer = splashTimer;
            splashTimer.start();
            this.handler.postDelayed(new ShowStartRunnable(this, splashTimer), 3000L);
        }
    }
