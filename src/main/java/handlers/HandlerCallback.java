package handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bralenor.hiddensettings.ui.fragments.UpdateAppsFragment;

import applist.AppListAdapter;

/**
 * Main-thread end of the apps tab's background load (kind 2, the only kind built): on message 0
 * ("Success") the loaded list gets its adapter and replaces the spinner.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        UpdateAppsFragment fragment = (UpdateAppsFragment) target;
        if (message.what != 0) {
            return false;
        }
        fragment.appFilter = new AppListAdapter(fragment.binding.listView.getContext(), fragment.apps);
        fragment.appFilter.listener = fragment;
        fragment.binding.listView.setAdapter(fragment.appFilter);
        fragment.binding.bodyLayout.setVisibility(View.VISIBLE);
        fragment.binding.loadingView.setVisibility(View.GONE);
        return true;
    }
}
