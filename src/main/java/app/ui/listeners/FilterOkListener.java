package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;

/**
 * OK of the apps tab's filter dialog: AppFilterListener has already stored the choice, so this
 * closes the dialog and reloads the list with it.
 */
public final class FilterOkListener implements View.OnClickListener {
    public final UpdateAppsFragment fragment;
    public final Dialog dialog;

    public FilterOkListener(UpdateAppsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.loadApps();
    }
}
