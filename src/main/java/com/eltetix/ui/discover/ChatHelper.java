/*
 * Opens a chat with another user and, on first contact, sends opening messages through the HTTP
 * API before the chat screen appears.
 */
package com.eltetix.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.chatmodel.ui.ChatActivity;
import com.example.net.PreferenceManager;
import com.example.net.net.HttpManager;
import com.example.net.net.HttpObserver;
import com.example.net.net.SchedulersUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.eltetix.util.CommonUtil;
import com.eltetix.util.FileUtils;
import com.eltetix.util.PreferencesUtil;
import com.example.net.bean.BaseModel;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

public class ChatHelper {

    /**
     * For a target not yet in the touched-chat list, a fixed tip text is sent first; if a voice
     * URL is given, the chat opens only after the download completes and the voice file is sent,
     * so a download error leaves the screen unopened. This method does not add the target to that
     * list itself.
     */
    public static void genterChatMessage(final Context mContext, int targetUid, String voice) {
        final String targetId = String.valueOf(targetUid);
        if (!PreferencesUtil.getInstance().inTouchChatList(targetId)){
            sendTipMessage(targetId);
            if (!TextUtils.isEmpty(voice)){   //发送语音消息
                // FileDownloader must be set up with a context before getImpl is used.
                FileDownloader.setup(mContext);
                FileDownloader.getImpl().create(voice)
                        .setPath(FileUtils.getMyVoicePath(mContext))
                        .setListener(new FileDownloadSampleListener(){
                            @Override
                            protected void completed(BaseDownloadTask task) {
                                super.completed(task);
                                String path = task.getTargetFilePath();
                                // The duration is divided by 1000 with integer division, so a
                                // value of 4500 is sent as 4.
                                send(HttpManager.getInstance().sendVoice(PreferenceManager.getInstance().getUserId(), targetId, CommonUtil.getRingDuring(path)/1000, new File(path)));
                                goChat(mContext, targetId);
                            }
                        }).start();
            }else {
                goChat(mContext, targetId);
            }
        }else {
            goChat(mContext, targetId);
        }
    }

    private static void goChat(Context context, String targetId) {
        Intent intent = new Intent(context, ChatActivity.class);
        // ChatActivity reads the peer id from the "targetId" extra.
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    /**
     * 发送"来自于对对碰"消息
     */
    private static void sendTipMessage(String targetId) {
        send(HttpManager.getInstance().sendTxtMessage(PreferenceManager.getInstance().getUserId(), targetId, "来自于对对碰"));
    }

    /**
     * Subscribes with an empty success handler, so replies are ignored; the tip and voice requests
     * run independently and may finish in either order.
     */
    private static <T> void send(Observable<BaseModel<T>> request) {
        request.compose(SchedulersUtils.applySchedulers()).subscribe(new HttpObserver<T>() {
            @Override
            protected void onSuccess(T response) {
            }
        });
    }
}
