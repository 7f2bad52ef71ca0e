package com.bralenor.hiddensettings.ui.activities;

import a6.e_2;

import adapters.InfoAdapter;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.bralenor.hiddensettings.R;

import databinding.NetworkInfoBinding;

import app.events.m_2;

import java.util.ArrayList;
import java.util.List;

import m2.k_2;
import m2.n_2;
import m2.o_2;
import m2.q_2;

import models.InfoRow;

import n2.h_2;

import s2.a_2;

import w2.g_2;
import w2.i_2;

/**
 * Shows one sensor's static properties and plots its readings on a line chart. The sensor is
 * chosen by its position in Activity_Sensors_Info.sensors, so that static list must be filled, in
 * the same order, before this activity starts.
 */
public class Activity_SensorFull_Info extends m_2 implements SensorEventListener {
    public int sensorTypeIndex;
    public InfoAdapter recyclerAdapter;
    public SensorManager sensorManager;
    public i_2 adView;

    public final ArrayList<InfoRow> infoItems = new ArrayList<>();
    public NetworkInfoBinding binding;
    public Thread updateThread;
    public boolean firstEvent = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_sensor_full_info, null, false);

        // Looks up the layout's views; the first one missing is reported
        int missingId = R.id.bottom_banner;
        RelativeLayout bottomBanner = (RelativeLayout) e_2.q(rootView, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.bottom_divider;
            View bottomDivider = e_2.q(rootView, R.id.bottom_divider);
            if (bottomDivider != null) {
                missingId = R.id.chart1;
                LineChart chart = (LineChart) e_2.q(rootView, R.id.chart1);
                if (chart != null) {
                    missingId = R.id.constraintBatteryImage;
                    ConstraintLayout batteryImage = (ConstraintLayout) e_2.q(rootView, R.id.constraintBatteryImage);
                    if (batteryImage != null) {
                        missingId = R.id.recycler_info;
                        RecyclerView recyclerInfo = (RecyclerView) e_2.q(rootView, R.id.recycler_info);
                        if (recyclerInfo != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) e_2.q(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                missingId = R.id.toolbarTitle;
                                TextView toolbarTitle = (TextView) e_2.q(rootView, R.id.toolbarTitle);
                                if (toolbarTitle != null) {
                                    missingId = R.id.top_banner;
                                    RelativeLayout topBanner = (RelativeLayout) e_2.q(rootView, R.id.top_banner);
                                    if (topBanner != null) {
                                        missingId = R.id.top_divider;
                                        View topDivider = e_2.q(rootView, R.id.top_divider);
                                        if (topDivider != null) {
                                            binding = new NetworkInfoBinding((ConstraintLayout) rootView, bottomBanner,
                                                    bottomDivider, chart, recyclerInfo, toolbar, toolbarTitle,
                                                    topDivider, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the ID of the last lookup tried, so the message names the first
        // view that was absent. batteryImage and topBanner must also exist, even though the
        // binding does not keep them.
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(binding.root);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adView = new i_2(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        binding.bottomBanner.removeAllViews();
        binding.bottomBanner.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The banner's width is 0 until its first layout pass, which has not run yet in onCreate,
        // so the screen width is used instead.
        float widthPixels = binding.bottomBanner.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates the result: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        g_2 adSize = g_2.a(this, adWidth);
        adView.setAdSize(adSize);
        w2.f_2 adRequest = new w2.f_2(new g2.f_2(18));
        adView.b(adRequest);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Falls back to index 0 when the extra is absent. An index outside the sensor list makes
        // get() throw.
        sensorTypeIndex = getIntent().getIntExtra("sensorstypekey", 0);

        binding.toolbarTitle.setText(Activity_Sensors_Info.sensors.get(sensorTypeIndex).getName());

        infoItems.add(new InfoRow(getResources().getString(R.string.sensortype), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getStringType() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.resolution), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getResolution() + " m/s"+((char) 178)));
        infoItems.add(new InfoRow(getResources().getString(R.string.power), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getPower() + " m/s"+((char) 178)));
        infoItems.add(new InfoRow(getResources().getString(R.string.Maximumrange), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getMaximumRange() + " m/s"+((char) 178)));
        infoItems.add(new InfoRow(getResources().getString(R.string.vendor), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getVendor() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.isdynamic), Activity_Sensors_Info.sensors.get(sensorTypeIndex).isDynamicSensor() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.iswakeup), Activity_Sensors_Info.sensors.get(sensorTypeIndex).isWakeUpSensor() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.reportingMode), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getReportingMode() + ""));
        recyclerAdapter = new InfoAdapter(infoItems,0);
        binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInfo.setAdapter(recyclerAdapter);

        binding.chart.getDescription().a = false;
        binding.chart.setTouchEnabled(false);
        binding.chart.setDragEnabled(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setBackgroundColor(Color.WHITE);
        n2.g_2 lineData = new n2.g_2();
        for (int i=0; i<lineData.i.size(); i++) {
            n2.e_2 set = (n2.e_2) lineData.i.get(i);
            set.b.clear();
            set.b.add(Color.WHITE);
        }
        binding.chart.setData(lineData);
        k_2 legend = binding.chart.getLegend();
        legend.k = m2.g_2.SQUARE;
        legend.e = Color.WHITE;
        n_2 xAxis = binding.chart.getXAxis();
        xAxis.e = (Color.WHITE);
        xAxis.o = (false);
        xAxis.z = (false);
        xAxis.a = (true);
        q_2 leftAxis = binding.chart.getAxisLeft();
        leftAxis.e = (Color.WHITE);
        leftAxis.o = (false);
        leftAxis.u = (true);
        leftAxis.v = (10f);
        // x is recomputed after every change to v or w so that it stays equal to their distance: v
        // 10 and w 0 give 10.
        leftAxis.x = Math.abs(leftAxis.v - leftAxis.w);
        leftAxis.t = (true);
        leftAxis.w = (0f);
        leftAxis.x = Math.abs(leftAxis.v - leftAxis.w);
        leftAxis.o = (true);
        q_2 rightAxis = binding.chart.getAxisRight();
        rightAxis.a = (false);
        binding.chart.getAxisLeft().o = (false);
        binding.chart.getXAxis().o = (false);
        binding.chart.setDrawBorders(false);

        if (updateThread != null) {
            updateThread.interrupt();
        }

        // Re-enables chart updates until the thread is interrupted
        updateThread = new Thread(() -> {
            // Only this loop sets firstEvent back to true, so onSensorChanged plots at most one
            // reading per 100 ms tick. Once this thread ends, at most one more reading is plotted.
            while (!Thread.currentThread().isInterrupted()) {
                firstEvent = true;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    // sleep() clears the interrupt flag when it throws, so the while test would
                    // not see the interrupt. Returning here is what ends the thread.
                    return;
                }
            }
        });
        updateThread.start();
    }


    /**
     * Builds the data set that the first plotted reading is added to. The set is drawn against the
     * left axis.
     */
    private n2.i_2 createSet() {
        n2.i_2 set = new n2.i_2();
        set.d = (o_2.LEFT);
        set.x = v2.g_2.c(3f);
        if (set.a == null) {
            set.a = new ArrayList<Integer>();
        }
        set.a.clear();
        set.a.add(-65281);

        set.e = (false);
        set.j = (false);
        set.E = (false);
        set.y = (h_2.CUBIC_BEZIER);
        set.D = (0.2f);
        return set;
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
        // No readings arrive while paused. onResume registers the listener again.
        sensorManager.unregisterListener(this);
        updateThread.interrupt();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
        // Uses the same list position as the title and the info rows, so all of them describe one
        // sensor.
        sensorManager.registerListener(this, Activity_Sensors_Info.sensors.get(sensorTypeIndex), SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public final void onSensorChanged(SensorEvent event) {

        // Readings that arrive while firstEvent is false are dropped, not queued.
        if (firstEvent) {
            n2.g_2 data = binding.chart.getData();

            if (data != null) {

                n2.i_2 set = (n2.i_2) data.c(0);
                ArrayList<r2.b_2> dataSets = data.i;

                // The set is created only when data has none at index 0. Later readings append to
                // that existing set.
                if (set == null) {

                    set = createSet();

                    data.b(set);
                    dataSets.add(set);
                }

                // Plots the first sensor value shifted up by 5, so readings from -5 to 5 land
                // between 0 and 10.
                n2.f_2 e = new n2.f_2(set.b(), event.values[0]+5);

                if (dataSets.size() > 0) {
                    n2.e_2 s = (n2.e_2) dataSets.get(0);
                    List<n2.f_2> yVals = s.o;
                    if (yVals == null) {
                        yVals = new ArrayList<n2.f_2>();
                    }

                    // s.s and s.r track the smallest and largest e.l seen so far; s.q and s.p do
                    // the same for e.j.
                    float yPos = e.l;
                    if (yPos < s.s) {
                        s.s = yPos;
                    }
                    if (yPos > s.r) {
                        s.r = yPos;
                    }

                    float xPos = e.j;
                    if (xPos < s.q)
                        s.q = xPos;
                    if (xPos > s.p)
                        s.p = xPos;

                    // data's bounds are widened only when the entry was actually added to yVals.
                    if (yVals.add(e)) {
                        o_2 axis = s.d;
                        if (data.a < e.j)
                            data.a = e.j;
                        if (data.b > e.j)
                            data.b = e.j;
                        if (data.c < e.l)
                            data.c = e.l;
                        if (data.d > e.l)
                            data.d = e.l;

                        if (axis == o_2.LEFT) {
                            if (data.e < e.j)
                                data.e = e.j;
                            if (data.f > e.j)
                                data.f = e.j;
                        } else {
                            if (data.g < e.j)
                                data.g = e.j;
                            if (data.h > e.j)
                                data.h = e.j;
                        }
                    }
                } else {
                    Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.");
                }

                data.a();
                binding.chart.d();

                // Caps the visible x range at 100 units, so older points scroll out of view as new
                // ones arrive.
                binding.chart.setVisibleXRangeMaximum(100);

                LineChart chart = binding.chart;
                float xValue = (float) data.d();


                o_2 axis = o_2.LEFT;
                v2.f_2 pts = chart.f(axis);

                a_2 anim = (a_2) a_2.q.b();
                anim.l = chart.A;
                anim.m = xValue;
                anim.n = 0.0f;
                anim.o = pts;
                anim.p = chart;

                if (chart.A.d > 0 && chart.A.c > 0)
                    chart.post(anim);
                else
                    chart.J.add(anim);

            }
            firstEvent = false;
        }

    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
