/*
 * Opens the device information screen under Robolectric and checks its list of build facts against
 * android.os.Build, along with the hardware line shown above the list.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.ui.activities.Activity_Device_Info;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void listsTheTwelveBuildRows() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        // setup() takes the activity through create, start and resume, so the list and its header
        // are filled before anything is checked.
        Activity_Device_Info activity = Robolectric.buildActivity(Activity_Device_Info.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_info);
        // A RecyclerView makes no child views until it is measured and laid out; the 4000 px
        // height leaves room for all twelve rows, so getChildAt(11) is the last row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Model", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) list.getChildAt(1).findViewById(R.id.tvValue)).getText().toString());
        assertEquals(Build.HARDWARE, ((TextView) list.getChildAt(11).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("Hardware: " + Build.HARDWARE, ((TextView) activity.findViewById(R.id.chipSetName)).getText().toString());
    }
}
