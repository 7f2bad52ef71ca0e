/*
 * Shows details of one installed app whose package name arrives in the intent, and checks a remote
 * service for its latest version. onCreate looks up the views, adds a banner ad, reads the app's
 * name, icon, version and install and update times from the PackageManager, and fills the views
 * with them. Only when a network is active does it show the spinner and send an asynchronous
 * version request. The request goes through a Retrofit client held in a static field and built on
 * first use. The pause, resume and destroy hooks pass the lifecycle on to the banner.
 */
package com.bralenor.hiddensettings.ui.appsupdate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.bralenor.hiddensettings.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import adbuilder.AdRequestBuilder;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executor;

import model.AppInfo;

import okhttp3.OkHttpClient;

import common.AppClickListener;
import common.UpdateCheckCallback;
import databinding.AppsUpdateDetailBinding;
import loaders.AppInfoLoader;
import applist.BaseAppActivity;

import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSize;

import network.ApiHolder;

import service.UpdateApi;

import views.ViewFinder;

    /**
     * The update and uninstall buttons and the toolbar's back arrow share the AppClickListener
     * class, told apart by the codes 1, 2 and 0.
     */
    public class AppsUpdatesDetailActivity extends BaseAppActivity {
        /**
         * Created in onCreate, then paused, resumed and destroyed by the lifecycle overrides
         * below.
         */
        public AdBannerView adView;
        public AppsUpdateDetailBinding appUpdateBinding;
        /**
         * Holds what the PackageManager returned. If the lookup fails, the fields that were never
         * assigned keep the values a new AppInfo starts with.
         */
        public AppInfo appModel;
        public AppInfoLoader appUpdateLoader;
        /**
         * Read from the "AppModel" intent extra and used both for the local lookup and as the
         * argument of the remote version request.
         */
        public String packageName;

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            View view = getLayoutInflater().inflate(R.layout.activity_apps_update_detail, null, false);
            // Look up every required view; the id of the first missing one is reported
            AppsUpdateDetailBinding binding = null;
            // id always holds the view being looked up, so when a lookup fails it still names the
            // first missing view for the exception below.
            int id = R.id.adViewLayout;
            FrameLayout adViewLayout = ViewFinder.findChildViewById(view, id);
            if (adViewLayout != null) {
                id = R.id.cvUninstall;
                MaterialButton cvUninstall = ViewFinder.findChildViewById(view, id);
                if (cvUninstall != null) {
                    id = R.id.cvUpdate;
                    MaterialButton cvUpdate = ViewFinder.findChildViewById(view, id);
                    if (cvUpdate != null) {
                        id = R.id.ivAppIcon;
                        ImageView ivAppIcon = ViewFinder.findChildViewById(view, id);
                        if (ivAppIcon != null) {
                            id = R.id.llLoading;
                            ProgressBar llLoading = ViewFinder.findChildViewById(view, id);
                            if (llLoading != null) {
                                id = R.id.llMain;
                                LinearLayout llMain = ViewFinder.findChildViewById(view, id);
                                if (llMain != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewFinder.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.toolbarTitle;
                                        TextView toolbarTitle = ViewFinder.findChildViewById(view, id);
                                        if (toolbarTitle != null) {
                                            id = R.id.tvCheckUpdate;
                                            TextView tvCheckUpdate = ViewFinder.findChildViewById(view, id);
                                            if (tvCheckUpdate != null) {
                                                id = R.id.tvCurrentVersion;
                                                TextView tvCurrentVersion = ViewFinder.findChildViewById(view, id);
                                                if (tvCurrentVersion != null) {
                                                    id = R.id.tvDate;
                                                    TextView tvDate = ViewFinder.findChildViewById(view, id);
                                                    if (tvDate != null) {
                                                        id = R.id.tvName;
                                                        TextView tvName = ViewFinder.findChildViewById(view, id);
                                                        if (tvName != null) {
                                                            id = R.id.tvRowInstallDate;
                                                            TextView tvRowInstallDate = ViewFinder.findChildViewById(view, id);
                                                            if (tvRowInstallDate != null) {
                                                                id = R.id.tvRowUpdateDate;
                                                                TextView tvRowUpdateDate = ViewFinder.findChildViewById(view, id);
                                                                if (tvRowUpdateDate != null) {
                                                                    id = R.id.tvUDate;
                                                                    TextView tvUDate = ViewFinder.findChildViewById(view, id);
                                                                    if (tvUDate != null) {
                                                                        // The root is cast to RelativeLayout, so the
                                                                        // layout's root element must be one; any other type
                                                                        // throws ClassCastException.
                                                                        binding = new AppsUpdateDetailBinding((RelativeLayout) view, adViewLayout,
                                                                                cvUninstall, cvUpdate, ivAppIcon, llLoading, llMain,
                                                                                toolbar, toolbarTitle, tvCheckUpdate, tvCurrentVersion,
                                                                                tvDate, tvName, tvRowInstallDate, tvRowUpdateDate, tvUDate);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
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
            this.appUpdateBinding = binding;
            // Asks for dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setContentView(binding.root);
            this.appUpdateBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
            this.appUpdateBinding.toolbar.setNavigationOnClickListener(new AppClickListener(this, 0));
            this.adView = new AdBannerView(this);
            this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            this.appUpdateBinding.adViewLayout.removeAllViews();
            this.appUpdateBinding.adViewLayout.addView(this.adView);
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float density = displayMetrics.density;
            // In onCreate the layout pass has not run yet, so getWidth normally returns 0 and the
            // screen width is used. For example, 1080 px at density 2.75 gives 392 dp for
            // AdSize.ofWidth.
            float width = this.appUpdateBinding.adViewLayout.getWidth();
            if (width == 0.0f) {
                width = displayMetrics.widthPixels;
            }
            AdSize adSize = AdSize.ofWidth(this, (int) (width / density));
            this.adView.setAdSize(adSize);
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(18);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            this.adView.loadAd(adRequest);
            this.appUpdateLoader = new AppInfoLoader(this);
            this.packageName = getIntent().getStringExtra("AppModel");
            AppInfoLoader appInfoLoader = this.appUpdateLoader;
            AppInfo appInfo = new AppInfo();
            // All AppInfo fields are assigned only after every lookup has succeeded. A
            // NameNotFoundException therefore leaves none of them set, and the code below still
            // runs with those values.
            try {
                ApplicationInfo applicationInfo = appInfoLoader.context.getPackageManager().getApplicationInfo(packageName, 0);
                // Flags 0 are enough here, because versionName, firstInstallTime and
                // lastUpdateTime are filled without extra flags.
                PackageInfo packageInfo = appInfoLoader.packageManager.getPackageInfo(applicationInfo.packageName, 0);
                String appName = applicationInfo.loadLabel(appInfoLoader.packageManager).toString();
                Drawable icon = applicationInfo.loadIcon(appInfoLoader.packageManager);
                String versionName = packageInfo.versionName;
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                Context context = appInfoLoader.context;
                // APK size in MB
                long apkSizeMb = new File(context.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir).length() / 1024L / 1024L;
                appInfo.appName = appName;
                appInfo.packageName = packageName;
                appInfo.versionName = versionName;
                appInfo.installTime = firstInstallTime;
                appInfo.updateTime = lastUpdateTime;
                appInfo.icon = icon;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            this.appModel = appInfo;
            this.appUpdateBinding.ivAppIcon.setImageDrawable(appInfo.icon);
            this.appUpdateBinding.tvName.setText(this.appModel.appName);
            this.appUpdateBinding.toolbarTitle.setText(this.appModel.appName);
            // The pattern has no explicit locale or time zone, so the device defaults decide how
            // the milliseconds map to a day.
            DateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
            // One Date is reused for both values. That works because each value is formatted into
            // a String before setTime changes the date again.
            Date date = new Date();
            date.setTime(this.appModel.installTime);
            String installDate = simpleDateFormat.format(date);
            date.setTime(this.appModel.updateTime);
            String updateDate = simpleDateFormat.format(date);
            this.appUpdateBinding.tvRowInstallDate.setText(installDate);
            this.appUpdateBinding.tvRowUpdateDate.setText(updateDate);
            this.appUpdateBinding.tvCurrentVersion.setText(this.appModel.versionName);
            // getActiveNetworkInfo returns null when no network is active. In that case the
            // spinner stays in its layout state and no request is sent.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                this.appUpdateBinding.llLoading.setVisibility(View.VISIBLE);
                // Build the HTTP client once and keep it for later requests
                if (ApiHolder.client == null) {
                    // The client is static, so the base URL, converters and adapters fixed here
                    // are shared by every later instance.
                    // The base URL defaults to the real API. The system property update.api.base.url
                    // points it at the local replacement server (stubs/updateserver), e.g.
                    // http://127.0.0.1:8080/. A URL not ending in "/" is rejected by baseUrl.
                    String baseUrl = System.getProperty("update.api.base.url", "https://api.example/");
                    Gson gson = new Gson();
                    OkHttpClient callFactory = new OkHttpClient();
                    // Callbacks run on the main thread, where the result may touch the views.
                    Executor callbackExecutor = ContextCompat.getMainExecutor(this);
                    ApiHolder.client = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(callFactory)
                            .callbackExecutor(callbackExecutor)
                            .build();
                }
                // create builds a fresh proxy on each call, while the client stays shared. enqueue
                // returns at once, and UpdateCheckCallback gets the activity to act on the
                // response later.
                ApiHolder.client.create(UpdateApi.class)
                        .getLatestVersion(this.packageName).enqueue(new UpdateCheckCallback(this));
            }
            this.appUpdateBinding.cvUpdate.setOnClickListener(new AppClickListener(this, 1));
            this.appUpdateBinding.cvUninstall.setOnClickListener(new AppClickListener(this, 2));
        }

        @Override
        public final void onDestroy() {
            // The check skips destroy when onCreate never assigned the banner.
            if (this.adView != null) {
                this.adView.destroy();
            }
            super.onDestroy();
        }

        @Override
        public final void onPause() {
            // The banner is paused before super.onPause, and in onResume it is resumed only after
            // super.onResume, so it runs only while the activity is in the foreground.
            if (this.adView != null) {
                this.adView.pause();
            }
            super.onPause();
        }

        @Override
        public final void onResume() {
            super.onResume();
            if (this.adView != null) {
                this.adView.resume();
            }
        }
    }
