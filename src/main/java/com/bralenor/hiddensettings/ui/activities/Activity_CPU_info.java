package com.bralenor.hiddensettings.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralenor.hiddensettings.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import models.InfoRow;

/**
 * Lists the processor: hardware, supported ABIs, number of cores and each core's current, minimum
 * and maximum frequency where the kernel lets them be read.
 */
public class Activity_CPU_info extends InfoListActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<InfoRow> rows = new ArrayList<>();
        rows.add(new InfoRow(getString(R.string.hardware), Build.HARDWARE));
        rows.add(new InfoRow(getString(R.string.cpu_abis), TextUtils.join(", ", Build.SUPPORTED_ABIS)));
        int cores = Runtime.getRuntime().availableProcessors();
        rows.add(new InfoRow(getString(R.string.cpu_cores), String.valueOf(cores)));
        for (int i = 0; i < cores; i++) {
            String dir = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/";
            String current = readMhz(dir + "scaling_cur_freq");
            String max = readMhz(dir + "cpuinfo_max_freq");
            // "current (min - max)", or "-" when the kernel does not let the core be read.
            rows.add(new InfoRow(getString(R.string.cpu_core, i), current.equals("-") && max.equals("-") ? "-"
                    : current + " (" + readMhz(dir + "cpuinfo_min_freq") + " - " + max + ")"));
        }
        showRows(R.string.cpu, 7, rows);
    }

    /**
     * Reads a frequency file (kHz) and gives it in MHz, or "-" when it cannot be read.
     */
    static String readMhz(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return Long.parseLong(reader.readLine().trim()) / 1000 + " MHz";
        } catch (IOException | RuntimeException e) {
            return "-";
        }
    }
}
