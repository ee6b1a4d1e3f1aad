/*
 * Recycler adapter for source groups: setData swaps in the group list, each row shows its group's
 * title, and a tap opens StoryTypeDetailActivity carrying that title and the group's categories.
 */
package com.teldatro.hslu.ev5.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.detail.StoryTypeDetailActivity;
import com.teldatro.hslu.ev5.base.BaseFragment;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per source group. A tap opens StoryTypeDetailActivity with the group's title and its
 * categories.
 */
public class MySourceRecyclerAdapter extends RecyclerView.Adapter<MySourceRecyclerAdapter.ItemViewHolder> {

    public Context context;
    /**
     * Empty until setData, so a new adapter shows no rows.
     */
    public List<IdiomTypeBean.IdiomTotalBean> items = new ArrayList<>();

    public MySourceRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the passed list itself and redraws every row; passing null makes getItemCount throw.
     */
    public void setData(List<IdiomTypeBean.IdiomTotalBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_source_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        IdiomTypeBean.IdiomTotalBean bean = items.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // Rapid repeat taps are dropped so one tap opens one screen.
            if (BaseFragment.isFastClick()) return;
            // context must be able to start activities directly, as an Activity can; Android
            // requires FLAG_ACTIVITY_NEW_TASK from a non-activity context, and it is not set here.
            Intent intent = new Intent(context, StoryTypeDetailActivity.class);
            intent.putExtra("title", bean.getTitle());
            // The cast needs the categories list to be Serializable at runtime; IdiomCatesBean is
            // Serializable, so its elements travel with it.
            intent.putExtra("data", (Serializable) bean.getCategories());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_source_item);
        }
    }
}
