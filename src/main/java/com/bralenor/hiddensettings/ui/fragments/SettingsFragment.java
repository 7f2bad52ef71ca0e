/*
 * Builds the settings menu: it inflates the layout, fails with a named exception if the list view
 * is absent, and fills a two-column grid with a theme entry, then the languages, share and rate
 * entries. The theme entry follows the stored "theme" value: light when none is stored, otherwise
 * whichever of light or dark the value contains. Clicks on the grid go to a
 * NavigationClickListener built with 1 and this fragment.
 */
package com.bralenor.hiddensettings.ui.fragments;

import views.ViewFinder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import app.overlay.NavigationClickListener;

import java.util.ArrayList;

import model.MenuItem;

import bindings.FragmentListBinding;

import adapters.InfoAdapter;

import settings.LanguageSwitcher;

public class SettingsFragment extends Fragment {

    public FragmentListBinding binding;
    public FragmentActivity activity;
    public LanguageSwitcher preferences;

    public InfoAdapter adapter;
    public ArrayList<MenuItem> items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        // id is kept only so the exception can name the missing view by its resource name instead
        // of a bare number.
        int id = R.id.recyclerSettings;
        RecyclerView list = ViewFinder.findChildViewById(root, R.id.recyclerSettings);
        if (list == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to FrameLayout, so the layout's top view must be one or this line
        // throws ClassCastException.
        binding = new FragmentListBinding((FrameLayout) root, list, 2);
        activity = requireActivity();
        Context context = requireActivity();
        preferences = new LanguageSwitcher(context);

        // The saved theme is only read when the switcher's preferences already hold one
        String theme = null;
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        if (sharedPreferences != null && sharedPreferences.contains("theme")) {
            // If the key exists but this file holds no string for it, getString returns null and
            // the light entry is used as the default.
            theme = context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE).getString("theme", null);
        }

        items = new ArrayList<MenuItem>();
        if (theme == null) {
        items.add(new MenuItem(activity.getResources().getString(R.string.lighttheme), R.drawable.ic_light_theme));
        } else {
            // Matching is by substring with light tested first, so "light_dark" shows the light
            // entry; a value with neither word adds no theme entry, leaving three items.
            if (theme.contains("light"))
                items.add(new MenuItem(activity.getResources().getString(R.string.lighttheme), R.drawable.ic_light_theme));
            else if (theme.contains("dark"))
                items.add(new MenuItem(activity.getResources().getString(R.string.darktheme), R.drawable.ic_dark_themee));
        }

        items.add(new MenuItem(activity.getResources().getString(R.string.languages), R.drawable.ic_translate));
        items.add(new MenuItem(activity.getResources().getString(R.string.shareapp), R.drawable.baseline_share_24));
        items.add(new MenuItem(activity.getResources().getString(R.string.rateapp), R.drawable.ic_like_rate));

        adapter = new InfoAdapter(items);
        // Two columns, so four entries make two rows and three make a row and a half.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.listener = new NavigationClickListener(1, this);
        return binding.root;

    }

}
