package com.bralenor.hiddensettings.ui.activities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.Bundle;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;
import java.util.Set;

import models.InfoRow;

/**
 * Lists the Bluetooth adapter: whether there is one, whether it is on, its name and address, and
 * the paired devices (name and address). From Android 12 the Tools grid opens this screen only
 * after BLUETOOTH_CONNECT and BLUETOOTH_SCAN are granted.
 */
public class Activity_Bluetooth_info extends InfoListActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<InfoRow> rows = new ArrayList<>();
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter bluetooth = manager == null ? null : manager.getAdapter();
        if (bluetooth == null) {
            rows.add(new InfoRow(getString(R.string.blutooth), getString(R.string.notSupported)));
        } else {
            rows.add(new InfoRow(getString(R.string.blutooth), getString(R.string.supported)));
            rows.add(new InfoRow(getString(R.string.bluetooth_enabled),
                    getString(bluetooth.isEnabled() ? R.string.bluetooth_yes : R.string.bluetooth_no)));
            rows.add(new InfoRow(getString(R.string.bluetooth_name), bluetooth.getName()));
            rows.add(new InfoRow(getString(R.string.bluetooth_address), bluetooth.getAddress()));
            Set<BluetoothDevice> bonded = bluetooth.getBondedDevices();
            rows.add(new InfoRow(getString(R.string.bluetooth_paired), String.valueOf(bonded.size())));
            for (BluetoothDevice device : bonded) {
                rows.add(new InfoRow(device.getName(), device.getAddress()));
            }
        }
        showRows(R.string.blutooth, 6, rows);
    }
}
