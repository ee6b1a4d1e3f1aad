package com.teldatro.hslu.ev5.activity.main.splash;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;

/**
 * The launcher. It starts the config and ads, then hands over to MainActivity. Opened from a
 * notification (extra "notifyUrl"), it first closes the open screens, so that a new MainActivity
 * opens that link.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        app.getInstance().fetchOaidAndInit();
        app.getInstance().initAds();
        String notifyUrl = getIntent().getStringExtra("notifyUrl");
        if (notifyUrl != null) {
            PreferenceUtil.put("notifyUrl", notifyUrl);
            app.splashAdState = 1;
            // Event 1 finishes every other open BaseActivity.
            postEventBus(1, null);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
