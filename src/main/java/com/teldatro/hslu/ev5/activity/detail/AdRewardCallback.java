/*
 * Handles the outcome of the rewarded video started by AdRewardClickListener. On success it
 * dismisses the dialog layer and opens the detail screen, using the context, idiom and type held
 * in that listener's public fields. On failure it shows a toast and leaves the dialog open.
 */
package com.teldatro.hslu.ev5.activity.detail;

import com.blankj.utilcode.util.ToastUtils;

import support.ad.core.api.video.OnResultListener;

import per.goweii.anylayer.AnyLayer;

public class AdRewardCallback implements OnResultListener {
    private final AdRewardClickListener clickListener;
    private final AnyLayer layer;


    public AdRewardCallback(AdRewardClickListener clickListener, AnyLayer layer) {
        this.clickListener = clickListener;
        this.layer = layer;
    }

    @Override
    public void onResult(boolean status) {
        if (status) {
            layer.dismiss();
            DetailActivity.openDetail(clickListener.context, clickListener.idiom, clickListener.type);
            DetailActivity.openIdiom(clickListener.context, clickListener.type);

        } else {
            ToastUtils.showShort("未看完，不能获得奖励");
        }
    }

    /**
     * Does nothing, so the dialog stays shown after a cancel.
     */
    @Override
    public void onCancel() {

    }
}
