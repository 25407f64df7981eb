/*
 * Shows a URL in a WebView under a title, both read from the url and title intent extras. init
 * sets the header and the WebView settings, and initData loads the URL after passing it through
 * HttpManager.url. Back steps through the page history before it leaves the screen. The WebView is
 * destroyed together with the activity.
 */
package com.eltetix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.eltetix.databinding.ActivityWebBinding;
import com.example.net.net.HttpManager;

/**
 * 网页：协议、规则、客服、广告页
 */
public class WebActivity extends BaseActivity2<ActivityWebBinding> {

    public static void start(Context context, String url, String title) {
        // Same as the four-argument start, with type 0.
        start(context, url, title, 0);
    }

    /**
     * type: 1 for ad and banner links, 2 for the agreement from the settings; the page shows the same either way.
     */
    public static void start(Context context, String url, String title, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        bind.tvMore.setText(title);
        // The header's back area goes through onBackPressed, so it also steps back through the
        // page history first.
        bind.relMore.setOnClickListener(v -> onBackPressed());
        WebSettings settings = bind.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        bind.webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        bind.webview.loadUrl(HttpManager.url(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        if (bind.webview.canGoBack()) {
            bind.webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while bind still holds the view.
        bind.webview.destroy();
        super.onDestroy();
    }
}
