/*
 * Shows the device's RAM and internal storage usage on one screen, each as a progress bar with
 * used, free, total and percent text, above a banner ad at the bottom. onCreate inflates the
 * layout, checks that every required view exists, builds the binding, and then sets up the toolbar
 * and the ad. It then fills in the RAM figures from ActivityManager and /proc/meminfo, and the
 * storage figures from StorageStats. formatSize turns byte counts into the free, used and total
 * labels, but the total RAM line is scaled by its own code. The ad view is created in onCreate and
 * is then paused, resumed and destroyed along with the activity's lifecycle.
 */
package com.bralenor.hiddensettings.ui.activities;

import views.ViewFinder;

import android.app.ActivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralenor.hiddensettings.R;

import app.events.BaseActivity;
import app.events.ClickListener;

import app.overlay.StorageStats;

import adbuilder.AdRequestBuilder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import databinding.StorageInfoBinding;

import ads.AdBannerView;
import ads.AdSize;

/**
 * All of the screen's data is read once in onCreate, so the figures are not refreshed while the
 * activity stays open.
 */
public class Activity_Storage_info extends BaseActivity {
    /**
     * Assigned once in onCreate, and only after every required view has been found.
     */
    public StorageInfoBinding binding;
    public double internalTotal;
    /**
     * Truncated toward zero by the int cast, and it lies in 0 to 100 when free storage does not
     * exceed the total.
     */
    public int internalUsedPercent;
    /**
     * Stays null until onCreate reaches the ad setup, which is why the lifecycle methods check it
     * before use.
     */
    public AdBannerView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_storage_info, null, false);
        StorageInfoBinding viewBinding = null;
        int missingId;
        // A labeled block lets the first failed lookup jump straight to the null check below,
        // skipping the binding construction.
        bind:
        {
            // missingId is set before each lookup, so after a break it still holds the ID of the
            // view that was not found.
            missingId = R.id.InternalName;
            // Some views, like this one, are only checked for presence and are not passed to the
            // binding.
            if (ViewFinder.findChildViewById(view, R.id.InternalName) == null) {
                break bind;
            }
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = ViewFinder.findChildViewById(view, R.id.bottom_banner);
            if (bottomBanner == null) {
                break bind;
            }
            missingId = R.id.bottom_divider;
            View bottomDivider = ViewFinder.findChildViewById(view, R.id.bottom_divider);
            if (bottomDivider == null) {
                break bind;
            }
            missingId = R.id.constraintInternalStorage;
            if (ViewFinder.findChildViewById(view, R.id.constraintInternalStorage) == null) {
                break bind;
            }
            missingId = R.id.constraintRamStorage;
            if (ViewFinder.findChildViewById(view, R.id.constraintRamStorage) == null) {
                break bind;
            }
            missingId = R.id.freeInternal;
            TextView freeInternal = ViewFinder.findChildViewById(view, R.id.freeInternal);
            if (freeInternal == null) {
                break bind;
            }
            missingId = R.id.freeRam;
            TextView freeRam = ViewFinder.findChildViewById(view, R.id.freeRam);
            if (freeRam == null) {
                break bind;
            }
            missingId = R.id.pbar_Internal;
            ProgressBar pbarInternal = ViewFinder.findChildViewById(view, R.id.pbar_Internal);
            if (pbarInternal == null) {
                break bind;
            }
            missingId = R.id.pbar_ram;
            ProgressBar pbarRam = ViewFinder.findChildViewById(view, R.id.pbar_ram);
            if (pbarRam == null) {
                break bind;
            }
            missingId = R.id.ramName;
            if (ViewFinder.findChildViewById(view, R.id.ramName) == null) {
                break bind;
            }
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) {
                break bind;
            }
            missingId = R.id.toolbarTitle;
            if (ViewFinder.findChildViewById(view, R.id.toolbarTitle) == null) {
                break bind;
            }
            missingId = R.id.top_banner;
            if (ViewFinder.findChildViewById(view, R.id.top_banner) == null) {
                break bind;
            }
            missingId = R.id.top_divider;
            View topDivider = ViewFinder.findChildViewById(view, R.id.top_divider);
            if (topDivider == null) {
                break bind;
            }
            missingId = R.id.totalInternal;
            TextView totalInternal = ViewFinder.findChildViewById(view, R.id.totalInternal);
            if (totalInternal == null) {
                break bind;
            }
            missingId = R.id.totalRam;
            TextView totalRam = ViewFinder.findChildViewById(view, R.id.totalRam);
            if (totalRam == null) {
                break bind;
            }
            missingId = R.id.usedInternal;
            TextView usedInternal = ViewFinder.findChildViewById(view, R.id.usedInternal);
            if (usedInternal == null) {
                break bind;
            }
            missingId = R.id.usedPercentInternal;
            TextView usedPercentInternal = ViewFinder.findChildViewById(view, R.id.usedPercentInternal);
            if (usedPercentInternal == null) {
                break bind;
            }
            missingId = R.id.usedPercentRam;
            TextView usedPercentRam = ViewFinder.findChildViewById(view, R.id.usedPercentRam);
            if (usedPercentRam == null) {
                break bind;
            }
            missingId = R.id.usedRam;
            TextView usedRam = ViewFinder.findChildViewById(view, R.id.usedRam);
            if (usedRam == null) {
                break bind;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            viewBinding = new StorageInfoBinding((ConstraintLayout) view, bottomBanner, bottomDivider,
                    freeInternal, freeRam, pbarInternal, pbarRam, toolbar, topDivider, totalInternal, totalRam,
                    usedInternal, usedPercentInternal, usedPercentRam, usedRam);
        }
        // viewBinding is still null only if a break happened, so the exception names the first
        // missing view's resource.
        if (viewBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = viewBinding;
        // This call replaces the current flags with only the light status bar flag, which draws
        // the status bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(binding.root);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(new ClickListener(13, this));
        this.adView = new AdBannerView(this);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first leaves the ad view as its only child.
        binding.bottomBanner.removeAllViews();
        binding.bottomBanner.addView(this.adView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPixels = binding.bottomBanner.getWidth();
        // The banner is not laid out yet, so fall back to the screen width
        if (adWidthPixels == 0.0F) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // The width is converted from pixels to dp. For example, 1080 px at a density of 2.75
        // gives 392 dp.
        AdSize adSize = AdSize.ofWidth(this, (int) (adWidthPixels / density));
        this.adView.setAdSize(adSize);
        AdRequestBuilder requestBuilder = new AdRequestBuilder(18);
        ads.AdRequest adRequest = new ads.AdRequest(requestBuilder);
        this.adView.loadAd(adRequest);
        // Each call to ramUsedPercent takes a new memory reading, so the bar and the percent text
        // come from two separate readings.
        binding.pbarRam.setProgress(ramUsedPercent());
        TextView usedPercentText = binding.usedPercentRam;
        StringBuilder usedPercent = new StringBuilder();
        usedPercentText.setText(usedPercent.append(ramUsedPercent()).append(" %"));
        // availMem is in bytes, which matches formatSize's byte input.
        binding.freeRam.setText(getResources().getString(R.string.free) + " " + formatSize(getMemoryInfo().availMem));
        ActivityManager.MemoryInfo usedMemoryInfo = getMemoryInfo();
        // Used RAM is derived as total minus available, because MemoryInfo gives no used figure
        // directly.
        binding.usedRam.setText(getResources().getString(R.string.Used) + " " + formatSize(usedMemoryInfo.totalMem - usedMemoryInfo.availMem));
        StringBuilder totalText = new StringBuilder();
        totalText.append(getResources().getString(R.string.Total)).append(" ");
        String formattedTotal = "";
        // "#.##" keeps at most two decimals and drops trailing zeros, so 4.0 shows as "4".
        DecimalFormat sizeFormat = new DecimalFormat("#.##");
        try {
            // The first line of /proc/meminfo holds the total RAM in kB
            RandomAccessFile meminfo = new RandomAccessFile("/proc/meminfo", "r");
            // Only the first line is read, and the loop keeps the last run of digits found on it.
            Matcher matcher = Pattern.compile("(\\d+)").matcher(meminfo.readLine());
            // kilobytes starts out as the empty string held in formattedTotal.
            String kilobytes = formattedTotal;
            while (matcher.find()) {
                kilobytes = matcher.group(1);
            }
            meminfo.close();
            double kb = Double.parseDouble(kilobytes);
            // kb is in kB, so mb, gb and tb are MB, GB and TB. For example, 3891200 kB gives gb of
            // about 3.71 and shows "3.71 GB".
            double mb = kb / 1024.0D;
            double gb = kb / 1048576.0D;
            double tb = kb / 1.073741824E9D;
            // The checks use a strict greater-than, so exactly 1048576 kB gives a gb of 1.0, fails
            // this test and shows "1024 MB".
            if (tb > 1.0D) {
                formattedTotal = sizeFormat.format(tb) + " TB";
            } else if (gb > 1.0D) {
                formattedTotal = sizeFormat.format(gb) + " GB";
            } else if (mb > 1.0D) {
                formattedTotal = sizeFormat.format(mb) + " MB";
            } else {
                formattedTotal = sizeFormat.format(kb) + " KB";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If reading meminfo throws an IOException, formattedTotal stays empty and the total line
        // shows only the label.
        totalText.append(formattedTotal);
        binding.totalRam.setText(totalText.toString());
        // The total is kept in a field, while the free value stays local.
        this.internalTotal = StorageStats.getTotalStorage();
        double freeStorage = StorageStats.getFreeStorage();
        double totalStorage = this.internalTotal;
        // The units cancel in this ratio. For example, a total of 64 and free of 16 give (48 / 64)
        // × 100 = 75.
        this.internalUsedPercent = ((int) ((totalStorage - freeStorage) / totalStorage * 100.0D));
        binding.pbarInternal.setProgress(internalUsedPercent);
        binding.usedPercentInternal.setText(this.internalUsedPercent + " %");
        // StorageStats is queried again here instead of reusing the values read above.
        binding.freeInternal.setText(getResources().getString(R.string.free) + " " + formatSize(StorageStats.getFreeStorage()));
        binding.usedInternal.setText(getResources().getString(R.string.Used) + " " + formatSize(StorageStats.getTotalStorage() - StorageStats.getFreeStorage()));
        binding.totalInternal.setText(getResources().getString(R.string.Total) + " " + formatSize(StorageStats.getTotalStorage()));
    }

    /**
     * Takes a size in bytes and divides it by the largest power of 1024 that fits.
     */
    public static String formatSize(double v) {
        // Below 1024 the double is printed as-is, so 512 shows as "512.0 B".
        if (v < 1024) return v + " B";
        // z is the floor of log base 1024 of v. For example, 3221225472 gives z = 3, the letter
        // 'G' and "3.0 GB".
        int z = (int) (Math.log(v) / Math.log(1024));
        // The letters start at K for z = 1, so the index is z - 1.
        String m = "KMGTPE".charAt(z - 1) + "";
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %sB", v / Math.pow(1024, z), m);
    }

    @Override
    public final void onDestroy() {
        // The ad is released before the activity's own teardown.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause(), and in onResume it is resumed after
        // super.onResume().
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

    /**
     * A new MemoryInfo is filled on each call, so callers always get a current snapshot.
     */
    private ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        getActivityManager().getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Used memory is total minus available, as a truncated percentage. For example, 4000000000
     * total and 1500000000 available give 62.5, which becomes 62.
     */
    public final int ramUsedPercent() {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
        double total = memoryInfo.totalMem;
        double available = memoryInfo.availMem;
        return (int) ((total - available) / total * 100.0D);
    }

    private ActivityManager getActivityManager() {
        // The cast relies on ACTIVITY_SERVICE returning an ActivityManager.
        return (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }
}
