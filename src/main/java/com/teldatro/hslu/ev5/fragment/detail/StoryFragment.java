package com.teldatro.hslu.ev5.fragment.detail;

import android.view.View;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;

/**
 * Shows the source and the story of one idiom, on ExampleFragment's two-part page and from the
 * same Bundle beans.
 */
public class StoryFragment extends ExampleFragment {

    @Override
    public void showContent(BasicDataBean basicData, DetailDataBean detailData) {
        String source = "";
        String story = "";
        if (basicData != null) {
            source = basicData.getSource();
            story = basicData.getStory();
        }
        tv_example_title.setText("出处");
        tv_grammar_title.setText("典故");
        // A single-character text counts as missing and gets the placeholder.
        tv_example.setText(source.length() > 1 ? source : "该成语暂无出处");
        tv_grammar.setText(story.length() > 1 ? story : "该成语暂无典故");
        if (source.length() <= 0 && story.length() <= 0) {
            scroll_basic.setVisibility(View.GONE);
            tv_none_data.setVisibility(View.VISIBLE);
        }
    }
}
