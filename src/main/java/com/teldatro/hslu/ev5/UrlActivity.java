/*
 * Full-screen web view for a stored link, plus a back button that closes the screen.
 */
package com.teldatro.hslu.ev5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.base.BaseActivity;

/**
 * Shows the web page whose link is stored under "myUrl"; links on it open here too.
 */
public class UrlActivity extends BaseActivity {
    @BindView(R.id.web_url)
    public WebView web_url;

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // JavaScript is on so that script-driven pages work.
        web_url.getSettings().setJavaScriptEnabled(true);
        web_url.setWebViewClient(new WebViewClient());
        // The link is read each time the screen is created, so a new value under "myUrl" shows on
        // the next open.
        web_url.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }

    /**
     * Wired in UrlActivity_ViewBinding with a debounced click listener.
     */
    @OnClick(R.id.tv_url_back)
    public void back(View view) {
        finish();
    }
}
