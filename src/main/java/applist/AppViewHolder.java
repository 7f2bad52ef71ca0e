/*
 * Caches the four views of one app-list row, looking each up once by id in the inflated item
 * layout. Binding can then reuse them without repeated findViewById calls.
 */
package applist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView versionView;
    public final ImageView iconView;
    /**
     * Button whose label and click listener the adapter replaces on each bind.
     */
    public final AppCompatButton actionButton;

    public AppViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.tvRowTitle);
        this.versionView = view.findViewById(R.id.tvRowVersion);
        this.iconView = view.findViewById(R.id.ivRowIcon);
        this.actionButton = view.findViewById(R.id.rowBtn);
    }
}
