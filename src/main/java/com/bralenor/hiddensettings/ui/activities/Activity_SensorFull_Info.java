/*
 * Shows the details of one sensor, picked by index from the static list that Activity_Sensors_Info
 * fills, and plots its first reading live on a line chart. onCreate binds the layout, loads the
 * bottom banner, fills the info rows and sets up the chart with a fixed 0 to 10 left axis.
 * onResume registers this activity for the sensor's events and starts a thread that sets
 * firstEvent to true every 100 ms. onSensorChanged adds a point only while firstEvent is true and
 * then clears it, so the chart gains roughly one point per 100 ms at most, however fast events
 * arrive. onPause unregisters the listener and interrupts the thread.
 */
package com.bralenor.hiddensettings.ui.activities;

import views.ViewFinder;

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

import app.events.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.Legend;
import chartcomponents.HorizontalAxis;
import chartcomponents.AxisSide;
import chartcomponents.VerticalAxis;

import models.InfoRow;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.jobs.MoveViewJob;

import chartutils.Utils;
import chartutils.ValueTransformer;

import ads.AdSize;
import ads.AdBannerView;

/**
 * Receives readings through SensorEventListener; the listener is active only between onResume and
 * onPause.
 */
public class Activity_SensorFull_Info extends BaseActivity implements SensorEventListener {
    /**
     * Position into Activity_Sensors_Info.sensors, read from the "sensorstypekey" extra; 0 when
     * the extra is absent.
     */
    public int sensorTypeIndex;
    public InfoAdapter recyclerAdapter;
    public SensorManager sensorManager;
    public AdBannerView adView;

