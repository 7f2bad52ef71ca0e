/*
 * Registers three shadow sensors, then checks that the sensors list shows them and that a tap
 * opens the detail screen for that row. It also checks that the detail screen lists eight
 * properties and plots incoming readings. tapSensor is shared: the intent it returns starts the
 * detail screen. Native graphics mode lets the chart be drawn into a real bitmap, so pixels of its
 * axis, data line and labels can be inspected.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.ui.activities.Activity_SensorFull_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Sensors_Info;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorsTest {

    private SensorManager manager;
    /**
     * This order matches the names given in installSensors and the order the list rows show.
     */
    private final Sensor[] sensors = {ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
            ShadowSensor.newInstance(Sensor.TYPE_LIGHT), ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)};

    @Before
    public void installSensors() {
        manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        String[] names = {"Accelerometer", "Light", "Proximity"};
        for (int i = 0; i < sensors.length; i++) {
            shadowOf(sensors[i]).setName(names[i]);
            shadowOf(manager).addSensor(sensors[i]);
        }
    }

    /** Opens the sensors list and taps the row at position; returns the intent it starts. */
    private Intent tapSensor(int position) {
        Activity_Sensors_Info list = Robolectric.buildActivity(Activity_Sensors_Info.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_info);
        // Measure and layout make the RecyclerView create row views that can be read and clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Light", ((TextView) rows.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        rows.getChildAt(position).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void listTapOpensThatSensor() {
        Intent next = tapSensor(2);
        assertEquals(Activity_SensorFull_Info.class.getName(), next.getComponent().getClassName());
        // The extra carries the row position, 2, not the proximity sensor's type constant.
        assertEquals(2, next.getIntExtra("sensorstypekey", -1));
    }

    @Test
    public void detailShowsPropertiesAndPlotsReadings() throws Exception {
        ActivityController<Activity_SensorFull_Info> controller =
                Robolectric.buildActivity(Activity_SensorFull_Info.class, tapSensor(2)).setup();
        Activity_SensorFull_Info detail = controller.get();
        assertEquals("Proximity", ((TextView) detail.findViewById(R.id.toolbarTitle)).getText().toString());
        // recyclerAdapter holds the eight property rows of the chosen sensor.
        assertEquals(8, detail.recyclerAdapter.getItemCount());

        float[] readings = {-5f, 0f, 5f, 2f};
        for (int i = 0; i < readings.length; i++) {
            if (i == 3) {
                controller.pause().resume(); // plotting goes on after a return to the screen
            }
            // Thread.sleep moves the real clock between events, which idling the looper does not.
            Thread.sleep(150);
            shadowOf(manager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensors[2]).setValues(new float[] {readings[i]}).build());
            // Idling runs the posted work, so each event reaches the chart before the next is
            // sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        LineChart chart = detail.findViewById(R.id.chart1);
        LineDataSet set = chart.getData().getDataSetByIndex(0);
        assertEquals(4, set.getEntryCount());
        assertEquals(5f, set.entries.get(1).y, 0f);
        // x counts points by arrival, 0 to 3, so the fourth reading, sent after the pause and
        // resume, lands at x 3.
        assertEquals(3f, set.entries.get(3).x, 0f);

        // A picture of the chart at its laid-out size: left axis line, data line, x labels.
        Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(picture));
        RectF content = chart.viewPortHandler.contentRect;
        // A non-white pixel at the left edge of the content area, halfway down, is the left axis
        // line.
        assertNotEquals(Color.WHITE, picture.getPixel((int) content.left, (int) content.centerY()));
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        // Magenta is looked for anywhere in the picture, as the colour of the data line.
        assertTrue(Arrays.stream(pixels).anyMatch(c -> c == Color.MAGENTA));
        // Index of the first pixel in the row two below the content rect, where the x-axis labels
        // are drawn; any non-white pixel from there on counts.
        int labelsStart = ((int) content.bottom + 2) * picture.getWidth();
        assertTrue(Arrays.stream(pixels, labelsStart, pixels.length).anyMatch(c -> c != Color.WHITE));
    }
}
