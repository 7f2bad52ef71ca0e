/*
 * Holds the views of fragment_settings_shortcuts: the LinearLayout root, a search field with its
 * icon and container, and the shortcut list, each set once by the constructor.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_settings_shortcuts.
 */
public final class FragmentSettingsShortcutsBinding {
    public final LinearLayout root;
    public final EditText etSearch;
    public final ImageView ivSearch;
    public final RelativeLayout rlSearch;
    public final RecyclerView rvShortcut;

    /**
     * Arguments are kept as passed, with no null checks.
     */
    public FragmentSettingsShortcutsBinding(LinearLayout root, EditText etSearch, ImageView ivSearch, RelativeLayout rlSearch, RecyclerView rvShortcut) {
        this.root = root;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.rlSearch = rlSearch;
        this.rvShortcut = rvShortcut;
    }
}
