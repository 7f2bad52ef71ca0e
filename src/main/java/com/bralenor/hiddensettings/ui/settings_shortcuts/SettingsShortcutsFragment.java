/*
 * Builds the screen that lists Android system settings pages as searchable shortcuts. onCreateView
 * inflates the layout, looks up four child views by ID, wraps them with the root in a binding
 * object, and fills a list of shortcut models whose entries depend on the running API level. Each
 * entry carries a label, an icon, a settings intent action string and a description. The list goes
 * to an adapter shown in a vertical RecyclerView, and a text watcher built with this fragment is
 * attached to the search field last. The binding, shortcuts and adapter fields are only set once
 * onCreateView succeeds, so they are null before the first successful call.
 */
package com.bralenor.hiddensettings.ui.settings_shortcuts;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;

import views.ViewFinder;

import listeners.SearchTextWatcher;

import databinding.FragmentSettingsShortcutsBinding;

import adapters.LanguageAdapter;

import ui.shortcuts.ShortcutDataModel;

/**
 * Holds its state in public fields rather than locals, so code given a reference to this fragment,
 * such as the search watcher, can reach the list, the adapter and the views through the fragment
 * itself.
 */
public class SettingsShortcutsFragment extends Fragment {

    /**
     * Rebuilt from scratch on every onCreateView call, in insertion order, which is roughly
     * alphabetical by action name. Its size depends on the API level; the version gates below are
     * where that size is decided.
     */
    public ArrayList<ShortcutDataModel> shortcuts;

    /**
     * Assigned only on the success path of onCreateView, after all four lookups return non-null.
     * If a lookup fails, the method throws before reaching the assignment, so this field keeps
     * whatever value an earlier call left in it.
     */
    public FragmentSettingsShortcutsBinding binding;

