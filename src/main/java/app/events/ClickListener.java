/*
 * Serves as one shared View.OnClickListener for many screens: the constructor stores an integer
 * kind and a target object, and onClick switches on kind, casts target to the matching type and
 * acts on it. Kinds 5 to 14 send the back action to an info activity, kind 15 does the same for
 * the language fragment's activity, and kind 16 opens the system app-details screen for this
 * package. Kinds 0, 1, 2 and 4 handle dialog buttons, toolbar collapse, cancel on outside touch
 * and navigation item selection. Kind 3 and any other unlisted value open the app filter dialog.
 * Kind and target must be paired at construction, because a mismatch only fails with a
 * ClassCastException when the view is clicked.
 */
package app.events;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.activities.Activity_Battery_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Bluetooth_info;
import com.bralenor.hiddensettings.ui.activities.Activity_CPU_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Device_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Display_info;
import com.bralenor.hiddensettings.ui.activities.Activity_Network_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_SensorFull_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Sensors_Info;
import com.bralenor.hiddensettings.ui.activities.Activity_Storage_info;
import com.bralenor.hiddensettings.ui.activities.Activity_System_info;
import com.bralenor.hiddensettings.ui.fragments.LanguagesFragment;
import com.bralenor.hiddensettings.ui.fragments.ToolsFragment;
import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;
import com.bralenor.hiddensettings.utils.ApplicationClass;
import com.google.android.material.navigation.NavigationBarItemView;

import app.ui.listeners.AppFilterListener;
import app.ui.listeners.FilterOkListener;

import model.AppAction;

// Handles a click on behalf of the target object; kind selects the action.
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and also decides which type target is cast to.
     */
    public final int kind;
    /**
     * Owner of the action; its real type must match kind, for example an Activity_CPU_info for
     * kind 7 or an UpdateAppsFragment for the default branch.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6:
                ((Activity_Bluetooth_info) target).onBackPressed();
                return;
            case 2:
                // The dialog is cancelled only if it is cancelable, currently showing and set to
                // close on outside touch; otherwise the click does nothing.
                dialogs.CancelableDialog db = (dialogs.CancelableDialog) target;
                if (db.cancelable && db.isShowing()) {
                    // The theme lookup runs once per dialog and its result is cached in
                    // canceledOnTouchOutside, with canceledOnTouchOutsideSet recording that the
                    // cache is filled.
                    if (!db.canceledOnTouchOutsideSet) {
                        TypedArray attributes = db.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // If the theme does not define the attribute, the default of true makes
                        // the dialog cancel.
                        db.canceledOnTouchOutside = attributes.getBoolean(0, true);
                        // A TypedArray must be recycled after use; the boolean has already been
                        // copied out.
                        attributes.recycle();
                        db.canceledOnTouchOutsideSet = true;
                    }
                    if (db.canceledOnTouchOutside) {
                        db.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 0:
                // Only the second button has a message to send; it is sent before the handler
                // message, so its target sees the click first.
                AlertController dialog = (AlertController) target;
                Message message = null;
                if (view == dialog.firstButton) {
                    // no message is sent for this button
                } else if (view == dialog.secondButton && (message = dialog.secondButtonMessage) != null) {
                    // A copy is sent because sendToTarget hands the message over, while the stored
                    // secondButtonMessage must stay intact for later clicks.
                    message = Message.obtain(dialog.secondButtonMessage);
                } else if (view == dialog.thirdButton) {
                    // no message is sent for this button
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Every click on this dialog, whatever the button, also posts message code 1 with
                // the dialog interface to the dialog's handler.
                dialog.handler.obtainMessage(1, dialog.dialogInterface).sendToTarget();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
                return;
            case 4:
                // The clicked view must be a NavigationBarItemView, since its item data is what
                // the menu performs.
                MenuItemImpl itemData = ((NavigationBarItemView) view).getItemData();
                navigation.NavigationBarMenuView menuView = (navigation.NavigationBarMenuView) target;
                // If performItemAction reports false, the item is still marked checked here, so
                // the tapped entry shows as selected.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            case 7:
                ((Activity_CPU_info) target).onBackPressed();
                return;
            case 11:
                ((Activity_SensorFull_Info) target).onBackPressed();
                return;
            case 9:
                ((Activity_Display_info) target).onBackPressed();
                return;
            case 5:
                ((Activity_Battery_Info) target).onBackPressed();
                return;
            case 8:
                ((Activity_Device_Info) target).onBackPressed();
                return;
            case 10:
                ((Activity_Network_Info) target).onBackPressed();
                return;
            case 13:
                ((Activity_Storage_info) target).onBackPressed();
                return;
            case 12:
                ((Activity_Sensors_Info) target).onBackPressed();
                return;
            case 14:
                ((Activity_System_info) target).onBackPressed();
                return;
            case 15:
                LanguagesFragment frag = (LanguagesFragment) target;
                frag.requireActivity().onBackPressed();
                return;
            case 16:
                androidx.fragment.app.Fragment toolsFragment = (ToolsFragment) target;
                // getClass() serves as a null check on the fragment before it is used.
                toolsFragment.getClass();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a URI of the form package:<this app's package name>, so the settings
                // screen opens on this app.
                intent.setData(Uri.fromParts("package", toolsFragment.requireActivity().getPackageName(), null));
                toolsFragment.startActivity(intent);
                return;
            default:
                UpdateAppsFragment fragment = (UpdateAppsFragment) target;
                // Inflated with a null parent, so the layout is attached only when the dialog
                // takes it through setView.
                final View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.filter_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setView(dialogView);
                final Dialog alertDialog = builder.create();
                // A fully transparent window background, so only the inflated layout's own
                // drawing shows.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back press and outside touch cannot close the dialog; the dialog is handed to
                // FilterOkListener together with the fragment.
                alertDialog.setCancelable(false);
                RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
                fragment.application.getClass();
                // Up to three checks pre-select the radio button that matches
                // ApplicationClass.getSelectedActivity(); if the value matches none of the three
                // actions, no button is checked.
                if (ApplicationClass.getSelectedActivity() == AppAction.UserAppUpdate.getValue()) {
                    radioGroup.check(R.id.radioUserApps);
                }
                if (ApplicationClass.getSelectedActivity() == AppAction.SystemAppUpdate.getValue()) {
                    radioGroup.check(R.id.radioSystemApps);
                }
                if (ApplicationClass.getSelectedActivity() == AppAction.UnInstallApp.getValue()) {
                    radioGroup.check(R.id.radioUninstallApps);
                }

                // Set after the pre-selection, so the check() calls above do not reach
                // AppFilterListener.
                radioGroup.setOnCheckedChangeListener(new AppFilterListener(fragment));

                dialogView.findViewById(R.id.btnOkay).setOnClickListener(new FilterOkListener(fragment, alertDialog));
                alertDialog.show();
        }
    }

    /**
     * Arguments are kind first, then target.
     */
    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