    /**
     * Rows shown by recyclerAdapter; filled once in onCreate and never changed afterwards.
     */
    public final ArrayList<InfoRow> infoItems = new ArrayList<>();
    public NetworkInfoBinding binding;
    /**
     * Replaced in each onResume; Android runs onResume before every onPause, so the interrupt in
     * onPause finds a thread.
     */
    public Thread updateThread;
    /**
     * Gate shared by updateThread and the sensor callback: true lets the next event add one chart
     * point, and onSensorChanged then sets it back to false.
     */
    public boolean firstEvent = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_sensor_full_info, null, false);

        // Looks up the layout's views; the first one missing is reported
        int missingId = R.id.bottom_banner;
        RelativeLayout bottomBanner = ViewFinder.findChildViewById(rootView, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.bottom_divider;
            View bottomDivider = ViewFinder.findChildViewById(rootView, R.id.bottom_divider);
            if (bottomDivider != null) {
                missingId = R.id.chart1;
                LineChart chart = ViewFinder.findChildViewById(rootView, R.id.chart1);
                if (chart != null) {
                    missingId = R.id.constraintBatteryImage;
                    ConstraintLayout batteryImage = ViewFinder.findChildViewById(rootView, R.id.constraintBatteryImage);
                    if (batteryImage != null) {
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
                                            // Reached only when every lookup above returned a
                                            // view; otherwise binding stays null and the check
                                            // below throws.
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
        if (binding == null) {
            // missingId still holds the id of the first lookup that returned null, e.g.
            // R.id.chart1 when both banner views exist but the chart does not.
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
        // getWidth is 0 until the container has been laid out, which is normal this early in
        // onCreate, so the full screen width is used instead.
        float widthPixels = binding.bottomBanner.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp for the adaptive banner: 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.ofWidth(this, adWidth);
        adView.setAdSize(adSize);
        ads.AdRequest adRequest = new ads.AdRequest(new adbuilder.AdRequestBuilder(18));
        adView.loadAd(adRequest);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Must be a valid position in Activity_Sensors_Info.sensors, or the get calls below throw.
        sensorTypeIndex = getIntent().getIntExtra("sensorstypekey", 0);

        binding.toolbarTitle.setText(Activity_Sensors_Info.sensors.get(sensorTypeIndex).getName());

        infoItems.add(new InfoRow(getResources().getString(R.string.sensortype), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getStringType() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.resolution), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getResolution() + " m/s"+((char) 178)));
        infoItems.add(new InfoRow(getResources().getString(R.string.power), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getPower() + " mA"));
        infoItems.add(new InfoRow(getResources().getString(R.string.Maximumrange), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getMaximumRange() + " m/s"+((char) 178)));
        infoItems.add(new InfoRow(getResources().getString(R.string.vendor), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getVendor() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.isdynamic), Activity_Sensors_Info.sensors.get(sensorTypeIndex).isDynamicSensor() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.iswakeup), Activity_Sensors_Info.sensors.get(sensorTypeIndex).isWakeUpSensor() + ""));
        infoItems.add(new InfoRow(getResources().getString(R.string.reportingMode), Activity_Sensors_Info.sensors.get(sensorTypeIndex).getReportingMode() + ""));
        // Rows are built before the adapter, which receives the same list.
        recyclerAdapter = new InfoAdapter(infoItems,0);
        binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInfo.setAdapter(recyclerAdapter);

        binding.chart.getDescription().enabled = false;
        binding.chart.setTouchEnabled(false);
        binding.chart.setDragEnabled(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setBackgroundColor(Color.WHITE);
        // Recolors the values of whatever data sets the new LineData holds; the plotted set itself
        // is added later by onSensorChanged.
        LineData lineData = new LineData();
        for (int i=0; i<lineData.dataSets.size(); i++) {
            DataSet set = lineData.dataSets.get(i);
            set.valueColors.clear();
            set.valueColors.add(Color.WHITE);
        }
        binding.chart.setData(lineData);
        Legend legend = binding.chart.getLegend();
        legend.shape = Legend.LegendForm.SQUARE;
        legend.textColor = Color.WHITE;
        HorizontalAxis xAxis = binding.chart.getXAxis();
        xAxis.textColor = (Color.WHITE);
        xAxis.drawGridLines = (false);
        xAxis.avoidFirstLastClipping = (false);
        xAxis.enabled = (true);
        VerticalAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.textColor = (Color.WHITE);
        leftAxis.drawGridLines = (false);
        leftAxis.customAxisMax = (true);
        // Fixed range 0 to 10; since onSensorChanged plots values[0] + 5, readings from -5 to 5
        // stay inside it.
        leftAxis.axisMaximum = (10f);
        // axisRange is recomputed after every change to axisMaximum or axisMinimum so that it stays
        // equal to their distance: 10 and 0 give 10.
        leftAxis.axisRange = Math.abs(leftAxis.axisMaximum - leftAxis.axisMinimum);
        leftAxis.customAxisMin = (true);
        leftAxis.axisMinimum = (0f);
        leftAxis.axisRange = Math.abs(leftAxis.axisMaximum - leftAxis.axisMinimum);
        leftAxis.drawGridLines = (true);
        VerticalAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.enabled = (false);
        // Overrides the true set a few steps earlier, so in the end neither the left axis nor the
        // x axis draws grid lines.
        binding.chart.getAxisLeft().drawGridLines = (false);
        binding.chart.getXAxis().drawGridLines = (false);
        binding.chart.setDrawBorders(false);
    }


    /**
     * Builds the only data set the chart plots: left axis, 3 dp magenta line drawn as a cubic
     * curve, with no circles, value labels or highlight. onSensorChanged calls it when the chart
     * has no set at index 0 yet.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet();
        set.axisDependency = (AxisSide.LEFT);
        set.lineWidth = Utils.convertDpToPixel(3f);
        // colors may be null on a new set, so a list is created before it is cleared and given the
        // single color.
        if (set.colors == null) {
            set.colors = new ArrayList<Integer>();
        }
        set.colors.clear();
        set.colors.add(Color.MAGENTA);

        set.highlightEnabled = (false);
        set.drawValues = (false);
        set.drawCircles = (false);
        set.mode = (LineDataSet.Mode.CUBIC_BEZIER);
        set.cubicIntensity = (0.2f);
        return set;
    }

    @Override
    public final void onDestroy() {
        // The banner is torn down before the activity's own cleanup runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // Stops events while paused; interrupting the thread stops it from re-arming firstEvent.
        sensorManager.unregisterListener(this);
        updateThread.interrupt();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Registers for the same sensor the info rows describe, at the normal delivery rate.
        sensorManager.registerListener(this, Activity_Sensors_Info.sensors.get(sensorTypeIndex), SensorManager.SENSOR_DELAY_NORMAL);

        // Started here, not in onCreate, because onPause ends it: the chart keeps updating after a
        // return to this screen.
        if (updateThread != null) {
            // Ends a previous thread that may still exist, so only one thread keeps resetting
            // firstEvent.
            updateThread.interrupt();
        }

        // Re-enables chart updates until the thread is interrupted
        updateThread = new Thread(() -> {
            // Ends when interrupted between sleeps; an interrupt during sleep is handled by the
            // catch below.
            while (!Thread.currentThread().isInterrupted()) {
                firstEvent = true;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    // Thread.sleep clears the interrupt flag when it throws, so the loop test
                    // would stay true; returning is what ends the thread.
                    return;
                }
            }
        });
        updateThread.start();
    }


    @Override
    public final void onSensorChanged(SensorEvent event) {

        if (firstEvent) {
            LineData data = binding.chart.getData();

            if (data != null) {

                // Null on the first event after onCreate, when the chart has no data set yet.
                LineDataSet set = data.getDataSetByIndex(0);
                ArrayList<LineDataSet> dataSets = data.dataSets;

                if (set == null) {

                    set = createSet();

                    // Bounds are taken from the new, still empty set before it joins the list.
                    data.calcMinMax(set);
                    dataSets.add(set);
                }

                // E.g. with 2 entries already and values[0] = 1.5, the new entry is (2, 6.5).
                Entry e = new Entry(set.getEntryCount(), event.values[0]+5);

                if (dataSets.size() > 0) {
                    DataSet s = dataSets.get(0);
                    List<Entry> yVals = s.entries;
                    if (yVals == null) {
                        yVals = new ArrayList<Entry>();
                    }

                    // s.xMin and s.xMax track the smallest and largest e.x seen so far; s.yMin and
                    // s.yMax do the same for e.y.
                    float xPos = e.x;
                    if (xPos < s.xMin) {
                        s.xMin = xPos;
                    }
                    if (xPos > s.xMax) {
                        s.xMax = xPos;
                    }

                    float yPos = e.y;
                    if (yPos < s.yMin)
                        s.yMin = yPos;
                    if (yPos > s.yMax)
                        s.yMax = yPos;

                    // Data-wide bounds, and the bounds of the axis the set depends on, grow only
                    // when the entry was really added; createSet puts the set on LEFT.
                    if (yVals.add(e)) {
                        AxisSide axis = s.axisDependency;
                        if (data.yMax < e.y)
                            data.yMax = e.y;
                        if (data.yMin > e.y)
                            data.yMin = e.y;
                        if (data.xMax < e.x)
                            data.xMax = e.x;
                        if (data.xMin > e.x)
                            data.xMin = e.x;

                        if (axis == AxisSide.LEFT) {
                            if (data.leftAxisMax < e.y)
                                data.leftAxisMax = e.y;
                            if (data.leftAxisMin > e.y)
                                data.leftAxisMin = e.y;
                        } else {
                            if (data.rightAxisMax < e.y)
                                data.rightAxisMax = e.y;
                            if (data.rightAxisMin > e.y)
                                data.rightAxisMin = e.y;
                        }
                    }
                } else {
                    Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.");
                }

                // Both the data and the chart are notified so the chart recomputes its bounds
                // before scrolling.
                data.notifyDataChanged();
                binding.chart.notifyDataSetChanged();

                // At about ten points a second, 100 x units show roughly the last ten seconds.
                binding.chart.setVisibleXRangeMaximum(100);

                LineChart chart = binding.chart;
                // Target x for the scroll: the entry count after adding, e.g. 3 once the third
                // point is in.
                float xValue = (float) data.getEntryCount();


                AxisSide axis = AxisSide.LEFT;
                ValueTransformer pts = chart.getTransformer(axis);

                // Takes a pooled job instead of allocating one on every event.
                MoveViewJob anim = MoveViewJob.pool.get();
                anim.viewPortHandler = chart.viewPortHandler;
                anim.xValue = xValue;
                anim.yValue = 0.0f;
                anim.transformer = pts;
                anim.view = chart;

                // Posted now if the chart has a size; otherwise it waits in chart.jobs until the
                // chart is laid out.
                if (chart.viewPortHandler.chartHeight > 0 && chart.viewPortHandler.chartWidth > 0)
                    chart.post(anim);
                else
                    chart.jobs.add(anim);

            }
            // Closes the gate even when data was null, so the next point waits for updateThread to
            // reopen it.
            firstEvent = false;
        }

    }

    /**
     * Accuracy changes do not affect the rows or the chart.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
