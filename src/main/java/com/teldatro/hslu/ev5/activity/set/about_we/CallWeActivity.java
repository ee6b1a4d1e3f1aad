/*
 * Displays the contact page from activity_call_we; its six text views are bound, and the back
 * button closes the screen.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.base.BaseActivity;

public class CallWeActivity extends BaseActivity {
    /**
     * These bound views are neither read nor changed anywhere in this class.
     */
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;
    @BindView(R.id.Emil_title)
    public TextView Emil_title;
    @BindView(R.id.Emil_data)
    public TextView Emil_data;
    @BindView(R.id.together_title)
    public TextView together_title;
    @BindView(R.id.together_data)
    public TextView together_data;
    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;

    @Override
    public int getLayout() {
        return R.layout.activity_call_we;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.img_set_back)
    public void back(View view) {
        // Ignores the tap if BaseActivity.isFastClick reports it as too soon after the previous
        // one, so finish is not run twice.
        if (BaseActivity.isFastClick()) {
            return;
        }
        finish();
    }
}
