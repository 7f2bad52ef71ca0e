package com.bralenor.hiddensettings.ui.fragments;

import views.ViewFinder;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import com.bralenor.hiddensettings.ui.activities.Activity_Bluetooth_info;

import app.events.ClickListener;
import app.overlay.NavigationClickListener;
import app.ui.listeners.DialogButtonListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import model.MenuItem;

import bindings.FragmentListBinding;

import adapters.InfoAdapter;

public class ToolsFragment extends Fragment {
    public FragmentListBinding binding;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public Context context;

    public InfoAdapter adapter;
    public ArrayList<MenuItem> items;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored. Any other context leaves the field null, and the
        // creation method below then fails on its first preferences read. With a stored language,
        // that method replaces it with a context localized to it.
        if (context instanceof Activity) {
            this.context = context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
        String language = null;
        // Without a stored language, the titles below come from the unmodified Activity context.
        if (sharedPreferences != null && sharedPreferences.contains("language")) {
            language = context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE).getString("language", null);
        }
        if (language != null) {
            // The stored string is taken as a language code. Locale.setDefault changes the
            // process-wide default, so formatting elsewhere in the app follows it too.
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            // A copy of the activity's configuration is changed, so the activity's own resources
            // keep their locale.
            Configuration configuration = new Configuration(requireActivity().getResources().getConfiguration());
            configuration.setLocale(locale);
            // The menu titles below are read through this localized context.
            context = requireActivity().createConfigurationContext(configuration);
        }
        // Insertion order is display order in the grid.
        items = new ArrayList<MenuItem>();
        items.add(new MenuItem(context.getResources().getString(R.string.device), R.drawable.ic_device));
        items.add(new MenuItem(context.getResources().getString(R.string.system), R.drawable.ic_system));
        items.add(new MenuItem(context.getResources().getString(R.string.display), R.drawable.ic_display));
        items.add(new MenuItem(context.getResources().getString(R.string.camera), R.drawable.ic_camera));
        items.add(new MenuItem(context.getResources().getString(R.string.battery), R.drawable.ic_batery_tools));
        items.add(new MenuItem(context.getResources().getString(R.string.sensor), R.drawable.ic_sensors_tools));
        items.add(new MenuItem(context.getResources().getString(R.string.blutooth), R.drawable.ic_blutooth_tools));
        items.add(new MenuItem(context.getResources().getString(R.string.network), R.drawable.ic_network));
        items.add(new MenuItem(context.getResources().getString(R.string.cpu), R.drawable.ic_cpu));
        items.add(new MenuItem(context.getResources().getString(R.string.storage), R.drawable.ic_storage));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        // id is kept only so the exception can name the missing view by its resource name.
        int id = R.id.recyclertools;
        RecyclerView list = ViewFinder.findChildViewById(root, R.id.recyclertools);
        if (list == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root must be a FrameLayout for this cast to succeed.
            binding = new FragmentListBinding((FrameLayout) root, list, 3);
            // Result launchers may only be registered before the fragment has been created
            this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
            return binding.root;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.adapter = new InfoAdapter(items);
        // Two columns, so the ten entries fill five rows.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new NavigationClickListener(2, this);
    }

    @Override
    public final void onDetach() {
        // Only delegates; the context field keeps its last value after detaching.
        super.onDetach();
    }

    /**
     * Opens the Bluetooth screen once both permissions are granted. After a refusal a dialog
     * offers to ask again, to cancel, or to open this app's settings page.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        // An empty map, as when the request is dismissed without an answer, counts as a refusal.
        // For example, {CONNECT: true, SCAN: false} shows the dialog instead of opening the
        // screen.
        if (!result.isEmpty() && !result.containsValue(false)) {
            // The stored context only names the package for this explicit intent; the fragment
            // itself launches it.
            startActivity(new Intent(context, Activity_Bluetooth_info.class));
            return;
        }
        // No parent is passed because the dialog supplies the container for this view.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bluetooth_permission, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(dialogView).create();
        // The allow and cancel buttons share one listener class, told apart by the number passed
        // last.
        dialogView.findViewById(R.id.btnAllow).setOnClickListener(new DialogButtonListener(this, dialog, 0));
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogButtonListener(this, dialog, 1));
        dialogView.findViewById(R.id.btnSettings).setOnClickListener(new ClickListener(16, this));
        dialog.show();
    }

    /**
     * These two are the runtime Bluetooth permissions introduced in Android 12. As a field
     * initializer, the array is filled at construction regardless of where it is declared.
     */
    public final String[] permissions = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
}
