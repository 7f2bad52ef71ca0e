/*
 * Drives the network information screen through Robolectric shadows of the connectivity, Wi-Fi and
 * telephony services, then reads its thirteen InfoRow values. The helpers set the active network
 * and the Wi-Fi connection before the activity is built, because the screen reads them when it
 * fills its rows. One test follows the one-second refresh across pause and resume. Another maps
 * mobile subtypes to generations and reads the LTE signal, and the last checks the text shown with
 * no network.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.bralenor.hiddensettings.ui.activities.Activity_Network_Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;

import models.InfoRow;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest {

    /**
     * The same application context serves every shadowed system service here, so state set by the
     * helpers is what the activity sees.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Installs a connected active network of the given ConnectivityManager type and subtype; the
     * subtype is what getNetworkType turns into a generation.
     */
    private void network(int type, int subtype) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * Builds the shadow Wi-Fi connection: 2437 MHz shows as channel 6, since (2437 − 2407) / 5 =
     * 6, and the SSID comes back wrapped in quotes. The WifiInfo is returned so a test can change
     * its RSSI later.
     */
    private WifiInfo wifi(int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setLinkSpeed(72);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        return info;
    }

    /**
     * Joins every row value with a trailing '|', so one assertEquals checks all rows and their
     * order.
     */
    private static String values(Activity_Network_Info activity) {
        StringBuilder all = new StringBuilder();
        for (InfoRow row : activity.infoRows) all.append(row.value).append('|');
        return all.toString();
    }

    @Test
    public void wifiRowsRefreshWhileShownPauseWhileHiddenAndGoOnOnReturn() {
        network(ConnectivityManager.TYPE_WIFI, 0);
        ShadowWifiManager.setSignalLevelInPercent(1f);
        WifiInfo info = wifi(-50);
        ActivityController<Activity_Network_Info> controller = Robolectric.buildActivity(Activity_Network_Info.class).setup();
        Activity_Network_Info activity = controller.get();
        assertEquals(13, activity.infoRows.size());
        String ip = activity.infoRows.get(3).value;
        String mac = activity.infoRows.get(6).value;
        // Rows 3 and 6 hold the IP and MAC, which vary by environment, so they are copied from the
        // rows themselves; the last two rows stay Unavailable because this test sets no cell
        // signal strength.
        assertEquals("Connected|Wi-Fi|WIFI|" + ip + "|-50dBm|4|" + mac + "|2437 mhz|6|\"HomeNet\"|72MB|Unavailable|Unavailable|", values(activity));

        shadowOf(info).setRssi(-70);
        // One second of looper time runs one refresh, which picks up the new RSSI.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("-70dBm", activity.infoRows.get(4).value);

        // While paused, three seconds of looper time pass with no refresh, so the row keeps -70
        // and the chart keeps its two points, from the first fill and the one-second refresh.
        controller.pause();
        shadowOf(info).setRssi(-80);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("-70dBm", activity.infoRows.get(4).value);
        assertEquals(2, activity.binding.chart.getData().getEntryCount());   // one point per refresh

        controller.resume();   // refreshing again on return, once a second
        // Within 1.5 s of the resume two refreshes run, one on resume and one a second later,
        // taking the chart from 2 to 4 points and the row to -80.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("-80dBm", activity.infoRows.get(4).value);
        assertEquals(4, activity.binding.chart.getData().getEntryCount());
    }

    @Test
    public void mobileSubtypeGivesGenerationAndSignalRows() {
        int[][] cases = {{TelephonyManager.NETWORK_TYPE_EDGE, 2}, {TelephonyManager.NETWORK_TYPE_HSPA, 3},
                {TelephonyManager.NETWORK_TYPE_LTE, 4}, {TelephonyManager.NETWORK_TYPE_NR, 5}};
        // Each subtype is checked through the static getNetworkType alone; the last case leaves NR
        // active for the activity built below, hence its 5G row.
        for (int[] c : cases) {
            network(ConnectivityManager.TYPE_MOBILE, c[0]);
            assertEquals(c[1] + "G", Activity_Network_Info.getNetworkType(app));
        }
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(Collections.singletonList(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build())).build());
        Activity_Network_Info activity = Robolectric.buildActivity(Activity_Network_Info.class).setup().get();
        assertEquals("Network", activity.infoRows.get(1).value);
        assertEquals("5G", activity.infoRows.get(2).value);
        // Row 4 is the Wi-Fi RSSI, which has no value on a mobile network, while row 11 shows the
        // LTE RSRP of -95 set just above.
        assertEquals("Unavailable", activity.infoRows.get(4).value);
        assertEquals("-95dBm", activity.infoRows.get(11).value);
    }

    @Test
    public void noNetworkSaysNotConnectedEverywhere() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_Network_Info activity = Robolectric.buildActivity(Activity_Network_Info.class).setup().get();
        // With no active network, every one of the 13 rows reads Not connected.
        assertEquals(String.join("", Collections.nCopies(13, "Not connected|")), values(activity));
    }
}
