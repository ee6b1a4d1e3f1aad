/*
 * Shows word and pinyin pairs, one pair per row, from two lists held by reference. words sets the
 * row count and must not be null, while pinyins may be shorter or null.
 */
package com.teldatro.hslu.ev5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.R;

import java.util.List;

public class ShareTitleRecyclerAdapter extends RecyclerView.Adapter<ShareTitleRecyclerAdapter.ItemViewHolder> {

    public List<String> words;
    public List<String> pinyins;

    /**
     * The lists are kept as given, not copied, so later changes to them show only after the caller
     * notifies the adapter.
     */
    public ShareTitleRecyclerAdapter(List<String> words, List<String> pinyins) {
        this.words = words;
        this.pinyins = pinyins;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_share_title_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // position stays below words.size(), which is the count getItemCount reports.
        holder.wordView.setText(words.get(position));
        // Rows past the end of pinyins, or every row when pinyins is null, get an empty pinyin.
        if (this.pinyins != null && this.pinyins.size() > position) {
            holder.pinyinView.setText(this.pinyins.get(position));
        } else {
            holder.pinyinView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView wordView;
        public TextView pinyinView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.wordView = itemView.findViewById(R.id.tv_share_word);
            this.pinyinView = itemView.findViewById(R.id.tv_share_pinyin);
        }
    }

}
