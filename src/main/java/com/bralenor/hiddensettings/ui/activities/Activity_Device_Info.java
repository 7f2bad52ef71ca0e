/*
 * Lists fixed device build properties in a one-column RecyclerView under a hardware header, with a
 * bottom banner ad. onCreate finds every view through requireView, wires the toolbar back arrow,
 * attaches and loads the banner, then fills infoItems with label and value rows and hands the list
 * to an InfoAdapter. The list is built once and never changes afterwards. The banner's pause,
 * resume and destroy follow the activity's lifecycle callbacks.
 */
package com.bralenor.hiddensettings.ui.activities;

import views.ViewFinder;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityInfoGeneralBinding;
import com.bralenor.hiddensettings.R;

import app.events.BaseActivity;

import adbuilder.AdRequestBuilder;

import java.util.ArrayList;

import models.InfoRow;

import adapters.InfoAdapter;

import ads.AdSize;
import ads.AdRequest;
import ads.AdBannerView;

public class Activity_Device_Info extends BaseActivity {

    public ActivityInfoGeneralBinding binding;
    /**
     * Filled only in onCreate; the order of the add calls is the order the rows appear on screen.
     */
    public final ArrayList<InfoRow> infoItems = new ArrayList<>();
    public InfoAdapter infoAdapter;
    public AdBannerView adView;

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_info_general, null, false);
        // A missing view id fails here at startup with the resource name in the message;
        // bottom_banner is a FrameLayout in this layout.
        binding = new ActivityInfoGeneralBinding((ConstraintLayout) root,
                (FrameLayout) requireView(root, R.id.bottom_banner),
                requireView(root, R.id.bottom_divider),
                (ImageView) requireView(root, R.id.chipSetImage),
                (TextView) requireView(root, R.id.chipSetName),
                (RecyclerView) requireView(root, R.id.recycler_info),
                (Toolbar) requireView(root, R.id.toolbar),
                (TextView) requireView(root, R.id.toolbarTitle),
                (RelativeLayout) requireView(root, R.id.top_banner),
                requireView(root, R.id.top_divider));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(binding.root);

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(v -> this.finish());

        adView = new AdBannerView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Empties the container so the banner is its only child.
        binding.bottomBanner.removeAllViews();
        binding.bottomBanner.addView(adView);
        // The container is not laid out yet in onCreate, so getAdSize usually uses the screen
        // width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder(18));
        adView.loadAd(adRequest);

        // The same HARDWARE value feeds both the header text and the last row.
        String board = Build.HARDWARE;
        binding.chipSetName.setText("Hardware: " + board);

        // On recent Android versions Build.SERIAL reads as Build.UNKNOWN for ordinary apps, so
        // this row shows that placeholder.
        infoItems.add(new InfoRow(getResources().getString(R.string.serial), Build.SERIAL));
        infoItems.add(new InfoRow(getResources().getString(R.string.model), Build.MODEL));
        infoItems.add(new InfoRow(getResources().getString(R.string.id), Build.ID));
        infoItems.add(new InfoRow(getResources().getString(R.string.manufacturer), Build.MANUFACTURER));
        infoItems.add(new InfoRow(getResources().getString(R.string.brand), Build.BRAND));
        infoItems.add(new InfoRow(getResources().getString(R.string.type), Build.TYPE));
        infoItems.add(new InfoRow(getResources().getString(R.string.user), Build.USER));
        infoItems.add(new InfoRow(getResources().getString(R.string.base), "1"));
        // The string concatenation turns a null value into the text "null" rather than passing
        // null to the row.
        infoItems.add(new InfoRow(getResources().getString(R.string.incremental), Build.VERSION.INCREMENTAL + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.board), Build.BOARD));
        infoItems.add(new InfoRow(getResources().getString(R.string.host), Build.HOST));
        infoItems.add(new InfoRow(getResources().getString(R.string.hardware), board));

        infoAdapter = new InfoAdapter(infoItems, 0);
        // A GridLayoutManager with span count 1 lays rows out as a single vertical column, and
        // being a LinearLayoutManager subclass it fits the declared type.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        binding.recyclerInfo.setLayoutManager(linearLayoutManager);
        binding.recyclerInfo.setAdapter(infoAdapter);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = binding.bottomBanner.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp with truncation: a width of 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.ofWidth(this, adWidth);
    }

    @Override
    public final void onPause() {
        // Pausing before super.onPause and resuming after super.onResume keeps the banner active
        // only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            // Destroys the banner before the activity is torn down; adView is null only if
            // onCreate did not reach its creation.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Finds a required child view, failing with the view's resource name when it is missing.
     */
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // The resource name is looked up only on failure, for the exception message;
            // getResourceName throws if the id itself is unknown.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
