/*
 * Supplies the fragment_dehome layout and, when the view is set up, hands the iv_screen image to
 * the base class's status-height setup.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.base.BaseFragment;

public class DeHomeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dehome;
    }

    @Override
    public void initView(Bundle mBundle) {
        setStatusHeight(iv_screen);
        PreferenceUtil.getString("mPlaceId", "7894");
    }

    @Override
    public void finishCreateView(Bundle state) {
    }

}
