package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;

import listeners.LanguageSelectionListener;
import models.InfoRow;

/**
 * The languages list: one row per language name. A tap on a row is passed to the listener with
 * the row's position.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    public Context context;
    public ArrayList<InfoRow> languages;
    public LanguageSelectionListener listener;

    public LanguageAdapter(ArrayList<InfoRow> languages, Context context, LanguageSelectionListener listener) {
        this.languages = languages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        holder.name.setText(languages.get(position).title);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class LanguageHolder extends RecyclerView.ViewHolder {
        final TextView name;

        LanguageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvLanguageName);
        }
    }
}
