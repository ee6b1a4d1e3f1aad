/*
 * Handles the click on the ad dialog's button. It drops rapid repeat taps and casts the stored
 * context to Activity, so that context must be an Activity. It then starts a rewarded video and
 * hands itself and the layer to AdRewardCallback, which reads these fields when the video ends.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.teldatro.hslu.ev5.base.BaseActivity;

import support.ad.core.api.video.AdHelper;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public final class AdRewardClickListener implements LayerManager.OnLayerClickListener {
    public final Context context;
    public final String idiom;
    public final String type;

    public AdRewardClickListener(Context context, String idiom, String type) {
        this.context = context;
        this.idiom = idiom;
        this.type = type;
    }

    @Override
    public void onClick(AnyLayer anyLayer, View v) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        AdHelper.showVideoAd((Activity) context, "", false, new AdRewardCallback(this, anyLayer));

    }
}