    /**
     * Created in onCreateView after the shortcuts list is complete, and attached to the
     * RecyclerView in the same call. A new adapter replaces the old one each time the view is
     * recreated.
     */
    public LanguageAdapter adapter;
    /**
     * Does no setup of its own. All list and view work happens in onCreateView, so every time the
     * view is recreated the list, the adapter and the watcher are rebuilt. The final modifier
     * stops subclasses from overriding this method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Fragment requires the super call here; leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);


    }

    /**
     * Returns the inflated root once all four required child views are found, and throws
     * otherwise. The views are checked one at a time in nested ifs, so the first missing one ends
     * the chain. The return value is the same object inflated at the start, cast to LinearLayout.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container supplies the parent's layout parameters for the root. Passing false
        // for attachToRoot leaves attaching to the fragment machinery, which adds the returned
        // view itself.
        View view =
                inflater.inflate(R.layout.fragment_settings_shortcuts, container, false);
        // id always holds the ID currently being looked up. If a lookup returns null, the final
        // throw names that view, for example "...:id/rvShortcut". Each assignment has to come
        // before its lookup, or the message would blame the wrong view.
        int id = R.id.et_search;
        // The nested lookups all hinge on a non-null result. A null at any level falls out of
        // every enclosing if to the throw at the end, with id still naming the view that failed.
        EditText etSearch = ViewFinder.findChildViewById(view, R.id.et_search);
        if (etSearch != null) {
            id = R.id.ivSearch;
            ImageView ivSearch = ViewFinder.findChildViewById(view, R.id.ivSearch);
            if (ivSearch != null) {
                id = R.id.rlSearch;
                RelativeLayout rlSearch = ViewFinder.findChildViewById(view, R.id.rlSearch);
                if (rlSearch != null) {
                    id = R.id.rvShortcut;
                    RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.rvShortcut);
                    if (recyclerView != null) {
                        // The cast assumes the layout's root element is a LinearLayout; any other
                        // root type throws ClassCastException here rather than the
                        // NullPointerException below.
                        binding = new FragmentSettingsShortcutsBinding((LinearLayout) view, etSearch, ivSearch, rlSearch, recyclerView);

                        // The list has 55 unconditional entries plus 13 that depend on the API
                        // level. Worked counts from the gates below: API 25 gives 55 rows, API 26
                        // or 27 gives 60, API 28 gives 62, API 29 gives 65 because the API 28-only
                        // entry drops out, and API 30 or newer gives 67.
                        shortcuts = new ArrayList<>();
                        // Each entry passes, in this order, the localized label, an icon drawable,
                        // the settings action string and a localized description. The label and
                        // description both come from string resources keyed by the action name.
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_ACCESSIBILITY_SETTINGS), R.drawable.ic_fluent_accessibility_28_filled, Settings.ACTION_ACCESSIBILITY_SETTINGS, getString(R.string.desc_ACTION_ACCESSIBILITY_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_ADD_ACCOUNT), R.drawable.add_account, Settings.ACTION_ADD_ACCOUNT, getString(R.string.desc_ACTION_ADD_ACCOUNT)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_AIRPLANE_MODE_SETTINGS), R.drawable.airplane, Settings.ACTION_AIRPLANE_MODE_SETTINGS, getString(R.string.desc_ACTION_AIRPLANE_MODE_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APN_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_APN_SETTINGS, getString(R.string.desc_ACTION_APN_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APPLICATION_DETAILS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, getString(R.string.desc_ACTION_APPLICATION_DETAILS_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), R.drawable.developer, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, getString(R.string.desc_ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APPLICATION_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_APPLICATION_SETTINGS, getString(R.string.desc_ACTION_APPLICATION_SETTINGS)));
                        // Entries behind a version gate are added only when the running API level
                        // is high enough. This keeps screens that an older system lacks out of the
                        // list; when a gate fails, that row is simply absent.
                        if (Build.VERSION.SDK_INT >= 29) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS), R.drawable.notification_bubble, Settings.ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS, getString(R.string.desc_ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS)));
                        }
                        // Needs API 26 or newer. This and the other API 26 gates add five rows in
                        // total, which is the jump from 55 to 60 in the counts above.
                        if (Build.VERSION.SDK_INT >= 26) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APP_NOTIFICATION_SETTINGS), R.drawable.bell, Settings.ACTION_APP_NOTIFICATION_SETTINGS, getString(R.string.desc_ACTION_APP_NOTIFICATION_SETTINGS)));
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The action is written as a literal string rather than a Settings
                            // constant. The same applies to several other gated entries below, so
                            // their availability rests only on the version check here.
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APP_SEARCH_SETTINGS), R.drawable.search, "android.settings.APP_SEARCH_SETTINGS", getString(R.string.desc_ACTION_APP_SEARCH_SETTINGS)));
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_APP_USAGE_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_APP_USAGE_SETTINGS, getString(R.string.desc_ACTION_APP_USAGE_SETTINGS)));
                        }
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_BATTERY_SAVER_SETTINGS), R.drawable.battery, Settings.ACTION_BATTERY_SAVER_SETTINGS, getString(R.string.desc_ACTION_BATTERY_SAVER_SETTINGS)));
                        // Needs API 30 or newer; this entry and the condition provider entry below
                        // are the two rows that only API 30 and later add.
                        if (Build.VERSION.SDK_INT >= 30) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_BIOMETRIC_ENROLL), R.drawable.biometric, Settings.ACTION_BIOMETRIC_ENROLL, getString(R.string.desc_ACTION_BIOMETRIC_ENROLL)));
                        }
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_BLUETOOTH_SETTINGS), R.drawable.ic_fluent_bluetooth_28_filled, Settings.ACTION_BLUETOOTH_SETTINGS, getString(R.string.desc_ACTION_BLUETOOTH_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_CAPTIONING_SETTINGS), R.drawable.closed_caption, Settings.ACTION_CAPTIONING_SETTINGS, getString(R.string.desc_ACTION_CAPTIONING_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_CAST_SETTINGS), R.drawable.ic_fluent_cast_28_filled, Settings.ACTION_CAST_SETTINGS, getString(R.string.desc_ACTION_CAST_SETTINGS)));
                        if (Build.VERSION.SDK_INT >= 30) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_CONDITION_PROVIDER_SETTINGS), R.drawable.do_not_disturb, "android.settings.ACTION_CONDITION_PROVIDER_SETTINGS", getString(R.string.desc_ACTION_CONDITION_PROVIDER_SETTINGS)));
                        }

                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_DATA_ROAMING_SETTINGS), R.drawable.ic_fluent_data_usage_24_filled, Settings.ACTION_DATA_ROAMING_SETTINGS, getString(R.string.desc_ACTION_DATA_ROAMING_SETTINGS)));

                        // Needs API 28 or newer, so it stays in the list on every later version as
                        // well.
                        if (Build.VERSION.SDK_INT >= 28) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_DATA_USAGE_SETTINGS), R.drawable.ic_fluent_data_usage_24_filled, Settings.ACTION_DATA_USAGE_SETTINGS, getString(R.string.desc_ACTION_DATA_USAGE_SETTINGS)));
                        }
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_DATE_SETTINGS), R.drawable.date, Settings.ACTION_DATE_SETTINGS, getString(R.string.desc_ACTION_DATE_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_DEVICE_INFO_SETTINGS), R.drawable.cellphone_information, Settings.ACTION_DEVICE_INFO_SETTINGS, getString(R.string.desc_ACTION_DEVICE_INFO_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_DISPLAY_SETTINGS), R.drawable.ic_fluent_phone_link_setup_24_filled, Settings.ACTION_DISPLAY_SETTINGS, getString(R.string.desc_ACTION_DISPLAY_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_DREAM_SETTINGS), R.drawable.screensaver, Settings.ACTION_DREAM_SETTINGS, getString(R.string.desc_ACTION_DREAM_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_FINGERPRINT_ENROLL), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_FINGERPRINT_ENROLL, getString(R.string.desc_ACTION_FINGERPRINT_ENROLL)));

                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_HARD_KEYBOARD_SETTINGS), R.drawable.keyboard, Settings.ACTION_HARD_KEYBOARD_SETTINGS, getString(R.string.desc_ACTION_HARD_KEYBOARD_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_HOME_SETTINGS), R.drawable.ic_fluent_home_28_filled, Settings.ACTION_HOME_SETTINGS, getString(R.string.desc_ACTION_HOME_SETTINGS)));

                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS), R.drawable.ic_fluent_data_usage_24_filled, Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, getString(R.string.desc_ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), R.drawable.battery, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, getString(R.string.desc_ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_INPUT_METHOD_SETTINGS), R.drawable.keyboard, Settings.ACTION_INPUT_METHOD_SETTINGS, getString(R.string.desc_ACTION_INPUT_METHOD_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS), R.drawable.keyboard, Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, getString(R.string.desc_ACTION_INPUT_METHOD_SUBTYPE_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_INTERNAL_STORAGE_SETTINGS), R.drawable.harddisk, Settings.ACTION_INTERNAL_STORAGE_SETTINGS, getString(R.string.desc_ACTION_INTERNAL_STORAGE_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_LOCALE_SETTINGS), R.drawable.web, Settings.ACTION_LOCALE_SETTINGS, getString(R.string.desc_ACTION_LOCALE_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_LOCATION_SOURCE_SETTINGS), R.drawable.location, Settings.ACTION_LOCATION_SOURCE_SETTINGS, getString(R.string.desc_ACTION_LOCATION_SOURCE_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS, getString(R.string.desc_ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_MANAGE_APPLICATIONS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, getString(R.string.desc_ACTION_MANAGE_APPLICATIONS_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_MANAGE_DEFAULT_APPS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, getString(R.string.desc_ACTION_MANAGE_DEFAULT_APPS_SETTINGS)));
                        // Needs API 26 or newer, like the other four gates of the same form.
                        if (Build.VERSION.SDK_INT >= 26) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_MANAGE_UNKNOWN_APP_SOURCES), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, getString(R.string.desc_ACTION_MANAGE_UNKNOWN_APP_SOURCES)));
                        }
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_MANAGE_WRITE_SETTINGS), R.drawable.writingsetting, Settings.ACTION_MANAGE_WRITE_SETTINGS, getString(R.string.desc_ACTION_MANAGE_WRITE_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_MEMORY_CARD_SETTINGS), R.drawable.harddisk, Settings.ACTION_MEMORY_CARD_SETTINGS, getString(R.string.desc_ACTION_MEMORY_CARD_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NETWORK_OPERATOR_SETTINGS), R.drawable.antenna, Settings.ACTION_NETWORK_OPERATOR_SETTINGS, getString(R.string.desc_ACTION_NETWORK_OPERATOR_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NFCSHARING_SETTINGS), R.drawable.nfc, Settings.ACTION_NFCSHARING_SETTINGS, getString(R.string.desc_ACTION_NFCSHARING_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NFC_PAYMENT_SETTINGS), R.drawable.nfc, Settings.ACTION_NFC_PAYMENT_SETTINGS, getString(R.string.desc_ACTION_NFC_PAYMENT_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NFC_SETTINGS), R.drawable.nfc, Settings.ACTION_NFC_SETTINGS, getString(R.string.desc_ACTION_NFC_SETTINGS)));
                        if (Build.VERSION.SDK_INT >= 26) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NIGHT_DISPLAY_SETTINGS), R.drawable.night_mode, "android.settings.NIGHT_DISPLAY_SETTINGS", getString(R.string.desc_ACTION_NIGHT_DISPLAY_SETTINGS)));
                        }
                        // One of four entries gated at API 29; together they account for four of
                        // the extra rows on API 29 and later.
                        if (Build.VERSION.SDK_INT >= 29) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NOTIFICATION_ASSISTANT_SETTINGS), R.drawable.bell, "android.settings.NOTIFICATION_ASSISTANT_SETTINGS", getString(R.string.desc_ACTION_NOTIFICATION_ASSISTANT_SETTINGS)));
                        }
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NOTIFICATION_LISTENER_SETTINGS), R.drawable.bell, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, getString(R.string.desc_ACTION_NOTIFICATION_LISTENER_SETTINGS)));

                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), R.drawable.bell, Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, getString(R.string.desc_ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_PRINT_SETTINGS), R.drawable.printing, Settings.ACTION_PRINT_SETTINGS, getString(R.string.desc_ACTION_PRINT_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_PRIVACY_SETTINGS), R.drawable.privacy, Settings.ACTION_PRIVACY_SETTINGS, getString(R.string.desc_ACTION_PRIVACY_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_QUICK_LAUNCH_SETTINGS), R.drawable.launch, Settings.ACTION_QUICK_LAUNCH_SETTINGS, getString(R.string.desc_ACTION_QUICK_LAUNCH_SETTINGS)));
                        if (Build.VERSION.SDK_INT >= 26) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_REQUEST_SET_AUTOFILL_SERVICE), R.drawable.letter_a, Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE, getString(R.string.desc_ACTION_REQUEST_SET_AUTOFILL_SERVICE)));
                        }
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_SEARCH_SETTINGS), R.drawable.search, Settings.ACTION_SEARCH_SETTINGS, getString(R.string.desc_ACTION_SEARCH_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_SECURITY_SETTINGS), R.drawable.privacy, Settings.ACTION_SECURITY_SETTINGS, getString(R.string.desc_ACTION_SECURITY_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_SETTINGS), R.drawable.baseline_settings, Settings.ACTION_SETTINGS, getString(R.string.desc_ACTION_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_SHOW_REGULATORY_INFO), R.drawable.baseline_settings, Settings.ACTION_SHOW_REGULATORY_INFO, getString(R.string.desc_ACTION_SHOW_REGULATORY_INFO)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_SOUND_SETTINGS), R.drawable.baseline_volume, Settings.ACTION_SOUND_SETTINGS, getString(R.string.desc_ACTION_SOUND_SETTINGS)));
                        // Uses == rather than >=, so this row appears on API 28 only. On API 29
                        // the four API 29 entries are added but this one is removed, which is why
                        // the count goes from 62 to 65 rather than 66.
                        if (Build.VERSION.SDK_INT == 28) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_STORAGE_VOLUME_ACCESS_SETTINGS), R.drawable.harddisk, "android.settings.STORAGE_VOLUME_ACCESS_SETTINGS", getString(R.string.desc_ACTION_STORAGE_VOLUME_ACCESS_SETTINGS)));
                        }
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_SYNC_SETTINGS), R.drawable.sync, Settings.ACTION_SYNC_SETTINGS, getString(R.string.desc_ACTION_SYNC_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_USAGE_ACCESS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, Settings.ACTION_USAGE_ACCESS_SETTINGS, getString(R.string.desc_ACTION_USAGE_ACCESS_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_USER_DICTIONARY_SETTINGS), R.drawable.book_alphabet, Settings.ACTION_USER_DICTIONARY_SETTINGS, getString(R.string.desc_ACTION_USER_DICTIONARY_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_VOICE_INPUT_SETTINGS), R.drawable.baseline_keyboard_voice, Settings.ACTION_VOICE_INPUT_SETTINGS, getString(R.string.desc_ACTION_VOICE_INPUT_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_VPN_SETTINGS), R.drawable.vpn, Settings.ACTION_VPN_SETTINGS, getString(R.string.desc_ACTION_VPN_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_VR_LISTENER_SETTINGS), R.drawable.virtual_reality, Settings.ACTION_VR_LISTENER_SETTINGS, getString(R.string.desc_ACTION_VR_LISTENER_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_WEBVIEW_SETTINGS), R.drawable.web, Settings.ACTION_WEBVIEW_SETTINGS, getString(R.string.desc_ACTION_WEBVIEW_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_WIFI_IP_SETTINGS), R.drawable.baseline_wifi, Settings.ACTION_WIFI_IP_SETTINGS, getString(R.string.desc_ACTION_WIFI_IP_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_WIFI_SETTINGS), R.drawable.baseline_wifi, Settings.ACTION_WIFI_SETTINGS, getString(R.string.desc_ACTION_WIFI_SETTINGS)));
                        shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_WIRELESS_SETTINGS), R.drawable.baseline_wifi, Settings.ACTION_WIRELESS_SETTINGS, getString(R.string.desc_ACTION_WIRELESS_SETTINGS)));
                        // The last gated entry; it closes the list, and nothing is added to it
                        // after this point in the method.
                        if (Build.VERSION.SDK_INT >= 26) {
                            shortcuts.add(new ShortcutDataModel(getString(R.string.ACTION_ZEN_MODE_PRIORITY_SETTINGS), R.drawable.do_not_disturb, "android.settings.ZEN_MODE_PRIORITY_SETTINGS", getString(R.string.desc_ACTION_ZEN_MODE_PRIORITY_SETTINGS)));
                        }

                        // requireContext throws IllegalStateException when the fragment is not
                        // attached. During onCreateView the fragment is attached, so the call
                        // succeeds here. The one-argument LinearLayoutManager lays rows out
                        // vertically.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                        // The adapter is built only after every entry, gated or not, has been
                        // added, so it is handed the full list for this API level.
                        adapter = new LanguageAdapter(requireContext(), shortcuts);
                        // Both calls go through the binding, which refers to the same RecyclerView
                        // found in the lookup chain above.
                        binding.rvShortcut.setLayoutManager(layoutManager);
                        binding.rvShortcut.setAdapter(adapter);
                        // Registered only after adapter and shortcuts are assigned, so a text
                        // change that reaches back into this fragment finds both fields set. A
                        // fresh EditText comes with each new view, so each onCreateView call
                        // attaches one watcher to that new field.
                        binding.etSearch.addTextChangedListener(new SearchTextWatcher(3,this));

                        // This is the same view that was inflated at the start, now reached
                        // through the binding after the cast.
                        return (binding.root);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the full resource name
        // in package:type/entry form, so the message identifies the missing view, for example one
        // ending in id/ivSearch. Nothing past the first failed lookup has run at that point, so
        // the list, adapter and watcher for this call were never created.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
