/*
 * Shows an idiom's interpretation and explain text on a scrollable detail page, each section with
 * an arrow that expands or collapses it. initView reads the two beans from the fragment arguments,
 * and showContent fills the text views or placeholders. updateEllipsisIcons then checks, after
 * layout, whether either text is cut off and shows that section's arrow only if it is. The click
 * handlers switch between a 5-line and a 20-line limit using a separate counter for each section.
 * The view fields are filled by BasicFragment_ViewBinding and are usable only while bound.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.base.BaseFragment;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;

public class BasicFragment extends BaseFragment {

    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;

    //基本释义
    @BindView(R.id.tv_interpretation)
    public TextView tv_interpretation;

    @BindView(R.id.tv_interpretation_tile)
    public TextView tv_interpretation_tile;

    @BindView(R.id.tv_explain_title)
    public TextView tv_explain_title;


    //解释
    @BindView(R.id.tv_explain)
    public TextView tv_explain;

    //展开按钮
    @BindView(R.id.img_interpretation_pop)
    public ImageView img_interpretation_pop;

    @BindView(R.id.img_explain_pop)
    public ImageView img_explain_pop;

    //数据为空textview
    @BindView(R.id.tv_none_data)
    public TextView none_data;

    //展开按钮的点击次数
    public int interpretationClicks =  0;
    /**
     * The parity of each counter is its section's toggle state: even means collapsed and odd means
     * expanded. The counters are never reset.
     */
    public int explainClicks =  0;

    //数据
    public BasicDataBean basicData = new BasicDataBean();
    /**
     * Default empty beans. initView replaces them with the argument values, which are null when a
     * key is missing.
     */
    public DetailDataBean detailData = new DetailDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic;
    }

    public void showContent(BasicDataBean basicData,DetailDataBean detailData) {

        //默认为空
        String interpretation = "";
        String explain = "";

        //增加回车
        if (basicData != null) {
            // Inserts a line break after each full stop that is followed by a space, so "A。 B。"
            // becomes "A。\nB。".
            interpretation = basicData.getInterpretation().replace("。 ", "。\n");
        }

        if (detailData != null) {
            explain = detailData.getExplain().replace("。 ", "。\n");
        }

        // A text of one character or less counts as absent, so the placeholder is shown and the
        // arrow is hidden because there is nothing to expand.
        if (interpretation != null && interpretation.length() > 1) {
            tv_interpretation.setText(interpretation);
        }else{
            tv_interpretation.setText("暂无该成语的基本释义");
            img_interpretation_pop.setVisibility(View.GONE);
        }

        if (explain != null && explain.length() > 1) {
            tv_explain.setText(explain);
        }else {
            tv_explain.setText("暂无该成语的解释");
            img_explain_pop.setVisibility(View.GONE);
        }

        // The scroll area is swapped for the none-data message only when both raw texts are empty,
        // which happens when each bean was null or held an empty string. A one-character text
        // still shows the placeholders instead.
        if (interpretation.length() <= 0 && explain.length() <= 0) {
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the beans under "basicData" and "detailData", and showContent treats a missing key's
     * null as no data. updateEllipsisIcons must run after showContent because it measures the text
     * just set.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        //读取传入的数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
            detailData = (DetailDataBean) bundle.getSerializable("detailData");
        }

        if (basicData != null) Log.d("jsf", "initView: " + basicData.getInterpretation());

        showContent(basicData,detailData);

        updateEllipsisIcons();
    }

    /**
     * Posts the check 30 ms later because a TextView's Layout is null until the view has been
     * measured. If a Layout is still null at that point, that section's arrow keeps whatever
     * showContent set. Otherwise a positive ellipsis count on the last line shows the arrow and a
     * zero count hides it, replacing showContent's choice.
     */
    public final void updateEllipsisIcons() {
        // 延迟一段时间再去判断省略号显示，确保TextView布局已刷新
        new Handler().postDelayed(() -> {
            // 获取当前的layout
            Layout tvInterpretationLayout = tv_interpretation.getLayout();
            Layout tvExplainLayout = tv_explain.getLayout();

            // 检查tv_interpretation TextView的最后一行是否被截断
            if (tvInterpretationLayout != null) {
                int lineCount = tvInterpretationLayout.getLineCount();
                Log.d("sss", lineCount + " ");
                if (lineCount > 0) { // 确保有行数
                    // 获取最后一行被截断的字符数
                    int ellipsisCount = tvInterpretationLayout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) { // 有字符被截断
                        img_interpretation_pop.setVisibility(View.VISIBLE);
                    } else { // 如果没有被截断，则隐藏展开按钮
                        img_interpretation_pop.setVisibility(View.GONE);
                    }
                } else { // 如果TextView中没有行，则隐藏展开按钮
                    img_interpretation_pop.setVisibility(View.GONE);
                }
            }

            // 检查tv_explain TextView的最后一行是否被截断
            if (tvExplainLayout != null) {
                // Same last-line truncation check for the explain text and its arrow.
                int lineCount = tvExplainLayout.getLineCount();

                Log.d("sss", lineCount + " ");
                if (lineCount > 0) { // 确保有行数
                    // 获取最后一行被截断的字符数
                    int ellipsisCount = tvExplainLayout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) { // 有字符被截断
                        img_explain_pop.setVisibility(View.VISIBLE);
                    } else { // 如果没有被截断，则隐藏展开按钮
                        img_explain_pop.setVisibility(View.GONE);
                    }
                } else { // 如果TextView中没有行，则隐藏展开按钮
                    img_explain_pop.setVisibility(View.GONE);
                }
            }
        }, 30); // 延迟30毫秒
    }


    /**
     * 展开或收起解释
     */
    @OnClick(R.id.img_explain_pop)
    public void moreExplainData(View view) {
        // 获取按钮的中心点坐标
        float pivotX = view.getWidth() / 2;
        float pivotY = view.getHeight() / 2;

        // The halves use integer division before widening to float, so a 25-pixel width gives
        // pivot 12 and the arrow turns about its centre rounded down.
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        // 切换状态
        if (explainClicks % 2 == 0) {
            // An even count means collapsed, so this tap expands to at most 20 lines and flips the
            // arrow. The first tap (count 0) expands, and the second (count 1) returns to 5 lines.
            tv_explain.setMaxLines(20);
            // 旋转180度
            view.setRotation(180f);
        } else {
            tv_explain.setMaxLines(5);
            // 旋转0度
            view.setRotation(0f);
        }

        // Scrolls to the offsets the view already has, keeping the current position while the text
        // height changes.
        scroll_basic.scrollTo(scroll_basic.getScrollX(), scroll_basic.getScrollY());

        // Incrementing after the toggle makes the next tap take the other branch.
        explainClicks++;
    }

    /**
     * Same toggle as moreExplainData, but it drives tv_interpretation from interpretationClicks,
     * so the two sections keep separate state.
     */
    @OnClick(R.id.img_interpretation_pop)
    public void moreInterpretationData(View view) {

        // 获取按钮的中心点坐标
        float pivotX = view.getWidth() / 2;
        float pivotY = view.getHeight() / 2;

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        // 展开或收起内容
        if (interpretationClicks % 2 == 0) {
            // 展开
            tv_interpretation.setMaxLines(20);
            // 旋转180度
            view.setRotation(180f);
        } else {
            // 收起
            tv_interpretation.setMaxLines(5);
            // 旋转0度
            view.setRotation(0f);
        }

        scroll_basic.scrollTo(scroll_basic.getScrollX(), scroll_basic.getScrollY());

        interpretationClicks++;
    }


    /**
     * Left empty because all setup happens in initView.
     */
    @Override
    public void finishCreateView(Bundle state) {
        
    }
}
