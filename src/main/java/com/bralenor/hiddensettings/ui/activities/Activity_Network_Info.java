/*
 * Shows the active network's connection details as a 13-row list, with a live signal chart and a
 * bottom ad banner. onCreate picks one of three row sets from ConnectivityManager: Wi-Fi, another
 * connected type, or not connected. It fills Wi-Fi rows from WifiManager and address rows from
 * NetworkInterface, then hands the infoRows list to InfoAdapter. When connected, a Handler task
 * calls refresh once a second; refresh overwrites signal values at fixed row positions and appends
 * a dBm point to the chart, and onPause and onResume stop and restart that task. onCreate also
 * registers a ChangeListener with the shared estimator, which onDestroy removes, and briefly
 * raises and lowers the ParseWorker counter.
 */
package com.bralenor.hiddensettings.ui.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.bralenor.hiddensettings.R;

import views.ViewFinder;

import app.bandwidth.BandwidthEstimator;
import app.bandwidth.NetworkMeterHolder;
import app.bandwidth.ParseWorker;
import app.bandwidth.ParserHolder;

import app.events.BaseActivity;
import app.events.ClickListener;

import models.InfoRow;

import databinding.NetworkInfoBinding;

import listeners.ChangeListener;
import listeners.StateHelper;

import adapters.InfoAdapter;

import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSize;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fields are public and mostly set in onCreate. wifiManager and wifiInfo stay null unless the
 * Wi-Fi branch runs, and refresh uses that null test to choose which rows to update.
 */
public class Activity_Network_Info extends BaseActivity {
    public InfoAdapter adapter;
    public AdBannerView adView;
    public WifiInfo wifiInfo;
    public NetworkInfoBinding binding;
    public StateHelper helper;
    public WifiManager wifiManager;
    public ChangeListener listener;

