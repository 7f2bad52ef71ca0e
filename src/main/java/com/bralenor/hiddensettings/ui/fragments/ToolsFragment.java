package com.bralenor.hiddensettings.ui.fragments;

import views.ViewFinder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.e_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.o_2;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import app.overlay.NavigationClickListener;

import c.a_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import model.MenuItem2;

import bindings.CameraInfoBinding;

import adapters.InfoAdapter;

/**
 * Tools screen. The ten tool entries are built when the fragment is created and are bound to the
 * grid only once its view exists.
 */
public class ToolsFragment extends Fragment {
    public CameraInfoBinding binding;
    public e_2 permissionLauncher;
    public Context context;

    public InfoAdapter adapter;
    public ArrayList<MenuItem2> items;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored. Any other context leaves the field null, and the
        // creation method below then fails on its first preferences read.
        if (context instanceof Activity) {
            this.context = context;
        }
    }

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        SharedPreferences sharedPreferences = context.getSharedPreferences("appSharedPreferences", 0);
        String language = null;
        if (sharedPreferences != null && sharedPreferences.contains("language")) {
            language = context.getSharedPreferences("appSharedPreferences", 0).getString("language", null);
        }
        // Locale.setDefault changes the default for the whole process, not just this fragment. The
        // stored value is used as a language code, e.g. "de".
        if (language != null) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(S().getResources().getConfiguration());
            configuration.setLocale(locale);
            S().createConfigurationContext(configuration);
        }
        // The list is filled before any view exists. The view-created method below passes it to
        // the adapter, so this method must run first.
        items = new ArrayList<MenuItem2>();
        items.add(new MenuItem2(context.getResources().getString(R.string.device), R.drawable.ic_device));
        items.add(new MenuItem2(context.getResources().getString(R.string.system), R.drawable.ic_system));
        items.add(new MenuItem2(context.getResources().getString(R.string.display), R.drawable.ic_display));
        items.add(new MenuItem2(context.getResources().getString(R.string.camera), R.drawable.ic_camera));
        items.add(new MenuItem2(context.getResources().getString(R.string.battery), R.drawable.ic_batery_tools));
        items.add(new MenuItem2(context.getResources().getString(R.string.sensor), R.drawable.ic_sensors_tools));
        items.add(new MenuItem2(context.getResources().getString(R.string.blutooth), R.drawable.ic_blutooth_tools));
        items.add(new MenuItem2(context.getResources().getString(R.string.network), R.drawable.ic_network));
        items.add(new MenuItem2(context.getResources().getString(R.string.cpu), R.drawable.ic_cpu));
        items.add(new MenuItem2(context.getResources().getString(R.string.storage), R.drawable.ic_storage));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        // i is kept only so the exception can name the missing view by its resource name.
        int i = R.id.recyclertools;
        RecyclerView list = (RecyclerView) ViewFinder.find(root, R.id.recyclertools);
        if (list == null) {
            String missingId = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            binding = new CameraInfoBinding((FrameLayout) root, list, 3);
            a_2 contract = new a_2();
            o_2 callback = new o_2(this);
            o_2 launcher =
                    new o_2(this);
            // The same holder is passed to both the registration step and the launcher, so the two
            // share one reference.
            AtomicReference ref = new AtomicReference();
            // Result launchers may only be registered before the fragment has been created
            if (this.j > 1) {
                throw new IllegalStateException("Fragment " + this
                        + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
            } else {
                this.R(new s_2(this, launcher, ref, contract, callback));
                e_2 resultLauncher = new e_2(this, ref, contract, 2);
                this.permissionLauncher = resultLauncher;
                View rootView = binding.root;
                return rootView;
            }
        }
    }

    @Override
    public final void O(View view) {
        // This depends on items already being filled by the creation method. Each time a view is
        // attached, a new adapter is built.
        this.adapter = new InfoAdapter(items);
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(2));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new NavigationClickListener(2, this);
    }

    @Override
    public final void F() {
        this.M = true;
    }

    /**
     * Both are Bluetooth runtime permissions that were added in Android 12 (API 31).
     */
    public final String[] permissions = {"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
}
