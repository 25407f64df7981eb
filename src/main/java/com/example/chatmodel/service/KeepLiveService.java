package com.example.chatmodel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.chatmodel.listener.XHChatManagerListener;
import com.example.net.PreferenceManager;
import com.selrobex.starrtcsdk.api.XHClient;
import com.selrobex.starrtcsdk.apiInterface.IXHResultCallback;

/**
 * Keeps the chat client online: fetches the chat token for the signed-in user and logs into
 * XHClient with the chat listener registered. MainActivity restarts it while the client is offline.
 */
public class KeepLiveService extends Service {
    private static XHChatManagerListener chatListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String uid = PreferenceManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(uid) && !XHClient.getInstance().getIsOnline()) {
            if (chatListener == null) {
                chatListener = new XHChatManagerListener(getApplicationContext());
                XHClient.getInstance().getChatManager().addListener(chatListener);
            }
            XHClient.getInstance().getToken(uid, PreferenceManager.getInstance().getUserToken(), new IXHResultCallback() {
                @Override
                public void success(Object data) {
                    XHClient.getInstance().getLoginManager().login(uid, new IXHResultCallback() {
                        @Override
                        public void success(Object data) {
                        }

                        @Override
                        public void failed(String errMsg) {
                            stopSelf();
                        }
                    });
                }

                @Override
                public void failed(String errMsg) {
                    stopSelf();
                }
            });
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XHClient.getInstance().getLoginManager().logout();
    }
}
