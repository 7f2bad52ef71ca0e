/*
 * Tests how Activity_Camera_info shows the characteristics of cameras registered with the shadow
 * CameraManager on a back page and a front page of a ViewPager. addCamera builds one camera's
 * characteristics, and rows turns the rows currently laid out in a list into "title=value|" text.
 * Camera "0" fills the back list and camera "1" the front list, and the bottom navigation and the
 * pager follow each other in both directions.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.ui.activities.Activity_Camera_info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraInfoTest {

    /**
     * Sets only the characteristics the screen reads: pixel-array size, flash, AF and scene modes,
     * one focal length, fixed antibanding modes and thumbnail sizes, plus JPEG and YUV output
     * sizes.
     */
    static void addCamera(String id, int w, int h, boolean flash, int[] afModes, int[] sceneModes, float focal) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(w, h));
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, afModes);
        s.set(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES, sceneModes);
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {focal});
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES, new int[] {0, 3});
        // The 0 x 0 thumbnail entry does not appear in the expected rows, and 320 x 240 is shown
        // as "240 x 320".
        s.set(CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES, new Size[] {new Size(0, 0), new Size(320, 240)});
        // The map holds HAL formats: JPEG is stored as BLOB (0x21); YUV_420_888 is the same number.
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(w, h)).addOutputSize(ImageFormat.YUV_420_888, new Size(1920, 1080)).build());
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera(id, c);
    }

    /**
     * Idles the looper first so the adapters have bound; only rows that are laid out are children,
     * so any row off screen is missing from the text.
     */
    static String rows(Activity_Camera_info activity, int recyclerId) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(recyclerId);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            text.append(((TextView) row.findViewById(R.id.tvTitle)).getText()).append('=')
                    .append(((TextView) row.findViewById(R.id.tvValue)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for every row to be laid out
    public void grantShowsBackCameraRowsAndTheFrontItemShowsTheFrontOnes() {
        // 4000 x 3000 is 12,000,000 pixels, shown as 12MP; camera "1" at 1920 x 1080 is 2,073,600
        // pixels, shown as 2MP.
        addCamera("0", 4000, 3000, true, new int[] {1, 4}, new int[] {0, 5}, 4.25f);
        addCamera("1", 1920, 1080, false, new int[] {0}, new int[] {1}, 2.5f);
        Activity_Camera_info activity = Robolectric.buildActivity(Activity_Camera_info.class).setup().get();

        activity.findViewById(R.id.btnPermission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The activity callback is called by hand with a grant, as the shadow does not deliver the
        // permission result itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        assertEquals(View.GONE, activity.findViewById(R.id.relativeCameraPermission).getVisibility());
        // AF modes {1, 4} show as "auto" and "continuous picture"; of scene modes {0, 5} only
        // "night" appears. JPEG and YUV sizes, like thumbnails, are printed height first.
        assertEquals("Resolution= 12MP(4000 X 3000)|Flash=true|Focus modes=auto\ncontinuous picture\n|"
                + "Scene modes=night\n|Focal length=4.25 mm|Antibanding modes=off\nauto\n|Thumbnail sizes=240 x 320\n|"
                + "Image resolutions (JPEG)=3000 x 4000\n|Video resolutions (YUV)=1080 x 1920\n|", rows(activity, R.id.backcamRecycler));

        activity.findViewById(R.id.frontCamera).performClick();
        // Picking the front item in the navigation moves the pager to page 1.
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
        assertTrue(rows(activity, R.id.frontcamRecycler).startsWith("Resolution= 2MP(1920 X 1080)|Flash=false|"
                + "Focus modes=off\n|Scene modes=face priority\n|Focal length=2.5 mm|"));

        activity.binding.viewpager.setCurrentItem(0);
        // Moving the pager back to page 0 selects the back item, so the link works both ways.
        assertEquals(R.id.backCamera, activity.binding.navigation.getSelectedItemId());
    }

    @Test
    public void missingCamerasLeaveTheirPagesEmpty() {
        // The permission is granted before launch, so the lists load without the permission panel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addCamera("0", 1920, 1080, false, new int[] {0}, new int[] {1}, 2.5f);
        Activity_Camera_info activity = Robolectric.buildActivity(Activity_Camera_info.class).setup().get();
        activity.findViewById(R.id.frontCamera).performClick();
        // With a single camera the front page has no rows.
        assertEquals("", rows(activity, R.id.frontcamRecycler));   // one camera: no front one

        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).removeCamera("0");
        // After the last camera is removed, a freshly started activity shows no back-camera rows
        // either.
        assertEquals("", rows(Robolectric.buildActivity(Activity_Camera_info.class).setup().get(), R.id.backcamRecycler));
    }
}
