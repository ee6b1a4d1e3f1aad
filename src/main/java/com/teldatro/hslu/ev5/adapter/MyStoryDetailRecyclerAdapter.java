/*
 * Shows a list of strings, one per row in a single text view, and reports taps to a
 * StoryDetailClickListener. setItems copies the given strings into the adapter's own list and
 * refreshes the whole list. onBindViewHolder writes a row's text through the holder's bind and
 * attaches a click handler that hands the shown text back to the listener.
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
import java.util.List;

public class MyStoryDetailRecyclerAdapter extends RecyclerView.Adapter<MyStoryDetailRecyclerAdapter.BaseStoryDetailViewHolder> {

    /**
     * The adapter's own list, filled only by setItems. getItemCount still guards against null
     * because the field is public and can be reassigned.
     */
    public List<String> items = new ArrayList<>();
    public StoryDetailClickListener listener;

    public MyStoryDetailRecyclerAdapter(StoryDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setItems(List<String> newItems) {
        // Clearing first means null or empty input leaves an empty list instead of the old rows.
        // The elements are copied in, so later edits to newItems do not show here.
        items.clear();
        if (newItems != null && newItems.size() > 0) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseStoryDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_story_detail_item, parent, false);
        // viewType is ignored: every row gets a StoryDetailViewHolder, whose bind overrides the
        // empty one in the base holder.
        return new StoryDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseStoryDetailViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value sent is read back from the row's text view, not from items, so a null
                // entry is reported as an empty string rather than null.
                TextView dataView = v.findViewById(R.id.tv_story_detail_data);
                String data = dataView.getText().toString();
                listener.onItemClick(data);
            }
        });
        holder.bind(items.get(position));
    }

    public class BaseStoryDetailViewHolder extends RecyclerView.ViewHolder {

        public BaseStoryDetailViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(String data) {

        }
    }

    public class StoryDetailViewHolder extends BaseStoryDetailViewHolder {

        public TextView dataView;

        public StoryDetailViewHolder(View itemView) {
            super(itemView);
            dataView = itemView.findViewById(R.id.tv_story_detail_data);
        }

        @Override
        public void bind(String data) {
            // A null entry shows an empty row.
            if (data != null) {
                dataView.setText(data);
            } else {
                dataView.setText("");
            }
        }
    }

    public interface StoryDetailClickListener {
        void onItemClick(String data);
    }

}
