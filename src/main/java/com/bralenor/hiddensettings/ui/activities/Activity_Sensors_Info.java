/*
 * Lists every sensor on the device by name and opens the detail screen for the one tapped.
 * onCreate binds the layout and loads the bottom banner. Each onResume reads the sensor list from
 * SensorManager again into the static sensors field, rebuilds the rows and attaches a new adapter
 * that reports taps to this activity. onItemClick passes the tapped position as the
 * "sensorstypekey" extra, and Activity_SensorFull_Info uses it to index that same static list, so
 * row order must match list order.
 */
package com.bralenor.hiddensettings.ui.activities;

import views.ViewFinder;

import adapters.InfoAdapter;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import databinding.SensorsInfoBinding;

import app.events.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

import models.InfoRow;

import ads.AdSize;
import ads.AdBannerView;

/**
 * Gets row taps through ItemClickListener, set on each new adapter in onResume.
 */
public class Activity_Sensors_Info extends BaseActivity implements ItemClickListener {

    public InfoAdapter adapter;
    public final ArrayList<InfoRow> infoItems = new ArrayList<>();
    /**
     * Static so that Activity_SensorFull_Info can read it; null until the first onResume here.
     */
    public static List<Sensor> sensors;
    public SensorsInfoBinding binding;
    public AdBannerView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_sensors_info, null, false);

        // Looks up the layout's views; the first one missing is reported
        int missingId = R.id.bottom_banner;
        RelativeLayout bottomBanner = ViewFinder.findChildViewById(rootView, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.bottom_divider;
            View bottomDivider = ViewFinder.findChildViewById(rootView, R.id.bottom_divider);
            if (bottomDivider != null) {
                missingId = R.id.recycler_info;
                RecyclerView recyclerInfo = ViewFinder.findChildViewById(rootView, R.id.recycler_info);
                if (recyclerInfo != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = R.id.toolbarTitle;
                        TextView toolbarTitle = ViewFinder.findChildViewById(rootView, R.id.toolbarTitle);
                        if (toolbarTitle != null) {
                            missingId = R.id.top_banner;
                            RelativeLayout topBanner = ViewFinder.findChildViewById(rootView, R.id.top_banner);
                            if (topBanner != null) {
                                missingId = R.id.top_divider;
                                View topDivider = ViewFinder.findChildViewById(rootView, R.id.top_divider);
                                if (topDivider != null) {
                                    // Reached only when every lookup above returned a view;
                                    // otherwise the check below throws.
                                    binding = new SensorsInfoBinding((ConstraintLayout) rootView, bottomBanner,
                                            bottomDivider, recyclerInfo, toolbar, topDivider, 2);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // missingId names the first lookup that failed, e.g. R.id.toolbar when the banner,
            // divider and list exist.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(binding.root);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adView = new AdBannerView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        binding.bottomBanner.removeAllViews();
        binding.bottomBanner.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The same width rule as the detail screen: container width if laid out, else screen
        // width, in dp.
        float widthPixels = binding.bottomBanner.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.ofWidth(this, adWidth);
        adView.setAdSize(adSize);
        ads.AdRequest adRequest = new ads.AdRequest(new adbuilder.AdRequestBuilder(18));
        adView.loadAd(adRequest);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SensorManager sensorhub = (SensorManager) getSystemService(SENSOR_SERVICE);
        // TYPE_ALL returns every sensor, whatever its type.
        sensors = sensorhub.getSensorList(Sensor.TYPE_ALL);
        // Cleared first so that a second resume does not list each sensor twice.
        infoItems.clear();
        for (int index=0; index<sensors.size(); index++) {
            // Only the name is shown; the value column stays empty.
            infoItems.add(new InfoRow(sensors.get(index).getName(), null));
        }
        adapter = new InfoAdapter(infoItems,0);
        binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInfo.setAdapter(adapter);
        // Set after the adapter is built, since each resume replaces the adapter.
        adapter.listener = this;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onItemClick(int index) {
        Intent intent = new Intent(this,
                Activity_SensorFull_Info.class);
        // The row position equals the index in sensors, because the rows were built in list order.
        intent.putExtra("sensorstypekey",index);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner pauses before the activity does; onResume here resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
