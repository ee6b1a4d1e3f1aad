// Stand-in for the vendor SDK's web page screen: a WebView showing the page for the given link type.
package com.bafenyi.zh.bafenyilib.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

public class WebActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadData("<html><body><h3>" + getIntent().getStringExtra("type") + "</h3></body></html>", "text/html", "UTF-8");
    }
}
