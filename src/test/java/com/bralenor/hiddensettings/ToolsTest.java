/*
 * Tests the Tools grid on the main screen and the info screens it opens: Bluetooth with its
 * runtime permission flow, display, storage, system, CPU and battery. Each screen is built under
 * Robolectric after its shadowed system services are set up, and its rows or text views are read
 * back. Most tests end by checking that the toolbar's back arrow finishes the screen. The
 * permission flow is driven by hand: answer gives the activity a made-up result for the request
 * intent it started, in the shape the platform's permission dialog returns.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.ui.activities.Activity_Battery_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Bluetooth_info;
import com.bralenor.hiddensettings.ui.activities.Activity_CPU_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Display_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Storage_info;
import com.bralenor.hiddensettings.ui.activities.Activity_System_info;
import com.bralenor.hiddensettings.ui.activities.MainActivity;

import java.util.Collections;

import models.InfoRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * The two Bluetooth permissions, requested together; answer reports results in this same
     * order.
     */
    private static final String[] BT = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    /** The Tools tab, which the main screen opens first. */
    private static RecyclerView grid(MainActivity host) {
        // Measuring and laying out creates the row views; the 4000 px height fits all ten tiles.
        RecyclerView list = host.findViewById(R.id.recyclertools);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String started(Activity activity) {
        // Takes the next started intent off the queue, so each call uses up one start, in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the toolbar's back arrow and tells whether the screen closed. */
    private static boolean backCloses(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation arrow is found as an ImageButton child of the toolbar and clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return activity.isFinishing();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsTenToolsAndATileOpensItsScreen() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = grid(host);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Storage", ((TextView) list.getChildAt(9).findViewById(R.id.tvTitle)).getText().toString());
        // Each click starts one screen, which started reads back before the next click.
        list.getChildAt(2).performClick();
        assertEquals(Activity_Display_info.class.getName(), started(host));
        list.getChildAt(8).performClick();
        assertEquals(Activity_CPU_info.class.getName(), started(host));
    }

    /** Answers the permission request the screen has just made, as the system's dialog would. */
    private static void answer(MainActivity host, int grant) {
        Intent ask = shadowOf(host).getNextStartedActivity();
        // The permission launcher started the request as an activity; answer takes it off the
        // queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // The extras carry the names and one result per name: -1 is PERMISSION_DENIED and 0 is
        // PERMISSION_GRANTED, the same for both permissions.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", BT)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant, grant});
        // Delivering with RESULT_OK routes the result to the callback registered for the request.
        shadowOf(host).receiveResult(ask, Activity.RESULT_OK, data);
    }

    @Test
    public void bluetoothAsksForPermissionsFirstAndOpensOnceGranted() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 6 is Bluetooth; tapping it asks for both permissions before opening anything.
        grid(host).getChildAt(6).performClick();
        assertEquals(2, shadowOf(host).getLastRequestedPermission().requestedPermissions.length);
        // A refusal shows the dialog; its settings button opens this app's details page.
        answer(host, -1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSettings).performClick();
        // The settings intent is read before Allow is tapped, since that tap starts a new request,
        // which answer takes next.
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + host.getPackageName(), settings.getDataString());
        // Allow asks again and closes the dialog; this time both are granted.
        dialog.findViewById(R.id.btnAllow).performClick();
        assertTrue(!dialog.isShowing());
        // Granting on the shadow application as well lets later permission checks pass, not only
        // the result delivered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BT);
        answer(host, 0);
        // Once both are granted, the Bluetooth screen is started.
        assertEquals(Activity_Bluetooth_info.class.getName(), started(host));
    }

    @Test
    public void bluetoothListsTheAdapterAndPairedDevices() {
        // With these granted, the screen lists the adapter's name, address and bonded devices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setAddress("00:11:22:33:44:55");
        adapter.setName("Phone");
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
        shadowOf(headset).setName("Headset");
        shadowOf(adapter).setBondedDevices(Collections.singleton(headset));
        Activity_Bluetooth_info activity = Robolectric.buildActivity(Activity_Bluetooth_info.class).setup().get();
        assertEquals("Bluetooth", text(activity, R.id.toolbarTitle));
        String rows = "";
        for (InfoRow row : activity.infoItems) {
            rows += row.title + "=" + row.value + ";";
        }
        // Each bonded device adds a row of its name and address after the count.
        assertEquals("Bluetooth=Supported;Enabled=Yes;Name=Phone;Address=00:11:22:33:44:55;"
                + "Paired devices=1;Headset=AA:BB:CC:DD:EE:FF;", rows);
        assertTrue(backCloses(activity));
    }

    @Test
    public void displayShowsMetricsRows() {
        Activity_Display_info activity = Robolectric.buildActivity(Activity_Display_info.class).setup().get();
        assertEquals(15, activity.adapter.getItemCount());
        // Row 3 is the height in pixels, taken from the display metrics the activity sees.
        InfoRow height = (InfoRow) activity.infoItems.get(3);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels + " px", height.value);
        // screenSizeInches is a field of the activity, so the text view is compared to its string
        // form rather than to a fixed number.
        assertEquals("" + activity.screenSizeInches, text(activity, R.id.textscreenInches));
        assertTrue(backCloses(activity));
    }

    @Test
    public void storageShowsRamAndInternalFigures() {
        // 100 blocks in total, 20 free and 25 available: 75 % used matches (100 − 25) / 100, which
        // counts only available blocks as unused.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 20, 25);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB available give 3 / 4 = 75 % used and 1.0 GB free.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Activity_Storage_info activity = Robolectric.buildActivity(Activity_Storage_info.class).setup().get();
        assertEquals("75 %", text(activity, R.id.usedPercentRam));
        assertEquals("Free: 1.0 GB", text(activity, R.id.freeRam));
        assertEquals("75 %", text(activity, R.id.usedPercentInternal));
        assertEquals(75, ((ProgressBar) activity.findViewById(R.id.pbar_Internal)).getProgress());
        // The total is 100 blocks of the shadow block size, passed through the screen's own
        // formatSize so the test need not repeat its units.
        assertEquals("Total: " + Activity_Storage_info.formatSize(100.0 * ShadowStatFs.BLOCK_SIZE), text(activity, R.id.totalInternal));
        assertTrue(backCloses(activity));
    }

    @Test
    public void systemAndCpuListTheirFacts() {
        Activity_System_info system = Robolectric.buildActivity(Activity_System_info.class).setup().get();
        assertEquals("API level", system.infoItems.get(1).title);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), system.infoItems.get(1).value);
        assertTrue(backCloses(system));
        Activity_CPU_info cpu = Robolectric.buildActivity(Activity_CPU_info.class).setup().get();
        int cores = Runtime.getRuntime().availableProcessors();
        assertEquals(String.valueOf(cores), cpu.infoItems.get(2).value);
        // Three fixed rows plus one row per available core; row 2 is the core count.
        assertEquals(3 + cores, cpu.infoItems.size());
        assertTrue(backCloses(cpu));
    }

    @Test
    public void batteryRowsAndLevelFollowTheBatteryBroadcast() {
        // The extras use BatteryManager's key names. They give level 45 of scale 50 and health 2,
        // shown as Good. Plugged 2 shows as USB and status 2 as Charging, temperature 312 in
        // tenths of a degree as 31.2 °C, and voltage 4100 mV.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true)
                .putExtra("level", 45).putExtra("scale", 50).putExtra("health", 2).putExtra("plugged", 2)
                .putExtra("status", 2).putExtra("temperature", 312).putExtra("voltage", 4100)
                .putExtra("technology", "Li-ion");
        // Sent sticky, so registering for battery changes at setup returns this intent straight
        // away.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        BatteryManager batteryManager = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Activity.BATTERY_SERVICE);
        // 2,700,000 µAh at 90 % capacity matches the 3000 mah row: 2,700,000 / 0.90 = 3,000,000
        // µAh.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_700_000);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 90);
        Activity_Battery_Info activity = Robolectric.buildActivity(Activity_Battery_Info.class).setup().get();
        // Idling runs any broadcast delivery posted to the main looper before the rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String rows = "";
        for (InfoRow row : activity.items) {
            rows += row.value + ";";
        }
        assertEquals("Li-ion;Good;USB;Charging;31.2 °C;4100 mV;3000 mah;", rows);
        assertEquals("90%", text(activity, R.id.percentText));
        assertEquals(90, ((ProgressBar) activity.findViewById(R.id.progressCircle)).getProgress());

        // A later non-sticky broadcast with level 10 and status 5, BATTERY_STATUS_FULL. The
        // percentage becomes 10 / 50 = 20 % while the capacity property still reads 90, so the
        // text follows level over scale.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(battery).putExtra("level", 10).putExtra("status", 5));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("20%", text(activity, R.id.percentText));
        assertEquals("Full", activity.items.get(3).value);
        assertTrue(backCloses(activity));
    }
}
