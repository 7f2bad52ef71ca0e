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
import ads.AdController;
import ads.AdSize;

/**
 * Screen showing RAM and internal storage usage as progress bars and Free/Used/Total texts, with
 * an adaptive banner ad at the bottom.
 */
public class Activity_Storage_info extends BaseActivity {
    public StorageInfoBinding binding;
    public double internalTotal;
    public int internalUsedPercent;
    public AdBannerView adBannerView1;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        View localView = getLayoutInflater().inflate(R.layout.activity_storage_info, null, false);
        StorageInfoBinding localBinding = null;
        int missingId;
        // Each check sets missingId before looking up its view, so a break leaves it naming the
        // first missing view for the exception below. Views that are only checked for presence
        // must exist in the layout but are not kept in the binding.
        bind:
        {
            missingId = R.id.InternalName;
            if (ViewFinder.findChildViewById(localView, R.id.InternalName) == null) {
                break bind;
            }
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = ViewFinder.findChildViewById(localView, R.id.bottom_banner);
            if (bottomBanner == null) {
                break bind;
            }
            missingId = R.id.bottom_divider;
            View bottomDivider = ViewFinder.findChildViewById(localView, R.id.bottom_divider);
            if (bottomDivider == null) {
                break bind;
            }
            missingId = R.id.constraintInternalStorage;
            if (ViewFinder.findChildViewById(localView, R.id.constraintInternalStorage) == null) {
                break bind;
            }
            missingId = R.id.constraintRamStorage;
            if (ViewFinder.findChildViewById(localView, R.id.constraintRamStorage) == null) {
                break bind;
            }
            missingId = R.id.freeInternal;
            TextView freeInternal = ViewFinder.findChildViewById(localView, R.id.freeInternal);
            if (freeInternal == null) {
                break bind;
            }
            missingId = R.id.freeRam;
            TextView freeRam = ViewFinder.findChildViewById(localView, R.id.freeRam);
            if (freeRam == null) {
                break bind;
            }
            missingId = R.id.pbar_Internal;
            ProgressBar pbarInternal = ViewFinder.findChildViewById(localView, R.id.pbar_Internal);
            if (pbarInternal == null) {
                break bind;
            }
            missingId = R.id.pbar_ram;
            ProgressBar pbarRam = ViewFinder.findChildViewById(localView, R.id.pbar_ram);
            if (pbarRam == null) {
                break bind;
            }
            missingId = R.id.ramName;
            if (ViewFinder.findChildViewById(localView, R.id.ramName) == null) {
                break bind;
            }
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChildViewById(localView, R.id.toolbar);
            if (toolbar == null) {
                break bind;
            }
            missingId = R.id.toolbarTitle;
            if (ViewFinder.findChildViewById(localView, R.id.toolbarTitle) == null) {
                break bind;
            }
            missingId = R.id.top_banner;
            if (ViewFinder.findChildViewById(localView, R.id.top_banner) == null) {
                break bind;
            }
            missingId = R.id.top_divider;
            View topDivider = ViewFinder.findChildViewById(localView, R.id.top_divider);
            if (topDivider == null) {
                break bind;
            }
            missingId = R.id.totalInternal;
            TextView totalInternal = ViewFinder.findChildViewById(localView, R.id.totalInternal);
            if (totalInternal == null) {
                break bind;
            }
            missingId = R.id.totalRam;
            TextView totalRam = ViewFinder.findChildViewById(localView, R.id.totalRam);
            if (totalRam == null) {
                break bind;
            }
            missingId = R.id.usedInternal;
            TextView usedInternal = ViewFinder.findChildViewById(localView, R.id.usedInternal);
            if (usedInternal == null) {
                break bind;
            }
            missingId = R.id.usedPercentInternal;
            TextView usedPercentInternal = ViewFinder.findChildViewById(localView, R.id.usedPercentInternal);
            if (usedPercentInternal == null) {
                break bind;
            }
            missingId = R.id.usedPercentRam;
            TextView usedPercentRam = ViewFinder.findChildViewById(localView, R.id.usedPercentRam);
            if (usedPercentRam == null) {
                break bind;
            }
            missingId = R.id.usedRam;
            TextView usedRam = ViewFinder.findChildViewById(localView, R.id.usedRam);
            if (usedRam == null) {
                break bind;
            }
            localBinding = new StorageInfoBinding((ConstraintLayout) localView, bottomBanner, bottomDivider,
                    freeInternal, freeRam, pbarInternal, pbarRam, toolbar, topDivider, totalInternal, totalRam,
                    usedInternal, usedPercentInternal, usedPercentRam, usedRam);
        }
        if (localBinding == null) {
            String resourceName = localView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = localBinding;
        getWindow().getDecorView().setSystemUiVisibility(8192);
        setContentView(binding.root);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(new ClickListener(13, this));
        this.adBannerView1 = new AdBannerView(this);
        this.adBannerView1.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The container is cleared first so the new banner is its only child.
        binding.bottomBanner.removeAllViews();
        binding.bottomBanner.addView(this.adBannerView1);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        float f1 = localDisplayMetrics.density;
        float f2 = (float) binding.bottomBanner.getWidth();
        // The banner is not laid out yet, so fall back to the screen width
        if (f2 == 0.0F) {
            f2 = (float) localDisplayMetrics.widthPixels;
        }
        // The adaptive size takes the width in dp, which is pixels divided by density. For
        // example, 1080 px at density 2.75 gives 392.
        AdSize localAdSize = AdSize.ofWidth(this, (int) (f2 / f1));
        this.adBannerView1.setAdSize(localAdSize);
        AdRequestBuilder adRequest = new AdRequestBuilder(18);
        ads.AdRequest adRequest1 = new ads.AdRequest(adRequest);
        this.adBannerView1.loadAd(adRequest1);
        // Each ramUsedPercent() and getMemoryInfo() call takes a fresh reading. The bar, percent
        // and free/used texts may therefore come from slightly different moments.
        binding.pbarRam.setProgress(ramUsedPercent());
        TextView localTextView = binding.usedPercentRam;
        StringBuilder localStringBuilder = new StringBuilder();
        localTextView.setText(localStringBuilder.append(ramUsedPercent()).append(" %"));
        binding.freeRam.setText(getResources().getString(R.string.free) + " " + formatSize(getMemoryInfo().availMem));
        ActivityManager.MemoryInfo usedMemoryInfo = getMemoryInfo();
        binding.usedRam.setText(getResources().getString(R.string.Used) + " " + formatSize(usedMemoryInfo.totalMem - usedMemoryInfo.availMem));
        Object localObject1 = new StringBuilder();
        localStringBuilder = ((StringBuilder) localObject1).append(getResources().getString(R.string.Total)).append(" ");
        String str = "";
        localObject1 = new DecimalFormat("#.##");
        try {
            // The first line of /proc/meminfo holds the total RAM in kB
            RandomAccessFile localRandomAccessFile = new RandomAccessFile("/proc/meminfo", "r");
            // Only the first line is read, and the loop keeps the last run of digits on it. On the
            // MemTotal line that is the only number, in kB.
            Matcher localMatcher = Pattern.compile("(\\d+)").matcher(localRandomAccessFile.readLine());
            Object localObject2 = str;
            while (localMatcher.find()) {
                localObject2 = localMatcher.group(1);
            }
            localRandomAccessFile.close();
            double d1 = Double.parseDouble((String) localObject2);
            // d1 is in kB, so d2, d3 and d4 are MB, GB and TB. For example, 3891200 kB gives d3 of
            // about 3.71 and shows "3.71 GB".
            double d2 = d1 / 1024.0D;
            double d3 = d1 / 1048576.0D;
            double d4 = d1 / 1.073741824E9D;
            // The comparisons are strict, so exactly 1024 kB falls through and shows "1024 KB".
            if (d4 > 1.0D) {
                str = ((DecimalFormat) localObject1).format(d4) + " TB";
            } else if (d3 > 1.0D) {
                str = ((DecimalFormat) localObject1).format(d3) + " GB";
            } else if (d2 > 1.0D) {
                str = ((DecimalFormat) localObject1).format(d2) + " MB";
            } else {
                str = ((DecimalFormat) localObject1).format(d1) + " KB";
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        // If reading meminfo throws an IOException, str stays empty and the total line shows only
        // the label.
        localObject1 = localStringBuilder.append(str);
        binding.totalRam.setText(((StringBuilder) localObject1).toString());
        this.internalTotal = StorageStats.getTotalStorage();
        double d5 = StorageStats.getFreeStorage();
        double d6 = this.internalTotal;
        // The result is truncated toward zero, so 64 GB total with 20 GB free gives 68 (68.75). A
        // total of 0 makes the quotient NaN, which casts to 0.
        this.internalUsedPercent = ((int) ((d6 - d5) / d6 * 100.0D));
        binding.pbarInternal.setProgress(internalUsedPercent);
        binding.usedPercentInternal.setText(this.internalUsedPercent + " %");
        binding.freeInternal.setText(getResources().getString(R.string.free) + " " + formatSize(StorageStats.getFreeStorage()));
        binding.usedInternal.setText(getResources().getString(R.string.Used) + " " + formatSize(StorageStats.getTotalStorage() - StorageStats.getFreeStorage()));
        binding.totalInternal.setText(getResources().getString(R.string.Total) + " " + formatSize(StorageStats.getTotalStorage()));
    }

    public static String formatSize(double v) {
        // Values under 1024 print as a raw double, for example "512.0 B".
        if (v < 1024) return v + " B";
        // z is the power of 1024 just below v, so 1536 gives z = 1 and "1.5 KB". The unit letter
        // comes from index z - 1 because z is at least 1 here.
        int z = (int) (Math.log(v) / Math.log(1024));
        String m = "KMGTPE".charAt(z - 1) + "";
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %sB", v / Math.pow(1024, z), m);
    }

    @Override
    public final void onDestroy() {
        // The null check is needed because the field is only assigned partway through onCreate.
        AdController localAdController = this.adBannerView1;
        if (localAdController != null) {
            localAdController.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before the activity pauses, while onResume resumes it only after
        // super.onResume().
        AdController localAdController = this.adBannerView1;
        if (localAdController != null) {
            localAdController.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdController localAdController = this.adBannerView1;
        if (localAdController != null) {
            localAdController.resume();
        }
    }

    private ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
        getActivityManager().getMemoryInfo(localMemoryInfo);
        return localMemoryInfo;
    }

    public final int ramUsedPercent() {
        ActivityManager.MemoryInfo localMemoryInfo = getMemoryInfo();
        double d1 = localMemoryInfo.totalMem;
        double d2 = localMemoryInfo.totalMem;
        double d3 = localMemoryInfo.availMem;
        // The result is truncated toward zero, so 4 GB total with 1.5 GB available gives 62
        // (62.5).
        return (int) ((d2 - d3) / d1 * 100.0D);
    }

    private ActivityManager getActivityManager() {
        ActivityManager localActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        return localActivityManager;
    }
}
