/*
 * Tests the camera permission flow of Activity_Camera_info when the permission is not granted. The
 * permission panel is shown and the pager hidden. A refusal that may still be asked again gives
 * only a toast. A refusal with no rationale left opens a dialog whose allow area launches this
 * app's details settings and closes the dialog. Results are passed by hand to
 * onRequestPermissionsResult, with the rationale flag set on the shadow package manager before
 * each one.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bralenor.hiddensettings.ui.activities.Activity_Camera_info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraPermissionTest {

    @Test
    public void withoutPermissionThePanelShowsAndRefusalsToastOrOfferSettings() {
        Activity_Camera_info activity = Robolectric.buildActivity(Activity_Camera_info.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeCameraPermission).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());

        // A refusal that may still be asked again: a toast only.
        activity.findViewById(R.id.btnPermission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        ShadowApplicationPackageManager packages = (ShadowApplicationPackageManager) shadowOf(activity.getPackageManager());
        // A true rationale flag marks a refusal that the user can still be asked about again.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The result is delivered by hand using the request code and permissions from the last
        // request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        // A permanent refusal: the rationale dialog, whose allow part opens the app's settings.
        activity.findViewById(R.id.btnPermission).performClick();
        request = shadowOf(activity).getLastRequestedPermission();
        // A false rationale flag after a denial is what sends the activity down the
        // permanent-refusal path.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rationalMesage),
                ((TextView) dialog.findViewById(R.id.messagetext)).getText().toString());
        // The allow area starts the settings screen and dismisses the dialog.
        dialog.findViewById(R.id.permissionAllowRel).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
        // Opening settings grants nothing, so the permission panel stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeCameraPermission).getVisibility());
    }
}
