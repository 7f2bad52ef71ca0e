/*
 * Shows camera information in a ViewPager2 only once the CAMERA permission is held, with a bottom
 * banner ad. onCreate finds every view through requireView, wires toolbar back navigation,
 * attaches and loads the banner, and creates the pager adapter; it attaches the adapter right away
 * only if permission is already granted, otherwise it shows a permission panel. A grant can arrive
 * by two routes, the permissionLauncher callback and onRequestPermissionsResult, and both hide the
 * panel, show the pager and attach the same adapter. The banner's pause, resume and destroy are
 * tied to the activity's own lifecycle callbacks.
 */
package com.bralenor.hiddensettings.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.activity.result.contract.ActivityResultContracts;

import views.ViewFinder;

import databinding.ActivityCameraInfoBinding;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bralenor.hiddensettings.R;

import app.events.BaseActivity;
import appbase.ItemSelectedListener;

import adbuilder.AdRequestBuilder;

import listeners.ActionClickListener;
import listeners.CameraPageCallback;

import adapters.PagerAdapter;

import ads.AdSize;
import ads.AdRequest;
import ads.AdBannerView;

public class Activity_Camera_info extends BaseActivity {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the callback reads binding and pagerAdapter, which only
     * exist after onCreate, and on denial it changes nothing.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    this.binding.relativeCameraPermission.setVisibility(View.GONE);
                    this.binding.viewpager.setVisibility(View.VISIBLE);
                    this.binding.viewpager.setAdapter(this.pagerAdapter);
                }
            });

    /**
     * Holds the views found in onCreate; null until onCreate runs.
     */
    public ActivityCameraInfoBinding binding;
    public PagerAdapter pagerAdapter;
    public AdBannerView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout is attached only by setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_camera_info, null, false);
        // Every view goes through requireView, so a missing id fails here at startup with a
        // NullPointerException naming the resource, instead of failing later on first use.
        binding = new ActivityCameraInfoBinding((ConstraintLayout) root,
                (RelativeLayout) requireView(root, R.id.bottom_banner),
                requireView(root, R.id.bottom_divider),
                (Button) requireView(root, R.id.btnPermission),
                (BottomNavigationView) requireView(root, R.id.navigation),
                (RelativeLayout) requireView(root, R.id.relativeCameraPermission),
                (TextView) requireView(root, R.id.textPermission),
                (Toolbar) requireView(root, R.id.toolbar),
                (TextView) requireView(root, R.id.toolbarTitle),
                (RelativeLayout) requireView(root, R.id.top_banner),
                requireView(root, R.id.top_divider),
                (ViewPager2) requireView(root, R.id.viewpager));
        // Requests dark status bar icons so they stay visible on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(binding.root);

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(v -> this.finish());


        adView = new AdBannerView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears whatever the layout placed in the container so the banner is its only child.
        binding.bottomBanner.removeAllViews();
        binding.bottomBanner.addView(adView);
        // At this point in onCreate the container has not been laid out, so its width is normally
        // 0 and getAdSize falls back to the screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder(18));
        adView.loadAd(adRequest);

        // Created regardless of permission so both grant paths can attach this same instance
        // later.
        pagerAdapter = new PagerAdapter(this);

        int isCameraPermission = (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) ? 1 : 0;

        // With permission, the pager keeps the visibility it has in the layout and only gets its
        // adapter; without it, the pager is hidden and the permission panel is shown instead.
        if (isCameraPermission == 1) {
            binding.relativeCameraPermission.setVisibility(View.GONE);
            binding.viewpager.setAdapter(pagerAdapter);
        } else {
            binding.viewpager.setVisibility(View.GONE);
            binding.relativeCameraPermission.setVisibility(View.VISIBLE);
        }

        binding.btnPermission.setOnClickListener(new ActionClickListener(this, 1));

        // Registers a page-change callback on the pager
        binding.viewpager.registerOnPageChangeCallback(new CameraPageCallback(this));

        binding.navigation.setOnItemSelectedListener(new ItemSelectedListener(24, this));
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = binding.bottomBanner.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp, and the cast truncates: 1080 px at density 2.75
        // gives 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.ofWidth(this, adWidth);
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read, since CAMERA is the only permission handled here; an
        // empty array, as from a cancelled request, matches neither branch and changes nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding.relativeCameraPermission.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.VISIBLE);
            binding.viewpager.setAdapter(pagerAdapter);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // After a denial, true means the system can still prompt again, so a short toast is
            // enough; false generally means it will not prompt again, so a dialog offers the app's
            // settings page instead.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            } else {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                // The content view is passed only for layout parameters; with false the view is
                // not attached, and setView gives it to the dialog.
                View rationView = LayoutInflater.from(this).inflate(R.layout.rationale2, findViewById(android.R.id.content), false);
                alertDialog.setView(rationView);
                TextView message = rationView.findViewById(R.id.messagetext);
                message.setText(getResources().getString(R.string.rationalMesage));
                AlertDialog dialog = alertDialog.create();
                // A transparent window background lets the inflated layout's own background define
                // the dialog's look.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                RelativeLayout clickAllow = rationView.findViewById(R.id.permissionAllowRel);
                RelativeLayout clickDeny = rationView.findViewById(R.id.permissionDenyRel);
                clickAllow.setOnClickListener(v -> {
                    // Opens this app's details page in system settings; FLAG_ACTIVITY_NO_HISTORY
                    // keeps that screen out of the back stack once the user leaves it.
                    Intent intent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:"+ Activity_Camera_info.this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    Activity_Camera_info.this.startActivity(intent);
                    dialog.dismiss();
                });
                clickDeny.setOnClickListener(v -> {
                    dialog.dismiss();
                });

            }
        }
    }

    /**
     * Finds a required child view, failing with the view's resource name when it is missing.
     */
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // The resource name is looked up only on failure, to build the message;
            // getResourceName itself throws if the id is unknown.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
