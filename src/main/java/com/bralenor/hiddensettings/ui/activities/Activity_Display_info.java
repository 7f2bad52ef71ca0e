/*
 * Builds a screen that lists display properties of the device. It inflates the layout, checks each
 * required child view, reads system settings, display metrics and configuration into label/value
 * rows shown by a RecyclerView, and loads a banner ad into the bottom container. All of this
 * happens once in onCreate, in a fixed order: the binding must exist before rows are shown or the
 * ad is attached. The pause, resume and destroy callbacks forward the lifecycle to the ad view,
 * which is only assigned near the end of onCreate.
 */
package com.bralenor.hiddensettings.ui.activities;

import views.ViewFinder;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.BaseActivity;
import app.events.ClickListener;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;

import models.InfoRow;

import databinding.ActivityDisplayInfoBinding;

import adapters.InfoAdapter;

import ads.AdSize;
import ads.AdBannerView;

public class Activity_Display_info extends BaseActivity {

    public ActivityDisplayInfoBinding binding;
    /**
     * Rows in display order: each add below appends one label/value pair, so the order of the add
     * calls is the order on screen; filled only in onCreate and handed to the adapter at the end.
     */
    public final ArrayList<InfoRow> infoItems = new ArrayList<>();

    public InfoAdapter adapter;
    public AdBannerView adView;
    /**
     * Diagonal in inches rounded to one decimal; used both for the inches text view and for
     * choosing the screen-size category.
     */
    public double screenSizeInches;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches it only after every
        // required view has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_display_info, null, false);

