/*
 * Recycler adapter over a list of maps. It shows each map's "word" and "pinyin" in a title row and
 * passes the tapped row view to an ItemClickListener.
 */
package com.teldatro.hslu.ev5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per character: the "word" of each map with its "pinyin". A tap on a row goes to the
 * click listener.
 */
public class HomeIdiomRecAdapter extends RecyclerView.Adapter<HomeIdiomRecAdapter.ItemViewHolder> {

    /**
     * The caller's list itself, held by reference; changes to it appear once the caller notifies
     * the adapter.
     */
    public ArrayList<HashMap<String, String>> items;
    /**
     * Must be set before any row is tapped, since a tap with no listener throws a
     * NullPointerException.
     */
    public ItemClickListener listener;

    public HomeIdiomRecAdapter(ArrayList<HashMap<String, String>> items) {
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_home_title_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.wordView.setText(items.get(position).get("word"));
        holder.pinyinView.setText(items.get(position).get("pinyin"));
        // The listener gets only the row view, not the position or map, so anything it needs must
        // come from that view. The listener is set again on every bind, so a recycled row calls
        // the current listener.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView wordView;
        public TextView pinyinView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.wordView = itemView.findViewById(R.id.tv_home_word);
            this.pinyinView = itemView.findViewById(R.id.tv_home_pinyin);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }
}
