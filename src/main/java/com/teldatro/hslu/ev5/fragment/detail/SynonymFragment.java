/*
 * Fills ExampleFragment's two labelled blocks with the joined synonym and antonym lists, or with
 * placeholders, and switches to the no-data view when both come out empty.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.text.TextUtils;
import android.view.View;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;

/**
 * Shows the synonyms and antonyms of one idiom, on ExampleFragment's two-part page and from the
 * same Bundle beans.
 */
public class SynonymFragment extends ExampleFragment {

    @Override
    public void showContent(BasicDataBean basicData, DetailDataBean detailData) {
        String synonyms = "";
        String antonyms = "";
        // A null bean and a null list are each guarded, so either leaves the text empty.
        if (basicData != null && basicData.getSynonyms() != null) {
            // Joined with "、", e.g. ["一心一意", "全心全意"] gives "一心一意、全心全意"; an empty list gives an
            // empty text.
            synonyms = TextUtils.join("、", basicData.getSynonyms());
        }
        if (basicData != null && basicData.getAntonyms() != null) {
            antonyms = TextUtils.join("、", basicData.getAntonyms());
        }
        tv_example_title.setText("近义词");
        tv_grammar_title.setText("反义词");
        tv_example.setText(synonyms.length() > 0 ? synonyms : "该成语暂无近义词");
        tv_grammar.setText(antonyms.length() > 0 ? antonyms : "该成语暂无反义词");
        // The placeholders are already set, but the whole block is hidden when both lists yield
        // nothing.
        if (synonyms.length() <= 0 && antonyms.length() <= 0) {
            scroll_basic.setVisibility(View.GONE);
            tv_none_data.setVisibility(View.VISIBLE);
        }
    }
}