        // Every required child view must be present; the last id tried names the missing one
        int missingId = R.id.bottom_banner;
        // missingId is set before each lookup, so when one fails it holds that id. Four looked-up
        // views (constraintBatteryImage, imageBattery, textinchec, top_banner) are only checked
        // for presence and are not passed to the binding.
        RelativeLayout bottomBanner = ViewFinder.findChildViewById(view, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.bottom_divider;
            View bottomDivider = ViewFinder.findChildViewById(view, R.id.bottom_divider);
            if (bottomDivider != null) {
                missingId = R.id.constraintBatteryImage;
                if (ViewFinder.findChildViewById(view, R.id.constraintBatteryImage) != null) {
                    missingId = R.id.imageBattery;
                    if (ViewFinder.findChildViewById(view, R.id.imageBattery) != null) {
                        missingId = R.id.recyclerBatteryInfo;
                        RecyclerView recyclerBatteryInfo = ViewFinder.findChildViewById(view, R.id.recyclerBatteryInfo);
                        if (recyclerBatteryInfo != null) {
                            missingId = R.id.text1;
                            TextView text1 = ViewFinder.findChildViewById(view, R.id.text1);
                            if (text1 != null) {
                                missingId = R.id.textinchec;
                                if (ViewFinder.findChildViewById(view, R.id.textinchec) != null) {
                                    missingId = R.id.textscreenInches;
                                    TextView textscreenInches = ViewFinder.findChildViewById(view, R.id.textscreenInches);
                                    if (textscreenInches != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = R.id.toolbarTitle;
                                            TextView toolbarTitle = ViewFinder.findChildViewById(view, R.id.toolbarTitle);
                                            if (toolbarTitle != null) {
                                                missingId = R.id.top_banner;
                                                if (ViewFinder.findChildViewById(view, R.id.top_banner) != null) {
                                                    missingId = R.id.top_divider;
                                                    View topDivider = ViewFinder.findChildViewById(view, R.id.top_divider);
                                                    if (topDivider != null) {
                                                        this.binding = new ActivityDisplayInfoBinding((ConstraintLayout) view, bottomBanner,
                                                                bottomDivider, recyclerBatteryInfo, text1, textscreenInches, toolbar,
                                                                toolbarTitle, topDivider);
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
        // binding stays null exactly when some lookup returned null, since the constructor runs
        // only in the innermost branch.
        if (this.binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // Requests dark status-bar icons, for a light status-bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(this.binding.root);

        this.binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        this.binding.toolbar.setNavigationOnClickListener(new ClickListener(9, Activity_Display_info.this));

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width and height in inches are pixels divided by the dots per inch on each axis, and the
        // diagonal is the square root of their squared sum: 1080 x 2340 px at 400 dpi gives 2.7
        // and 5.85 in, squares 7.29 + 34.2225 = 41.5125, root about 6.443.
        final double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
        final double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);

        screenSizeInches = Math.sqrt(x + y);
        // Rounds to one decimal by scaling by 10: round(64.43) = 64, then 6.4. So the later range
        // checks never see values strictly between 4.9 and 5 or between 5.9 and 6.
        screenSizeInches = (double) Math.round(screenSizeInches * 10) / 10;

        this.binding.textScreenInches.setText("" + screenSizeInches);

        // If the brightness-mode setting is absent, the exception is only printed and mode stays
        // 0, which equals SCREEN_BRIGHTNESS_MODE_MANUAL, so the row then reads manual.
        int mode = 0;
        try {
            mode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            infoItems.add(new InfoRow(getResources().getString(R.string.adaptiveBrightness), getResources().getString(R.string.manual)));
        } else {
            infoItems.add(new InfoRow(getResources().getString(R.string.adaptiveBrightness), getResources().getString(R.string.automatic)));
        }

        // Falls back to -1 when the setting is absent and shows that number unchanged.
        int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        infoItems.add(new InfoRow(getResources().getString(R.string.brightnessLevel), "" + brightness));

        final long timeout = Settings.System.getLong(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
        // The timeout is in milliseconds and long division drops the remainder, so 30000 shows as
        // 30 Secs and the -1 fallback shows as 0 Secs.
        infoItems.add(new InfoRow(getResources().getString(R.string.screenTimeout), "" + (timeout / 1000) + " Secs"));

        // Reads the same default-display metrics used for the diagonal, into a separate object,
        // for the pixel height and width rows.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;

        infoItems.add(new InfoRow(getResources().getString(R.string.height), height + " px"));
        infoItems.add(new InfoRow(getResources().getString(R.string.width), width + " px"));

        // Example: 6.4 fails the first two checks and takes the 6 to 6.9 branch, giving the
        // large-screen label; anything above 6.9, such as 7.0, reaches the final else.
        if (screenSizeInches <= 4.9) {
            infoItems.add(new InfoRow(getResources().getString(R.string.screensize), getResources().getString(R.string.smallScreen)));
        } else if (screenSizeInches >= 5 && screenSizeInches <= 5.9) {
            infoItems.add(new InfoRow(getResources().getString(R.string.screensize), getResources().getString(R.string.normalscreen)));
        } else if (screenSizeInches >= 6 && screenSizeInches <= 6.9) {
            infoItems.add(new InfoRow(getResources().getString(R.string.screensize), getResources().getString(R.string.largescreen)));
        } else {
            infoItems.add(new InfoRow(getResources().getString(R.string.screensize), getResources().getString(R.string.extraLargeScreen)));
        }

        infoItems.add(new InfoRow(getResources().getString(R.string.phoneSize), screenSizeInches + " Inches"));

        // Any orientation other than portrait, including an undefined one, is reported as
        // landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Code for portrait mode from here
            infoItems.add(new InfoRow(getResources().getString(R.string.orientation), getResources().getString(R.string.portrait)));

        } else {
            // Code for Landscape mode from here
            infoItems.add(new InfoRow(getResources().getString(R.string.orientation), getResources().getString(R.string.landscape)));
        }

        final double density = getResources().getDisplayMetrics().density;
        final String densityString;

        // Buckets the scale factor relative to 160 dpi, testing the highest threshold first so
        // each value lands in one bucket: 2.625 fails 4.0 and 3.0 and stops at 2.0, giving xhdpi;
        // anything below 1.0 is ldpi.
        if (density >= 4.0) {
            densityString = "xxxhdpi";
        } else if (density >= 3.0) {
            densityString = "xxhdpi";
        } else if (density >= 2.0) {
            densityString = "xhdpi";
        } else if (density >= 1.5) {
            densityString = "hdpi";
        } else if (density >= 1.0) {
            densityString = "mdpi";
        } else {
            densityString = "ldpi";
        }

        infoItems.add(new InfoRow(getResources().getString(R.string.displayBucket), densityString));

        DisplayMetrics mMetrics = getResources().getDisplayMetrics();
        infoItems.add(new InfoRow(getResources().getString(R.string.density), "" + mMetrics.densityDpi + " dpi"));

        infoItems.add(new InfoRow(getResources().getString(R.string.scaledDensity), "" + getResources().getDisplayMetrics().scaledDensity));

        WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        infoItems.add(new InfoRow(getResources().getString(R.string.refreshrate), "" + (display.getRefreshRate())));

        int version = android.os.Build.VERSION.SDK_INT;

        // Both capability queries exist only from API 26 (Android O), so older releases report
        // false without calling them.
        final boolean isWideDisplay = version >= android.os.Build.VERSION_CODES.O ? getResources().getConfiguration().isScreenWideColorGamut() : false;
        final boolean isHDR = version >= android.os.Build.VERSION_CODES.O ? getResources().getConfiguration().isScreenHdr() : false;

        Log.d("TAG", "Configuration wide color " + isWideDisplay + " hdr " + isHDR);

        if (isHDR) {
            infoItems.add(new InfoRow(getResources().getString(R.string.HDR), getResources().getString(R.string.supported)));
            // Only the three luminance values reach the list; the supported HDR type codes are
            // only logged.
            Display.HdrCapabilities hdrCapabilities = getWindowManager().getDefaultDisplay().getHdrCapabilities();
            int[] types = hdrCapabilities.getSupportedHdrTypes();
            for(int i= 0; i < types.length; i++) {
                Log.d("TAG", "Support HDR TYPE " + types[i]);
            }
            infoItems.add(new InfoRow(getResources().getString(R.string.HDRCapabilities), "Max Average " + hdrCapabilities.getDesiredMaxAverageLuminance() + "\n maxLum " + hdrCapabilities.getDesiredMaxLuminance() + "\n minLum " + hdrCapabilities.getDesiredMinLuminance()));
        } else {
            infoItems.add(new InfoRow(getResources().getString(R.string.HDR), getResources().getString(R.string.notSupported)));
            infoItems.add(new InfoRow(getResources().getString(R.string.HDRCapabilities), getResources().getString(R.string.none)));
        }

        infoItems.add(new InfoRow(getResources().getString(R.string.fontScale), "" + getResources().getConfiguration().fontScale));

        adapter = new InfoAdapter(infoItems, 0);
        binding.recyclerBatteryInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerBatteryInfo.setAdapter(adapter);

        // Step 1 - Create an AdView and set the ad unit ID on it.
        this.adView = new AdBannerView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears the container first so it holds only this ad view.
        this.binding.bottomBanner.removeAllViews();
        this.binding.bottomBanner.addView(adView);

// Step 3 - Set AdSize (banner) and submit AdRequest
        Display store = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        store.getMetrics(outMetrics);
        float densityDpi = outMetrics.density;

        // During onCreate the container has usually not been laid out yet, so getWidth returns 0
        // and the full display width is used instead.
        float adWidthPixels = binding.bottomBanner.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The ad size takes a width in dp, so pixels are divided by the density factor: 1080 px at
        // 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / densityDpi);

        adView.setAdSize(AdSize.ofWidth(this, adWidth));

        final adbuilder.AdRequestBuilder builder = new adbuilder.AdRequestBuilder(18);

        ads.AdRequest request = new ads.AdRequest(builder);
        adView.loadAd(request);
    }

    @Override
    public final void onPause() {
        // adView is null if onCreate did not get as far as creating it. The ad is paused before
        // the superclass pause, the reverse of the order in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resumes the ad only after the superclass has resumed.
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the ad view before the superclass teardown runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }
}
