/*
 * Shows a list of idiom strings, one per row, and passes the tapped idiom to a
 * RightTypeClickListener. setIdioms copies the given strings into the adapter's own list and
 * refreshes everything. Each bind writes the text and installs a click handler that reads the
 * idiom back from the row's text view.
 */
package com.teldatro.hslu.ev5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTypeRecyclerAdapter extends RecyclerView.Adapter<MyTypeRecyclerAdapter.BaseViewHolder> {

    public ArrayList<String> idioms = new ArrayList<>();
    public RightTypeClickListener listener;

    public MyTypeRecyclerAdapter(RightTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (this.idioms != null) {
            return this.idioms.size();
        }
        return 0;
    }

    public void setIdioms(List<String> idioms) {
        // Clearing before the null and size check means null or empty input shows an empty list
        // instead of the previous idioms.
        this.idioms.clear();
        if (idioms != null && idioms.size() > 0) {
            this.idioms.addAll(idioms);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_type_right, parent, false);
        // viewType is ignored; every row uses IdiomViewHolder.
        return new IdiomViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(idioms.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while BaseFragment.isFastClick returns true, so only taps it
                // accepts reach the listener.
                if (BaseFragment.isFastClick()) {return;}
                TextView idiomView = v.findViewById(R.id.tv_type_right_idiom);
                listener.onIdiomClick(idiomView.getText().toString());
            }
        });
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(String idiom) {

        }
    }

    public class IdiomViewHolder extends BaseViewHolder {

        public TextView idiomView;

        public IdiomViewHolder(View itemView) {
            super(itemView);
            this.idiomView = itemView.findViewById(R.id.tv_type_right_idiom);
        }

        @Override
        public void bind(String idiom) {
            // A null idiom leaves the text view as it was, so a recycled row keeps its earlier
            // text.
            if (idiom != null) {
                idiomView.setText(idiom);
            }
        }
    }

    public interface RightTypeClickListener {
        void onIdiomClick(String idiom);
    }

}