    /**
     * Returns the Wi-Fi label when the active network's type is TYPE_WIFI and the generic network
     * label for any other type. onCreate compares the result with R.string.network to pick its
     * branch, so the two string resources must differ or Wi-Fi would be shown as the other branch.
     */
    public final String getDataType() {
        boolean isWifi = false;
        if (((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
            isWifi = true;
        }
        if (isWifi) {
            return getResources().getString(R.string.Wifi);
        }
        return getResources().getString(R.string.network);
    }

    /**
     * This list is shared by reference with InfoAdapter, and refresh edits values by index, so the
     * row order and the count of 13 set in onCreate must not change.
     */
    public final ArrayList<InfoRow> infoRows = new ArrayList<>();
    public Handler handler = new Handler();
    /**
     * Stays null when offline, which is how onResume knows there is nothing to restart.
     */
    public Runnable refreshTask = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only after the binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_network_info, null, false);
        // Each requireView call fails fast with the view's resource name if the layout lacks it,
        // before any field is set.
        RelativeLayout bottomBanner = (RelativeLayout) requireView(root, R.id.bottom_banner);
        View bottomDivider = requireView(root, R.id.bottom_divider);
        LineChart chart = (LineChart) requireView(root, R.id.chart1);
        // Looked up only to confirm the view exists; the result is not kept.
        requireView(root, R.id.constraintBatteryImage);
        RecyclerView recyclerInfo = (RecyclerView) requireView(root, R.id.recycler_info);
        Toolbar toolbar = (Toolbar) requireView(root, R.id.toolbar);
        TextView toolbarTitle = (TextView) requireView(root, R.id.toolbarTitle);
        requireView(root, R.id.top_banner);
        View topDivider = requireView(root, R.id.top_divider);
        this.binding = new NetworkInfoBinding((ConstraintLayout) root, bottomBanner, bottomDivider, chart, recyclerInfo, toolbar, toolbarTitle, topDivider, 0);
        // Dark status-bar icons over a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(this.binding.root);
        this.binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        this.binding.toolbar.setNavigationOnClickListener(new ClickListener(10, this));
        // Connected means a non-null active network that is both available and connected; anything
        // else takes the not-connected branch.
        NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        if (isConnected) {
            this.infoRows.add(new InfoRow(getResources().getString(R.string.connectionStatus), getResources().getString(R.string.connected)));
            String datatype = getDataType();
            if (datatype != null) {
                // This test relies on getDataType() returning exactly the network string for
                // non-Wi-Fi. All three branches add the same 13 labels in the same order, so rows
                // stay at the same positions whatever the connection state.
                if (datatype.equals(getResources().getString(R.string.network))) {
                    // In the non-Wi-Fi branch the Wi-Fi rows get the unavailable text, and the
                    // mobile signal rows start with placeholder text until refresh fills them.
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.Datatype), datatype));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.netType), getNetworkType(this)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.IPAddress), getIpAddress()));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.WifiSignalStrength), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.WIFISignalLevel), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.MacAddress), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.Frequency), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.channels), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.SSID), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.linkspeed), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.networksignalstr), "dBm"));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.networksignallevel), "0"));
                } else {
                    // wifiManager is only set here, so refresh keeps updating the Wi-Fi rows for
                    // the life of this activity, even if the connection type later changes.
                    this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
                    this.wifiInfo = connectionInfo;
                    // Buckets the RSSI into 5 levels, so the row shows a value from 0 to 4.
                    int level = WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.Datatype), datatype));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.netType), getNetworkType(this)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.IPAddress), getIpAddress()));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.WifiSignalStrength), this.wifiInfo.getRssi() + "dBm"));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.WIFISignalLevel), level + ""));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.MacAddress), wlanMacAddress()));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.Frequency), this.wifiInfo.getFrequency() + " mhz"));
                    // For example, 2437 MHz shows 6, and an unmapped frequency shows -1.
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.channels), "" + frequencyToChannel(this.wifiInfo.getFrequency())));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.SSID), this.wifiInfo.getSSID() + ""));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.linkspeed), this.wifiInfo.getLinkSpeed() + "MB"));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.networksignalstr), getResources().getString(R.string.unavailable)));
                    this.infoRows.add(new InfoRow(getResources().getString(R.string.networksignallevel), getResources().getString(R.string.unavailable)));
                }
                // The refresh task runs immediately. onPause removes it so it does not keep
                // running while the screen is hidden, and onResume posts it again.
                this.handler = new Handler();
                // The task reposts itself only after it runs, so removing the pending copy ends
                // the chain.
                this.refreshTask = () -> { refresh(); this.handler.postDelayed(this.refreshTask, 1000L); };
                this.handler.postDelayed(this.refreshTask, 0L);
            }
        } else {
            this.infoRows.add(new InfoRow(getResources().getString(R.string.connectionStatus), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.Datatype), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.netType), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.IPAddress), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.WifiSignalStrength), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.WIFISignalLevel), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.MacAddress), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.Frequency), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.channels), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.SSID), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.linkspeed), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.networksignalstr), getResources().getString(R.string.notconnected)));
            this.infoRows.add(new InfoRow(getResources().getString(R.string.networksignallevel), getResources().getString(R.string.notconnected)));
        }
        // The adapter holds infoRows itself, so refresh's in-place edits appear after
        // notifyDataSetChanged.
        this.adapter = new InfoAdapter(this.infoRows, 0);
        this.binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerInfo.setAdapter(this.adapter);
        // The listener is added to the shared estimator here and removed in onDestroy. Dropping
        // that removal would leave the listener registered after the activity is gone.
        BandwidthEstimator estimator = NetworkMeterHolder.estimator;
        this.listener = new ChangeListener();
        estimator.listeners.add(this.listener);
        estimator.currentQuality.get();
        // Start and immediately stop one sampling session
        ParseWorker parseWorker = ParserHolder.parser;
        // The counter works as a shared use count: message 1 and the start time are sent only when
        // it rises from 0, and message 2 only when it falls back to 0. If another user already
        // holds the counter, neither message is sent.
        if (parseWorker.counter.getAndIncrement() == 0) {
            parseWorker.handler.sendEmptyMessage(1);
            parseWorker.lastTimeReading = SystemClock.elapsedRealtime();
        }
        if (parseWorker.counter.decrementAndGet() == 0) {
            parseWorker.handler.sendEmptyMessage(2);
        }
        this.adView = new AdBannerView(this);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Any existing child is cleared so the banner holds only this ad view.
        this.binding.bottomBanner.removeAllViews();
        this.binding.bottomBanner.addView(this.adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The banner is usually not laid out yet in onCreate, so a width of 0 falls back to the
        // full screen width.
        int adWidth = this.binding.bottomBanner.getWidth();
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        // The width is converted from pixels to dp; for example, 1080 px at density 2.75 gives 392
        // dp after truncation.
        AdSize adSize = AdSize.ofWidth(this, (int) (adWidth / density));
        this.adView.setAdSize(adSize);
        adbuilder.AdRequestBuilder builder = new adbuilder.AdRequestBuilder(18);
        AdRequest request = new AdRequest(builder);
        this.adView.loadAd(request);
    }

    /**
     * Maps a Wi-Fi frequency in MHz to its channel number in steps of 5 MHz. For example, 2437
     * gives (25 / 5) + 1 = 6 and 5180 gives (10 / 5) + 34 = 36. Channel 14, at 2484, is off that
     * step. Anything outside 2412–2484 and 5170–5825 returns -1.
     */
    private static int frequencyToChannel(int freq) {
        if (freq == 2484) {
            return 14;
        }
        // Values from 2412 to 2483 use the 2.4 GHz step, and integer division rounds down, so 2414
        // still maps to 1. The 5 GHz top, 5825, gives (655 / 5) + 34 = 165.
        if (freq < 2412 || freq > 2484) {
            if (freq < 5170 || freq > 5825) {
                return -1;
            }
            return ((freq - 5170) / 5) + 34;
        }
        return ((freq - 2412) / 5) + 1;
    }

    /**
     * Scans every interface in enumeration order and returns the first non-loopback IPv4 address,
     * which need not belong to the active network. Returns an empty string when none is found or
     * enumeration throws.
     */
    public static String getIpAddress() {
        String ip = "";
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // IPv6 literals always contain colons, so an address without one is taken
                        // as IPv4.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (isIPv4) {
                            return sAddr;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return ip;
    }

    /**
     * Returns "-" when nothing is connected, "WIFI" for Wi-Fi, and a generation label for listed
     * mobile subtypes. Other types, and mobile subtypes not listed, get the generic network
     * string.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "-";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // The cases are TelephonyManager network-type codes grouped by generation; for
            // example, 13 (LTE) is 4G and 20 (NR) is 5G.
            switch (networkInfo.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    return "2G";
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    return "3G";
                case 13:
                case 18:
                case 19:
                    return "4G";
                case 20:
                    return "5G";
            }
        }
        return context.getResources().getString(R.string.network);
    }

    @Override
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        // Undoes the registration made in onCreate on the shared estimator.
        NetworkMeterHolder.estimator.listeners.remove(this.listener);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        if (this.handler != null) {
            // Removing the pending post halts the once-a-second chain while the screen is hidden.
            this.handler.removeCallbacks(this.refreshTask);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        if (this.refreshTask != null) {
            // Removing first keeps at most one pending copy. On the first resume the post made by
            // onCreate is still queued, and posting again without this would start a second chain,
            // refreshing twice a second.
            this.handler.removeCallbacks(this.refreshTask);
            this.handler.post(this.refreshTask);
        }
    }

    // The refresh task's body: re-reads the signal of the active network into its rows (Wi-Fi rows
    // 4, 5 and 10, or the mobile rows 11 and 12) and plots its strength in dBm on chart1
    private void refresh() {
        int dbm;
        // wifiManager is non-null only when onCreate took the Wi-Fi branch.
        if (this.wifiManager != null) {
            this.wifiInfo = this.wifiManager.getConnectionInfo();
            dbm = this.wifiInfo.getRssi();
            this.infoRows.get(4).value = dbm + "dBm";
            this.infoRows.get(5).value = WifiManager.calculateSignalLevel(dbm, 5) + "";
            this.infoRows.get(10).value = this.wifiInfo.getLinkSpeed() + "MB";
        } else {
            SignalStrength signal = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSignalStrength();
            // With no signal reading the method returns before touching the chart, so no point is
            // plotted for that second.
            if (signal == null || signal.getCellSignalStrengths().isEmpty()) {
                return;
            }
            // Only the first reported cell strength is used.
            dbm = signal.getCellSignalStrengths().get(0).getDbm();
            this.infoRows.get(11).value = dbm + "dBm";
            this.infoRows.get(12).value = signal.getLevel() + "";
        }
        this.adapter.notifyDataSetChanged();
        // Chart data is created lazily with one data set at index 0, which addEntry below writes
        // to.
        LineData data = this.binding.chart.getData();
        if (data == null) {
            data = new LineData();
            data.addDataSet(new LineDataSet());
            this.binding.chart.setData(data);
        }
        // One point a second; the last minute stays in view
        data.addEntry(new Entry(data.getEntryCount(), dbm), 0);
        this.binding.chart.notifyDataSetChanged();
        this.binding.chart.setVisibleXRangeMaximum(60);
        this.binding.chart.moveViewToX(data.getEntryCount());
    }

    // Hardware address of wlan0 as "XX:XX:...", or "" when it cannot be read
    private String wlanMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Matched by name ignoring case; only wlan0 is read, and no match falls through to
                // an empty string.
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    // Each byte becomes two hex digits and a colon. Formatter treats a negative
                    // byte as unsigned, so -1 gives FF, and bytes 0A, FF give 0A:FF: before the
                    // trailing colon is removed.
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    // Guards the trailing-colon removal against an empty address array.
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    // Looks up a child view of the inflated layout, failing with its resource name when absent
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
