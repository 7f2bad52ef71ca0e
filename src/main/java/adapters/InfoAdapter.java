/*
 * Binds one of two lists to a RecyclerView: info rows with a title and an optional value, or menu
 * tiles with an icon and a title. Whichever list is non-null decides the layout inflated, the
 * views bound and the item count, so each instance serves one kind only. Each bound item gets a
 * click handler that reads the holder's current position at tap time and passes it to the public
 * listener field, which can be set or replaced after construction.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import java.util.List;

import listeners.ItemClickListener;
import model.MenuItem;
import models.InfoRow;

/**
 * Shows either info rows (title and value) or menu tiles (icon and title). A tap on an item is
 * passed to listener, when one is set, with the item's position.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.Holder> {

    public ItemClickListener listener;
    private final List<InfoRow> rows;
    private final List<MenuItem> tiles;

    public InfoAdapter(List<InfoRow> rows, int kind) {
        // Leaving tiles null makes every method below take the info-row path.
        this.rows = rows;
        this.tiles = null;
    }

    public InfoAdapter(List<MenuItem> tiles) {
        this.rows = null;
        this.tiles = tiles;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = tiles != null ? R.layout.item_menu_tile : R.layout.item_info_row;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (tiles != null) {
            MenuItem tile = tiles.get(position);
            holder.title.setText(tile.title);
            holder.icon.setImageResource(tile.icon);
        } else {
            InfoRow row = rows.get(position);
            holder.title.setText(row.title);
            holder.value.setText(row.value);
            // A null value collapses the value view, so a title-only row takes no room for it.
            // VISIBLE has to be set again for other rows because holders are recycled between
            // rows.
            holder.value.setVisibility(row.value == null ? View.GONE : View.VISIBLE);
        }
        // The position is read when the tap happens rather than captured from position, so a tap
        // still reports the right item after items move without a rebind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // rows is only read when tiles is null, so a null list given to the row constructor fails
        // here.
        return tiles != null ? tiles.size() : rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;
        final ImageView icon;

        Holder(View itemView) {
            super(itemView);
            // Both layouts share this holder, and a view id missing from the inflated layout
            // leaves its field null. Bind therefore touches only the views of its own kind: value
            // for rows, icon for tiles.
            title = itemView.findViewById(R.id.tvTitle);
            value = itemView.findViewById(R.id.tvValue);
            icon = itemView.findViewById(R.id.imgIcon);
        }
    }
}
