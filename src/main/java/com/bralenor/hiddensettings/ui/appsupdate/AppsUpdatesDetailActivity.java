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
import androidx.appcompat.widget.b0_2;

import com.google.android.gms.internal.ads.a40;
import com.google.android.gms.internal.ads.eg0;
import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.hi0;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.bralenor.hiddensettings.R;

import retrofit.BuiltInConverters;
import retrofit.CallAdapterFactory;
import retrofit.CompletableFutureCallAdapterFactory;
import retrofit.DefaultCallAdapterFactory;
import retrofit.OptionalConverterFactory;
import retrofit.Platform;
import retrofit.ServiceHandler;

import converter.GsonConverterFactory;

import adrequest.AdRequestBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import model.AppInfo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import common.AppClickListener;
import applist.BaseAppActivity;

import ads.AdBannerView;
import ads.AdController;
import ads.AdRequest;
import ads.AdSize;

import network.ApiHolder;

import service.UpdateApi;

import views.ViewFinder;

    /**
     * Detail screen for the installed package named by the "AppModel" extra. It shows the app's
     * name, icon, version and install and update dates under a banner ad. When online, it also
     * asks the update API for the latest version.
     */
    public class AppsUpdatesDetailActivity extends BaseAppActivity {
        public AdBannerView adView;
        public a40 appUpdateBinding;
        public AppInfo appModel;
        public b0_2 appUpdateLoader;
        public String packageName;

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            View view = getLayoutInflater().inflate(R.layout.activity_apps_update_detail, null, false);
            // Look up every required view; the id of the first missing one is reported
            a40 inflate = null;
            int id = R.id.adViewLayout;
            FrameLayout adViewLayout = (FrameLayout) ViewFinder.findChildViewById(view, id);
            if (adViewLayout != null) {
                id = R.id.cvUninstall;
                MaterialButton cvUninstall = (MaterialButton) ViewFinder.findChildViewById(view, id);
                if (cvUninstall != null) {
                    id = R.id.cvUpdate;
                    MaterialButton cvUpdate = (MaterialButton) ViewFinder.findChildViewById(view, id);
                    if (cvUpdate != null) {
                        id = R.id.ivAppIcon;
                        ImageView ivAppIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (ivAppIcon != null) {
                            id = R.id.llLoading;
                            ProgressBar llLoading = (ProgressBar) ViewFinder.findChildViewById(view, id);
                            if (llLoading != null) {
                                id = R.id.llMain;
                                LinearLayout llMain = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                if (llMain != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.toolbarTitle;
                                        TextView toolbarTitle = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (toolbarTitle != null) {
                                            id = R.id.tvCheckUpdate;
                                            TextView tvCheckUpdate = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (tvCheckUpdate != null) {
                                                id = R.id.tvCurrentVersion;
                                                TextView tvCurrentVersion = (TextView) ViewFinder.findChildViewById(view, id);
                                                if (tvCurrentVersion != null) {
                                                    id = R.id.tvDate;
                                                    TextView tvDate = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (tvDate != null) {
                                                        id = R.id.tvName;
                                                        TextView tvName = (TextView) ViewFinder.findChildViewById(view, id);
                                                        if (tvName != null) {
                                                            id = R.id.tvRowInstallDate;
                                                            TextView tvRowInstallDate = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (tvRowInstallDate != null) {
                                                                id = R.id.tvRowUpdateDate;
                                                                TextView tvRowUpdateDate = (TextView) ViewFinder.findChildViewById(view, id);
                                                                if (tvRowUpdateDate != null) {
                                                                    id = R.id.tvUDate;
                                                                    TextView tvUDate = (TextView) ViewFinder.findChildViewById(view, id);
                                                                    if (tvUDate != null) {
                                                                        inflate = new a40((RelativeLayout) view, adViewLayout,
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
            if (inflate == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.appUpdateBinding = inflate;
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(8192);
            setContentView((RelativeLayout) inflate.a);
            ((Toolbar) this.appUpdateBinding.h).setNavigationIcon(R.drawable.ic_arrow_small_left);
            ((Toolbar) this.appUpdateBinding.h).setNavigationOnClickListener(new AppClickListener(this, 0));
            // adView is only set from here on. If a view lookup above throws, it stays null, which
            // the lifecycle null checks allow for.
            AdBannerView adBannerView = new AdBannerView(this);
            this.adView = adBannerView;
            adBannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            ((FrameLayout) this.appUpdateBinding.b).removeAllViews();
            ((FrameLayout) this.appUpdateBinding.b).addView(this.adView);
            // The ad width is computed in dp as pixels divided by density. For example, 1080 px at
            // density 2.75 gives 392 dp, truncated by the int cast.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float f = displayMetrics.density;
            float width = ((FrameLayout) this.appUpdateBinding.b).getWidth();
            // The container has not been laid out yet during onCreate and reports 0, so the full
            // screen width is used instead.
            if (width == 0.0f) {
                width = displayMetrics.widthPixels;
            }
            AdSize adSize = AdSize.a(this, (int) (width / f));
            this.adView.setAdSize(adSize);
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(18);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            this.adView.loadAd(adRequest);
            this.appUpdateLoader = new b0_2(this);
            // The extra holds a package name, not a serialized model.
            String stringExtra = getIntent().getStringExtra("AppModel");
            this.packageName = stringExtra;
            b0_2 appInfoLoader = this.appUpdateLoader;
            AppInfo appInfo = new AppInfo();
            // If the package is not installed, the exception is only logged. appModel then keeps
            // the fields AppInfo had when constructed, and the views below show those.
            try {
                ApplicationInfo applicationInfo = ((Context) appInfoLoader.k).getPackageManager().getApplicationInfo(stringExtra, 0);
                PackageInfo packageInfo = ((PackageManager) appInfoLoader.l).getPackageInfo(applicationInfo.packageName, 0);
                String appName = applicationInfo.loadLabel((PackageManager) appInfoLoader.l).toString();
                Drawable icon = applicationInfo.loadIcon((PackageManager) appInfoLoader.l);
                String versionName = packageInfo.versionName;
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                Context context = (Context) appInfoLoader.k;
                // APK size in MB
                long apkSizeMb = new File(context.getPackageManager().getApplicationInfo(stringExtra, 0).publicSourceDir).length() / 1024L / 1024L;
                appInfo.appName = appName;
                appInfo.packageName = stringExtra;
                appInfo.version = versionName;
                appInfo.installTime = firstInstallTime;
                appInfo.updateTime = lastUpdateTime;
                appInfo.icon = icon;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            this.appModel = appInfo;
            ((ImageView) this.appUpdateBinding.e).setImageDrawable(appInfo.icon);
            ((TextView) this.appUpdateBinding.m).setText(this.appModel.appName);
            ((TextView) this.appUpdateBinding.i).setText(this.appModel.appName);
            // The pattern uses the default locale and time zone. The single Date is reused safely
            // because format returns a String before setTime changes it.
            DateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
            Date date = new Date();
            date.setTime(this.appModel.installTime);
            String format = simpleDateFormat.format(date);
            date.setTime(this.appModel.updateTime);
            String format2 = simpleDateFormat.format(date);
            ((TextView) this.appUpdateBinding.n).setText(format);
            ((TextView) this.appUpdateBinding.o).setText(format2);
            ((TextView) this.appUpdateBinding.k).setText(this.appModel.version);
            // getActiveNetworkInfo returns null when no network is active. In that case no request
            // is made and the progress bar is left as it is.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                ((ProgressBar) this.appUpdateBinding.f).setVisibility(0);
                // Build the HTTP client once and keep it for later requests
                if (ApiHolder.client == null) {
                    // The client is static, so the base URL, converters and adapters fixed here
                    // are shared by every later instance.
                    Platform platform = Platform.PLATFORM;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList extraCallAdapterFactories = new ArrayList<>();
                    gb urlBuilder = new gb();
                    urlBuilder.b(null, "https://api.example/");
                    HttpUrl baseUrl = urlBuilder.a();
                    List pathSegments = baseUrl.pathSegments;
                    // A URL ending in "/" has an empty last path segment. A base like ".../v1"
                    // ends in "v1" and is rejected, because relative endpoint paths would
                    // otherwise replace that last segment.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    Gson gson = new Gson();
                    // Converters are consulted in list order. Built-ins come first, Gson next, and
                    // the Optional converter last, and only where Java 8 types exist.
                    converterFactories.add(new GsonConverterFactory(gson));
                    OkHttpClient callFactory = new OkHttpClient();
                    Executor callbackExecutor = platform.defaultCallbackExecutor();
                    ArrayList callAdapterFactories = new ArrayList<>(extraCallAdapterFactories);
                    DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
                    int java8Types = platform.hasJava8Types ? 1 : 0;
                    // With Java 8 types, the CompletableFuture adapter is tried before the default
                    // one. Otherwise only the default adapter runs, delivering callbacks on
                    // callbackExecutor.
                    callAdapterFactories.addAll(java8Types != 0
                            ? Arrays.asList(new CallAdapterFactory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                            : Collections.singletonList(defaultCallAdapterFactory));
                    // The capacity is the exact final size. One Gson factory plus the built-ins
                    // plus Optional gives 3, or 2 without Java 8 types.
                    ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + java8Types);
                    converters.add(new BuiltInConverters());
                    converters.addAll(converterFactories);
                    converters.addAll(java8Types != 0
                            ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                            : Collections.emptyList());
                    // The lists are wrapped as unmodifiable, so the shared client's factories
                    // cannot change after creation.
                    ApiHolder.client = new eg0(callFactory, baseUrl,
                            Collections.unmodifiableList(converters),
                            Collections.unmodifiableList(callAdapterFactories),
                            callbackExecutor, false);
                }
                eg0 client = ApiHolder.client;
                // The service type must be a non-generic interface
                if (!UpdateApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // This walks the interface and all of its superinterfaces breadth-first. A type
                // parameter anywhere in the hierarchy rejects the whole service. A superinterface
                // reached twice is just checked again.
                ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
                interfaces.add(UpdateApi.class);
                while (!interfaces.isEmpty()) {
                    Class<?> candidate = interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != UpdateApi.class) {
                            message.append(" which is an interface of ");
                            message.append(UpdateApi.class.getName());
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                // Static methods are always skipped. Default methods are skipped only when the
                // platform has Java 8 types.
                if (client.j) {
                    Platform platform = Platform.PLATFORM;
                    for (Method method : UpdateApi.class.getDeclaredMethods()) {
                        if (!(platform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                            client.b(method);
                        }
                    }
                }
                ((UpdateApi) Proxy.newProxyInstance(UpdateApi.class.getClassLoader(),
                        new Class[]{UpdateApi.class}, new ServiceHandler(client)))
                        .getLatestVersion(this.packageName).enqueue(new hi0(3, this));
            }
            ((MaterialButton) this.appUpdateBinding.d).setOnClickListener(new AppClickListener(this, 1));
            ((MaterialButton) this.appUpdateBinding.c).setOnClickListener(new AppClickListener(this, 2));
        }

        @Override
        public final void onDestroy() {
            // adView is null if onCreate failed before the banner was created. The ad is destroyed
            // before super so it is released while the activity is still valid.
            AdController adController = this.adView;
            if (adController != null) {
                adController.destroy();
            }
            super.onDestroy();
        }

        @Override
        public final void onPause() {
            // The ad pauses before super.onPause, mirroring onResume, which resumes it only after
            // super.onResume.
            AdController adController = this.adView;
            if (adController != null) {
                adController.pause();
            }
            super.onPause();
        }

        @Override
        public final void onResume() {
            super.onResume();
            AdController adController = this.adView;
            if (adController != null) {
                adController.resume();
            }
        }
    }
