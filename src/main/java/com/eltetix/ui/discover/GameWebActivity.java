/*
 * Hosts a page in a WebView with JavaScript and DOM storage turned on. A progress bar shows while
 * the page loads, and the header shows the page's own title. The URL comes from the url extra and
 * passes through HttpManager.url before loading. Back walks the page history before leaving, and
 * the WebView is destroyed together with the activity.
 */
package com.eltetix.ui.discover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltetix.databinding.ActivityGameWebBinding;
import com.eltetix.ui.BaseActivity2;
import com.example.net.net.HttpManager;

/**
 * 游戏页：网页游戏，标题取网页标题
 */
public class GameWebActivity extends BaseActivity2<ActivityGameWebBinding> {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, GameWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // The back icon goes through onBackPressed, so it also steps back through the page history
        // first.
        bind.ivBack.setOnClickListener(v -> onBackPressed());
        bind.webview.getSettings().setJavaScriptEnabled(true);
        bind.webview.getSettings().setDomStorageEnabled(true);
        bind.webview.setWebViewClient(new WebViewClient());
        bind.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bind.progressBa.setProgress(newProgress);
                // The bar hides only at 100 and shows again while a later page loads.
                bind.progressBa.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The header follows each title the page reports, so it changes as the user
                // navigates.
                bind.tvTitle.setText(title);
            }
        });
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
