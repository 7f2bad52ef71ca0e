/*
 * Handles a dialog button click for ToolsFragment. Action 0 launches the fragment's permission
 * request and then dismisses the dialog; every other action only dismisses it.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.bralenor.hiddensettings.ui.fragments.ToolsFragment;

public final class DialogButtonListener implements View.OnClickListener {

  public final AlertDialog dialog;
  public final int action;
  public final ToolsFragment fragment;

  public DialogButtonListener(ToolsFragment fragment, AlertDialog dialog, int action) {
    this.action = action;
    this.fragment = fragment;
    this.dialog = dialog;

  }

  @Override
  public final void onClick(View v) {
    switch (this.action) {
      case 0: {
        // The request is launched before the dialog is dismissed, and the dialog closes either
        // way.
        fragment.permissionLauncher.launch(fragment.permissions);
        dialog.dismiss();
        break;
      }

      case 1: {
        dialog.dismiss();
        break;
      }

      default: {
        dialog.dismiss();
      }
    }
  }
}
