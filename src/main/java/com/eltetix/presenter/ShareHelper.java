/*
 * All static and in two steps: showShareQQ fetches the share config for the current user, fills
 * the OnekeyShare panel with its title, text, image and URL, and shows the panel. When the share
 * completes, shareComplete reports it to the server and posts ShareSuccessEvent only if that
 * report succeeds. Errors and cancels are ignored.
 */
package com.eltetix.presenter;

import android.content.Context;

import com.eltetix.MyApplication;
import com.eltetix.event.ShareSuccessEvent;
import com.example.net.bean.ShareConfig;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 分享到QQ：取分享配置，打开分享面板，上报分享完成后发出 ShareSuccessEvent（分享可换取次数）
 */
public class ShareHelper {

    public static void showShareQQ(Context context) {
        // Read once and captured by both callbacks, so the report names the same user the config
        // was fetched for.
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getShareConfig(userId).enqueue(new HttpCallback<ShareConfig>(context) {
            @Override
            public void onSuccess(ShareConfig shareConfig) {
                ShareConfig.ListBean item = shareConfig.getList();
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(item.getTitle());
                // The same URL serves as both the title link and the content link.
                oks.setTitleUrl(item.getUrl());
                oks.setText(item.getDiscip());
                oks.setImageUrl(item.getIcon());
                oks.setUrl(item.getUrl());
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The share SDK calls this only on completion; the error and cancel
                        // callbacks below do nothing, so nothing is reported for them.
                        shareComplete(userId);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                oks.show(context);
            }
        });
    }

    private static void shareComplete(String userId) {
        HttpManager.getInstance().shareComplete(userId).enqueue(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Posted only after the server accepts the report, not when the share itself
                // finishes.
                EventBus.getDefault().post(new ShareSuccessEvent());
            }
        });
    }
}
