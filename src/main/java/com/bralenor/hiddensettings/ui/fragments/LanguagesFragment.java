/*
 * Builds the language picker screen and applies the chosen language. onCreateView inflates the
 * layout, looks up each required child view in order and wraps them in a binding. It then fills a
 * fixed list of ten language rows and hands it to a LanguageAdapter, with this fragment as the
 * click listener. When a row is tapped, onItemClick maps the row position to a language code and
 * passes it to LanguageSwitcher. It then finishes the host activity and starts MainActivity.
 */
package com.bralenor.hiddensettings.ui.fragments;

import views.ViewFinder;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.activities.MainActivity;

import app.events.ClickListener;

import java.util.ArrayList;

import models.InfoRow;

import listeners.ItemClickListener;

import adapters.LanguageAdapter;

import settings.LanguageSwitcher;

import databinding.LanguagesBinding;

public class LanguagesFragment extends Fragment implements ItemClickListener {
    /**
     * Points at binding.recycler once onCreateView succeeds; it is null before then.
     */
    public RecyclerView recyclerView;
    /**
     * Rebuilt on every onCreateView call, so a recreated view gets a fresh list in the same order.
     */
    public ArrayList<InfoRow> languages;
    public LanguagesBinding binding;

    /**
     * Either returns a fully built binding root or throws; no partially bound view is ever
     * returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_languages, container, false);
        // id always holds the id of the view currently being looked up. When any lookup returns
        // null, the exception at the end names that first missing view.
        int id = R.id.bottom_banner;
        RelativeLayout bottomBanner = ViewFinder.findChildViewById(root, R.id.bottom_banner);
        if (bottomBanner != null) {
            id = R.id.bottom_divider;
            View bottomDivider = ViewFinder.findChildViewById(root, R.id.bottom_divider);
            if (bottomDivider != null) {
                id = R.id.recyclerLanguages;
                RecyclerView recyclerView = ViewFinder.findChildViewById(root, R.id.recyclerLanguages);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.toolbarTitle;
                        TextView toolbarTitle = ViewFinder.findChildViewById(root, R.id.toolbarTitle);
                        if (toolbarTitle != null) {
                            id = R.id.top_banner;
                            RelativeLayout topBanner = ViewFinder.findChildViewById(root, R.id.top_banner);
                            if (topBanner != null) {
                                id = R.id.top_divider;
                                View topDivider = ViewFinder.findChildViewById(root, R.id.top_divider);
                                if (topDivider != null) {
                                    id = R.id.view;
                                    View view = ViewFinder.findChildViewById(root, R.id.view);
                                    if (view != null) {
                                        // Reached only after every lookup returned non-null. The
                                        // cast assumes the inflated root is a ConstraintLayout;
                                        // any other root type throws ClassCastException here.
                                        this.binding = new LanguagesBinding((ConstraintLayout) root, bottomBanner, bottomDivider, recyclerView, toolbar, toolbarTitle, topBanner, topDivider, view);
                                        this.recyclerView = this.binding.recycler;
                                        this.binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
                                        // The listener gets this fragment along with the value 15;
                                        // what the tap does is decided inside ClickListener.
                                        this.binding.toolbar.setNavigationOnClickListener(new ClickListener(15, this));
                                        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                        // Entry order must match the position branches in
                                        // onItemClick: position 0 is System Default and
                                        // position 9 is French. Adding or reordering entries means
                                        // updating both places.
                                        languages = new ArrayList<>();
                                        languages.add(new InfoRow("System Default"));
                                        languages.add(new InfoRow("English"));
                                        languages.add(new InfoRow("Arabic"));
                                        languages.add(new InfoRow("German"));
                                        languages.add(new InfoRow("Spanish"));
                                        languages.add(new InfoRow("Hindi"));
                                        languages.add(new InfoRow("Italian"));
                                        languages.add(new InfoRow("Japanese"));
                                        languages.add(new InfoRow("Korean"));
                                        languages.add(new InfoRow("French"));
                                        // Passing this as the ItemClickListener is what routes row
                                        // taps to onItemClick with the tapped position.
                                        LanguageAdapter languageAdapter = new LanguageAdapter(languages, requireActivity(), this);
                                        this.recyclerView.setAdapter(languageAdapter);
                                        return this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed. getResourceName turns the id still held in id into
        // its full resource name, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onItemClick(int position) {
        // A new switcher is made per tap, bound to the current activity.
        LanguageSwitcher languageSwitcher = new LanguageSwitcher(requireActivity());
        // Position 0, System Default, applies the device's language.
        if (position == 0) {
            // Resources.getSystem() gives the device configuration rather than the app's, so a
            // language the app applied earlier does not affect this. The language of the first
            // system locale is used, e.g. "en" when that locale is English (US).
            languageSwitcher.applyLanguage(Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage());
            // Every branch follows the same order: apply the language, finish the current
            // activity, then start a new MainActivity. The new instance builds its views after the
            // language has been applied.
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 1) {
            // Positions 1 to 9 pass fixed two-letter codes that match the list labels; for
            // example, position 3 is German and passes "de".
            languageSwitcher.applyLanguage("en");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 2) {
            languageSwitcher.applyLanguage("ar");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 3) {
            languageSwitcher.applyLanguage("de");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 4) {
            languageSwitcher.applyLanguage("es");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 5) {
            languageSwitcher.applyLanguage("hi");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 6) {
            languageSwitcher.applyLanguage("it");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 7) {
            languageSwitcher.applyLanguage("ja");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 8) {
            languageSwitcher.applyLanguage("ko");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        } else if (position == 9) {
            // French is the last entry. Any other position, such as 10 or -1, matches no branch,
            // so the tap changes nothing and the activity stays open.
            languageSwitcher.applyLanguage("fr");
            requireActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        }
    }
}
