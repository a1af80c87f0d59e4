/*
 * Loads the url passed to start into the layout's WebView, with JavaScript enabled, when the view
 * is set up.
 */
package com.melrodor.fm.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrodor.fm.R;
import com.torlavia.nowm.base.BaseNormalActivity;

/**
 * Shows the page of the url extra in a WebView; links open in the same view.
 */
public class InAppBrowserActivity extends BaseNormalActivity {

    public static void start(Context context, String url) {
        // A null context starts nothing.
        if (context == null) return;
        context.startActivity(new Intent(context, InAppBrowserActivity.class).putExtra("url", url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_app_browser;
    }

    @Override
    public void initView() {
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, the WebView passes link taps to another app; an empty client
        // keeps the navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
