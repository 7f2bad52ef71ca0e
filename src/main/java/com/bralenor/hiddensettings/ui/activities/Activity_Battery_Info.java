/*
 * Builds the battery screen. It inflates the layout, wraps its views in a binding, adds a banner
 * ad, fills a list with seven placeholder rows and then registers a receiver for battery changes.
 * The receiver is given this activity, and the public fields are what it reaches.
 * computeBatteryCapacity is a separate static helper that reads BatteryManager properties. Pause,
 * resume and destroy forward to the banner, and destroy also unregisters the receiver.
 */
package com.bralenor.hiddensettings.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;

import adapters.InfoAdapter;
import ads.AdBannerView;
import app.events.BaseActivity;
import app.events.ClickListener;
import app.events.DispatchReceiver;
import databinding.ActivityBatteryInfoBinding;
import models.InfoRow;

/**
 * Battery screen: charge level as text and two bars, and seven rows. The rows and the level are
 * filled by DispatchReceiver's battery case from ACTION_BATTERY_CHANGED, which is sticky, so the
 * last state arrives as soon as the receiver is registered.
 */
public class Activity_Battery_Info extends BaseActivity {

    public ActivityBatteryInfoBinding binding;
    // In the order DispatchReceiver writes them: technology, health, power source, status,
    // temperature, voltage, capacity.
    public final ArrayList<InfoRow> items = new ArrayList<>();
    public InfoAdapter adapter;
    public AdBannerView adView;
    public DispatchReceiver batteryReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the binding below is built by looking up each needed child by
        // id in this root.
        View root = getLayoutInflater().inflate(R.layout.activity_battery_info, null, false);
        binding = new ActivityBatteryInfoBinding((ConstraintLayout) root,
                (RelativeLayout) InfoListActivity.requireView(root, R.id.bottom_banner),
                (TextView) InfoListActivity.requireView(root, R.id.percentText),
                (ProgressBar) InfoListActivity.requireView(root, R.id.progressBar),
                (ProgressBar) InfoListActivity.requireView(root, R.id.progressCircle),
                (RecyclerView) InfoListActivity.requireView(root, R.id.recyclerBatteryInfo),
                (Toolbar) InfoListActivity.requireView(root, R.id.toolbar));
        // The light-status-bar flag draws the status-bar icons dark, to suit a light background
        // behind them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(binding.root);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(new ClickListener(5, this));

        adView = InfoListActivity.addBanner(this, binding.bottomBanner);

        // Each row starts at "-", so all seven titles show before the first broadcast, and the
        // value view stays visible because the value is non-null.
        items.add(new InfoRow(getString(R.string.battery_technology), "-"));
        items.add(new InfoRow(getString(R.string.battery_health), "-"));
        items.add(new InfoRow(getString(R.string.battery_power_source), "-"));
        items.add(new InfoRow(getString(R.string.battery_status), "-"));
        items.add(new InfoRow(getString(R.string.battery_temperature), "-"));
        items.add(new InfoRow(getString(R.string.battery_voltage), "-"));
        items.add(new InfoRow(getString(R.string.battery_capacity), "-"));
        // The adapter holds this same items list, so rows changed in it show once the adapter is
        // notified.
        adapter = new InfoAdapter(items, 0);
        binding.recyclerBatteryInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerBatteryInfo.setAdapter(adapter);

        // Any kind without a case of its own reaches DispatchReceiver's battery case.
        batteryReceiver = new DispatchReceiver(this, 2);
        // Registration comes after the rows and adapter exist, because the sticky intent is
        // delivered soon after this call and its handling needs them in place.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Estimates the full battery capacity in mAh: the remaining charge
     * (µAh) divided by the charge level (%). 0 when either is not reported.
     */
    public static double computeBatteryCapacity(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Either property can come back as 0 or as Integer.MIN_VALUE when the device does not
        // report it. This check catches both cases and also avoids dividing by a zero level.
        if (chargeCounter <= 0 || capacity <= 0) {
            return 0;
        }
        // Example: 2,400,000 µAh left at 60% gives 2,400,000 / 60 × 100 = 4,000,000 µAh full, and
        // dividing by 1000 gives 4000 mAh.
        return chargeCounter / (double) capacity * 100 / 1000;
    }

    @Override
    public final void onPause() {
        // The null checks here and below cover a banner that was never created.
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

    @Override
    public final void onDestroy() {
        // This pairs with the registration in onCreate; the null check covers an onCreate that
        // stopped before registering.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
