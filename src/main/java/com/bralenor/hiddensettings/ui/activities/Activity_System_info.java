/*
 * Builds the System screen's rows from Build constants, Java system properties and the
 * elapsed-realtime clock, then hands them to the shared list screen through showRows. Each row
 * pairs a label string resource with a raw value. Nothing is cached, so every creation, including
 * one after a configuration change, reads the values afresh.
 */
package com.bralenor.hiddensettings.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;

import models.InfoRow;

/**
 * Lists facts about the Android system: version, API level, build, kernel, VM and uptime.
 */
public class Activity_System_info extends InfoListActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<InfoRow> rows = new ArrayList<>();
        rows.add(new InfoRow(getString(R.string.system_android_version), Build.VERSION.RELEASE));
        rows.add(new InfoRow(getString(R.string.system_api_level), String.valueOf(Build.VERSION.SDK_INT)));
        // The security patch level is reported from Android 6 (API 23) on.
        rows.add(new InfoRow(getString(R.string.system_security_patch),
                Build.VERSION.SDK_INT >= 23 ? Build.VERSION.SECURITY_PATCH : "-"));
        rows.add(new InfoRow(getString(R.string.system_codename), Build.VERSION.CODENAME));
        rows.add(new InfoRow(getString(R.string.system_build), Build.DISPLAY));
        rows.add(new InfoRow(getString(R.string.system_fingerprint), Build.FINGERPRINT));
        rows.add(new InfoRow(getString(R.string.system_bootloader), Build.BOOTLOADER));
        // The os.version property of the runtime carries the kernel release string, so no file
        // under /proc needs to be read.
        rows.add(new InfoRow(getString(R.string.system_kernel), System.getProperty("os.version")));
        rows.add(new InfoRow(getString(R.string.system_java_vm),
                System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version")));
        // elapsedRealtime counts milliseconds since boot, sleep included; dividing by 1000 gives
        // whole seconds, which formatElapsedTime writes as H:MM:SS, e.g. 3 723 456 ms becomes 3723
        // s, shown as "1:02:03".
        rows.add(new InfoRow(getString(R.string.system_uptime),
                DateUtils.formatElapsedTime(SystemClock.elapsedRealtime() / 1000)));
        // 14 is the ClickListener kind given to the toolbar's back arrow; the list must be
        // complete here, as showRows hands this same list to the adapter.
        showRows(R.string.system, 14, rows);
    }
}
