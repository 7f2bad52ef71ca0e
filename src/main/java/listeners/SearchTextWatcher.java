/*
 * On each text change it builds a new list of matches from the fragment's full list and gives it
 * to that fragment's adapter. The fragment's full list is never modified, so both narrowing and
 * widening the search start from the same source. Only onTextChanged does any work.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;
import com.bralenor.hiddensettings.ui.settings_shortcuts.SettingsShortcutsFragment;

import java.util.ArrayList;
import java.util.Locale;

import model.AppInfo;
import ui.shortcuts.ShortcutDataModel;

/**
 * The search boxes: kind 2 narrows the apps tab's list by app name, kind 3 the settings shortcuts
 * by title. Both ignore case and show the full list again when the box is empty.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Both the query and each name are lower-cased with Locale.ROOT, so matching does not
        // depend on the device language. An empty query is contained in every string, so every
        // item matches.
        String query = text.toString().toLowerCase(Locale.ROOT);
        switch (kind) {
            case 2: {
                UpdateAppsFragment fragment = (UpdateAppsFragment) target;
                // The adapter exists only once the apps have loaded.
                if (fragment.appFilter == null) {
                    return;
                }
                ArrayList<AppInfo> found = new ArrayList<>();
                for (AppInfo app : fragment.apps) {
                    if (app.appName.toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(app);
                    }
                }
                // The adapter gets a new list instead of having its list edited in place, which
                // keeps fragment.apps unfiltered for the next keystroke.
                fragment.appFilter.apps = found;
                fragment.appFilter.notifyDataSetChanged();
                return;
            }
            // Any kind other than 2 runs the shortcuts search. This branch has no null check, so
            // the fragment's adapter and shortcuts must already exist when text is typed.
            default: {
                SettingsShortcutsFragment fragment = (SettingsShortcutsFragment) target;
                ArrayList<ShortcutDataModel> found = new ArrayList<>();
                for (ShortcutDataModel shortcut : fragment.shortcuts) {
                    if (shortcut.title.toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(shortcut);
                    }
                }
                fragment.adapter.shortcuts = found;
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
