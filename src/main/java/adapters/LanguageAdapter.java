/*
 * Serves two unrelated lists through one adapter, chosen by whether shortcuts is null: a plain
 * language list built from InfoRow titles, or a shortcut list bound through ShortcutViewHolder and
 * its binding. The constructor used decides which fields are set. View creation, binding and
 * counting all branch on the same null check, so the mode stays fixed unless shortcuts is
 * replaced. Language taps report the holder's current position to listener, and shortcut taps go
 * to a ShortcutClickListener built from the shortcut and this adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import java.util.List;

import databinding.ShortcutItemBinding;
import listeners.ItemClickListener;
import models.InfoRow;
import ui.shortcuts.ShortcutClickListener;
import ui.shortcuts.ShortcutDataModel;
import ui.shortcuts.ShortcutViewHolder;

/**
 * Two lists under one name: the languages list (a row per language, a tap goes to listener) and
 * the settings-shortcuts list (icon, title and description, a tap goes to ShortcutClickListener).
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ApplicationClass application;
    /** The shortcuts shown; the search replaces this list. Null in the languages list. */
    public List<ShortcutDataModel> shortcuts;
    public List<InfoRow> languages;
    public ItemClickListener listener;

    public LanguageAdapter(List<InfoRow> languages, Context context, ItemClickListener listener) {
        this.languages = languages;
        this.context = context;
        this.listener = listener;
    }

    public LanguageAdapter(Context context, List<ShortcutDataModel> shortcuts) {
        this.context = context;
        // Only the shortcut mode fetches the application instance; it stays null in the language
        // mode.
        this.application = ApplicationClass.getInstance();
        this.shortcuts = shortcuts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (shortcuts == null) {
            // Language rows need no fields of their own, so an anonymous subclass of the abstract
            // ViewHolder is enough. Their text view is looked up at bind time instead.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_language, parent, false)) {
            };
        }
        View view = inflater.inflate(R.layout.item_shortcut, parent, false);
        // The binding is assembled by hand from the inflated shortcut layout, and the cast
        // requires that layout's root to be a ConstraintLayout.
        return new ShortcutViewHolder(new ShortcutItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.ivShortcutIcon), view.findViewById(R.id.tvShortcutTitle),
                view.findViewById(R.id.tvShortcutDesc)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (shortcuts == null) {
            ((TextView) holder.itemView.findViewById(R.id.tvLanguageName)).setText(languages.get(position).title);
            // listener is called without a null check, so the language constructor must be given a
            // non-null listener before any row is tapped.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
            return;
        }
        ShortcutDataModel shortcut = shortcuts.get(position);
        ShortcutItemBinding binding = ((ShortcutViewHolder) holder).binding;
        binding.icon.setImageResource(shortcut.imag);
        binding.title.setText(shortcut.title);
        binding.description.setText(shortcut.description);
        // A fresh listener is made on each bind, so a recycled row clicks through to the shortcut
        // now at its position, with this adapter handed along.
        binding.root.setOnClickListener(new ShortcutClickListener(shortcut, this));
    }

    @Override
    public int getItemCount() {
        // Replacing shortcuts, as the search does, changes this count, but the adapter still has
        // to be notified before the list redraws.
        return shortcuts != null ? shortcuts.size() : languages.size();
    }
}
