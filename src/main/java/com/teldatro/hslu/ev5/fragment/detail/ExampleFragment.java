/*
 * Shows an idiom's example sentence and grammar text on a detail page. initView reads the same
 * "basicData" and "detailData" argument beans as BasicFragment and passes them to showContent,
 * which fills each text view or a placeholder. When both texts are empty, the scroll area is
 * hidden and a none-data message is shown instead.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.base.BaseFragment;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;

public class ExampleFragment extends BaseFragment {

    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;

    //例句
    @BindView(R.id.tv_example)
    public TextView tv_example;

    //使用方法
    @BindView(R.id.tv_grammar)
    public TextView tv_grammar;

    //数据为空textview
    @BindView(R.id.tv_none_data)
    public TextView tv_none_data;

    //标题
    @BindView(R.id.tv_example_title)
    public TextView tv_example_title;

    @BindView(R.id.tv_grammar_title)
    public TextView tv_grammar_title;

    //数据
    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_example;
    }

    /**
     * Unlike BasicFragment, this shows the text as stored, with no line breaks inserted and no
     * expand arrows. A text of one character or less gets the placeholder. Only when both texts
     * are empty strings, as with two null beans, is the whole scroll area swapped for the
     * none-data view.
     */
    public void showContent(BasicDataBean basicData,DetailDataBean detailData) {
        //默认为空
        String example = "";
        String grammar = "";

        if (basicData != null) {
             example = basicData.getExample();
        }

        if (detailData != null) {
            grammar = detailData.getGrammar();
        }

        if (example.length() > 1) {
            tv_example.setText(example);
        }else{
            tv_example.setText("该成语暂无例句");
        }

        if (grammar.length() > 1) {
            tv_grammar.setText(grammar);
        }else{
            tv_grammar.setText("该成语暂无用法介绍");
        }

        if(grammar.length() <= 0 && example.length() <= 0) {
            scroll_basic.setVisibility(View.GONE);
            tv_none_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        //读取传入的数据
        Bundle bundle = getArguments();
        // A missing key leaves the matching bean null, which showContent handles as no data.
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
            detailData = (DetailDataBean) bundle.getSerializable("detailData");
        }

        if (basicData != null) Log.d("jsf", "initView: " + basicData.getInterpretation());

        showContent(basicData,detailData);
    }

    @Override
    public void finishCreateView(Bundle state) {

    }
}
