/*
 * Shows rows that pair a title with a number string, and reports the tapped title to a
 * TypeClickListener. titles and numbers are parallel lists read at the same position, and titles
 * sets the row count. setData replaces both together and refreshes the whole list. Each bind
 * writes both texts and installs a click handler that sends back the title as shown in the row.
 */
package com.teldatro.hslu.ev5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MyStoryDetailTypeRlvAdapter extends RecyclerView.Adapter<MyStoryDetailTypeRlvAdapter.BaseTypeViewHolder> {

    /**
     * The row count comes from this list. numbers must hold at least as many entries, since
     * onBindViewHolder reads numbers.get(position) for every title position.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> numbers = new ArrayList<>();
    public List<IdiomTypeBean.IdiomCatesBean> cates = new ArrayList<>();
    public TypeClickListener listener;

    public MyStoryDetailTypeRlvAdapter(TypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (titles != null) {
            return titles.size();
        }
        return 0;
    }

    public void setData(List<String> newTitles, List<String> newNumbers) {
        // All three lists are emptied first, so a null or empty newTitles yields an empty list.
        // numbers is only copied when there are titles, which keeps it in step with titles.
        cates.clear();
        titles.clear();
        numbers.clear();
        if (newTitles != null && newTitles.size() > 0) {
            titles.addAll(newTitles);
            numbers.addAll(newNumbers);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_stroy_type_detail_item, parent, false);
        return new TypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTypeViewHolder holder, int position) {
        holder.bind(titles.get(position), numbers.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView titleView = v.findViewById(R.id.tv_type_title_item);
                String title = titleView.getText().toString();
                listener.onItemClick(title);
            }
        });
    }


    public class BaseTypeViewHolder extends RecyclerView.ViewHolder {

        public BaseTypeViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(String title, String number) {

        }
    }

    public class TypeViewHolder extends BaseTypeViewHolder {

        public TextView titleView;
        public TextView numberView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_title_item);
            numberView = itemView.findViewById(R.id.tv_type_number_item);
        }

        @Override
        public void bind(String title, String number) {
            // With a null title neither view is written, so the row keeps whatever text its views
            // hold from an earlier bind.
            if (title != null) {
                titleView.setText(title);
                numberView.setText(number);
            }
        }
    }

    public interface TypeClickListener {
        void onItemClick(String title);
    }

}
