/*
 * Shows a fixed notes page from activity_attention; initView does nothing, and the back button
 * closes the screen unless the tap is rejected as too fast.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.base.BaseActivity;

public class AttentionActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
    @OnClick(R.id.img_set_back)
    public void back(View view){
        if (BaseActivity.isFastClick()) {
            return;
        }
        finish();
    }
}
