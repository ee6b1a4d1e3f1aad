/*
 * Shows five privilege rows, each pairing a title and an image read from one map in the given
 * list.
 */
package com.teldatro.hslu.ev5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VipPrivilegeAdapter extends RecyclerView.Adapter<VipPrivilegeAdapter.ItemViewHolder> {

    public ArrayList<HashMap<String, Object>> items;


    public VipPrivilegeAdapter(ArrayList<HashMap<String, Object>> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 5 whatever the size of items, so items must hold at least five
        // maps or binding a row past its end throws.
        return 5;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Each map needs a "title" entry, turned into text by toString, and an "img" entry that
        // must be an Integer drawable resource id, since the cast to int unboxes it.
        holder.titleView.setText(items.get(position).get("title").toString());
        holder.imageView.setImageResource((int) items.get(position).get("img"));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
        return new ItemViewHolder(viewItem);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv_word);
            this.titleView = itemView.findViewById(R.id.tv_title);
        }

    }
}
