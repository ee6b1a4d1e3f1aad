/*
 * Shows a full-screen video ad using the ad server and the "adJson" parameter from BFYConfig, and
 * finishes itself when the ad ends either way.
 */
package com.teldatro.hslu.ev5;

import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

/**
 * The ad shown on a return from background. It closes when the ad closes or none can be shown.
 */
public class SplashAdActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            // Nothing happens when the ad reports its reward; the screen stays until OnClose or
            // error.
            @Override
            public void onRewardSuccessShow() {
            }

            @Override
            public void OnClose() {
                finish();
            }

            // Finishes whatever the network state, type or code, so a failed ad never leaves the
            // user on this screen.
            @Override
            public void error(boolean isNetAvailable, String type, int code) {
                finish();
            }
        });
    }
}
