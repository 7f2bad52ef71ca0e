/*
 * Hosts a navigation fragment container and, on first creation only, navigates it to the languages
 * screen. onCreate inflates the container layout, fails fast if fragment_container is absent, sets
 * the layout as content, then takes the NavController from the NavHostFragment in that container.
 */
package com.bralenor.hiddensettings.ui.activities;

import androidx.navigation.NavController;

import views.ViewFinder;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.events.BaseActivity;

import com.bralenor.hiddensettings.R;

public class Activity_Language_info extends BaseActivity {

        public NavController navController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View view = getLayoutInflater().inflate(R.layout.activity_test_container, null, false);
        if (ViewFinder.findChildViewById(view, R.id.fragment_container) == null) {
            String resourceName = view.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) view);

        // Looked up by the container id once the layout is the content view; the cast requires
        // that fragment to be a NavHostFragment, and the controller is stored for the navigate
        // call below.
        NavController controller = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getNavController();
        if (controller == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        this.navController = controller;

        getIntent().getStringExtra("key");
        // Opens the languages destination with no arguments. A recreated activity gets its
        // restored back stack instead.
        if (savedInstanceState == null) {
            navController.navigate(R.id.languagesFragment, null);
        }

    }
}
