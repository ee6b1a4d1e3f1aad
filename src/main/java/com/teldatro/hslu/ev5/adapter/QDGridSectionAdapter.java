/*
 * Drives a QMUI sticky-section list of type groups. A header tap opens its section and folds the
 * others, and an item tap selects that item. Both kinds of click go through checkRapidClick, which
 * keeps a single shared timestamp, so a header tap and an item tap less than 500 ms apart block
 * each other. Headers and items are styled from state kept in the section and item beans, so each
 * click changes that state and then has the base adapter rebind.
 */
package com.teldatro.hslu.ev5.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.teldatro.hslu.ev5.R;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import app.idiom.type.section.bean.SectionHeaderBean;
import app.idiom.type.section.bean.SectionItemBean;

import java.util.ArrayList;

/**
 * Sticky-section grid of header rows and item rows. Tapping an item sets setSelected(true) on that
 * item alone, setSelected(false) on every other item in every section, and passes the item's text to the
 * listener.
 */
public class QDGridSectionAdapter extends QMUIDefaultStickySectionAdapter<SectionHeaderBean, SectionItemBean> {

    public Context context;
    /**
     * The same list that was given to the constructor. Clicks change the fold and selection flags
     * on its beans and feed it back through setData.
     */
    public ArrayList<QMUISection<SectionHeaderBean, SectionItemBean>> sections;
    public TypeSelectListener listener;

    public QDGridSectionAdapter(Context context,
                                ArrayList<QMUISection<SectionHeaderBean, SectionItemBean>> sections,
                                TypeSelectListener listener) {
        this.context = context;
        this.sections = sections;
        this.listener = listener;
    }


    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_header, parent, false);
        return new SectionViewHolderHeader(view);
    }

    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_item, parent, false);
        return new SectionViewHolderItem(view);
    }

    @Override
    public void onBindSectionHeader(@NonNull final QMUIStickySectionAdapter.ViewHolder holder, final int position, QMUISection<SectionHeaderBean, SectionItemBean> section) {
        SectionViewHolderHeader viewHolder = ((SectionViewHolderHeader) holder);
        // A folded header gets a plain background, a down arrow and the semi_bold font. An open
        // header gets the type_bg image, an up arrow and the heavy font.
        if (section.isFold()) {
            viewHolder.titleView.setBackgroundResource(R.color.white);
            viewHolder.titleView.setTextColor(Color.parseColor("#000000"));

            Drawable drawable1 = context.getDrawable(R.mipmap.type_down);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
            // size is set first.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            viewHolder.titleView.setCompoundDrawables(null, null, drawable1, null);
            viewHolder.titleView.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        } else {
            viewHolder.titleView.setBackgroundResource(R.mipmap.type_bg);
            viewHolder.titleView.setTextColor(Color.parseColor("#FFFFFF"));

            Drawable drawable2 = context.getDrawable(R.mipmap.type_up);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            viewHolder.titleView.setCompoundDrawables(null, null, drawable2, null);
            viewHolder.titleView.setTypeface(ResourcesCompat.getFont(context, R.font.heavy));
        }
        viewHolder.titleView.setText(section.getHeader().getTitle());
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkRapidClick()) {
                    return;
                }
                int clickPosition;
                // The pinned header copy keeps the position it was bound with, while a normal
                // header row asks for its current adapter position, which can differ once rows
                // have moved.
                if (holder.isForStickyHeader) {
                    // pin state
                    clickPosition = position;
                } else {
                    // item state
                    clickPosition = holder.getAdapterPosition();
                }
                // Every section whose list index differs from clickPosition is marked folded, and
                // only then does toggleFold change the state at clickPosition. Example: with three
                // sections and clickPosition 1, sections 0 and 2 are folded before the toggle.
                for (int i = 0; i < sections.size(); i++) {
                    if (i != clickPosition) {
                        sections.get(i).setFold(true);
                    }
                }
                toggleFold(clickPosition, true);
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindSectionItem(@NonNull QMUIStickySectionAdapter.ViewHolder holder, final int sectionIndex, QMUISection<SectionHeaderBean, SectionItemBean> section, final int itemIndex) {
        SectionViewHolderItem viewHolder = ((SectionViewHolderItem) holder);
        viewHolder.titleView.setText(section.getItemAt(itemIndex).getText());
        SectionItemBean itemBean = section.getItemAt(itemIndex);
        // A selected item gets a plain background and the heavy font; the others get a light
        // background and the semi_bold font.
        if (itemBean.isSelected()) {
            viewHolder.titleView.setBackgroundResource(R.color.white);
            viewHolder.titleView.setTextColor(Color.parseColor("#cd2832"));
            viewHolder.titleView.setTypeface(ResourcesCompat.getFont(context, R.font.heavy));
        } else {
            viewHolder.titleView.setBackgroundResource(R.color.color_black_5);
            viewHolder.titleView.setTextColor(Color.parseColor("#666666"));
            viewHolder.titleView.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        }
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkRapidClick()) {
                    return;
                }
                TextView textView = (TextView) v;

                // mark only the clicked item as selected
                for (int i = 0; i < sections.size(); i++) {
                    for (int j = 0; j < sections.get(i).getItemCount(); j++) {
                        // sectionIndex and itemIndex are captured when the row is bound, and the
                        // bound index goes through getSectionIndex before it is compared with the
                        // section counter i. Example: with two sections of three items, tapping
                        // item 1 of section 1 leaves only sections.get(1).getItemAt(1) selected
                        // and clears the other five.
                        if (getSectionIndex(sectionIndex) == i && j == itemIndex) {
                            sections.get(i).getItemAt(j).setSelected(true);
                        } else {
                            sections.get(i).getItemAt(j).setSelected(false);
                        }
                    }
                }
                // Feeding the updated list back and refreshing rebinds every visible item, so the
                // earlier selection loses its highlight.
                setData(sections, true);
                notifyDataSetChanged();

                // The reported type is the text read from the tapped view, which bind set from the
                // item's getText.
                listener.onTypeSelected(textView.getText().toString());
            }
        });
    }


    public static class SectionViewHolderHeader extends QMUIStickySectionAdapter.ViewHolder {
        public TextView titleView;

        public SectionViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_header);
        }
    }

    public static class SectionViewHolderItem extends QMUIStickySectionAdapter.ViewHolder {

        public TextView titleView;

        public SectionViewHolderItem(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_item);
        }
    }


    public interface TypeSelectListener {
        void onTypeSelected(String idiomType);
    }


    /**
     * Time of the last accepted click, in milliseconds. It starts at 0, so the first click gets
     * through.
     */
    public long lastClickTime;

    /**
     * prevent double click
     * @return true if clicked again within 500 ms
     */
    public final boolean checkRapidClick() {
        long time = System.currentTimeMillis();
        // Math.abs also rejects a click when the clock has moved backwards by less than 500 ms.
        // Example: after a click accepted at 1000, clicks at 1300 and 1450 are rejected and leave
        // lastClickTime at 1000, and a click at 1500 is accepted.
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
