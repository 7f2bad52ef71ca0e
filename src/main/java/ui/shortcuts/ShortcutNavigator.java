/*
 * Callback that ShortcutClickListener passes to LaunchManager.launch. onCompleted and onFailed do
 * the same thing: they start AllAppsActivity from the adapter's context, so the app list opens
 * whatever the launch outcome is.
 */
package ui.shortcuts;

import android.content.Context;
import android.content.Intent;

import com.bralenor.hiddensettings.ui.settings_shortcuts.AllAppsActivity;

import adapters.LanguageAdapter;

import callbacks.NavigationCallback;

public final class ShortcutNavigator implements NavigationCallback {
    public final LanguageAdapter adapter;

    public ShortcutNavigator(LanguageAdapter languageAdapter) {
        this.adapter = languageAdapter;
    }

    @Override
    public final void onCompleted() {
        Context context = this.adapter.context;
        // A null context skips the start without any message.
        if (context != null) {
            context.startActivity(new Intent(this.adapter.context, AllAppsActivity.class));
        }
    }

    @Override
    public final void onFailed() {
        Context context = this.adapter.context;
        if (context != null) {
            context.startActivity(new Intent(this.adapter.context, AllAppsActivity.class));
        }
    }
}
