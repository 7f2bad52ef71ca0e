package applist;

import android.view.View;

/**
 * The button of one app row: hands that row's app to the adapter's listener.
 */
public final class AppRowClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppRowClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAppSelected(adapter.apps.get(position));
    }
}
