package com.eltetix.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.eltetix.util.CommonUtil;
import com.eltetix.util.FileUtils;
import com.eltetix.util.PreferencesUtil;

public class ChatHelper {

    /**
     * Only the first contact with a user sends the match tip and the optional voice clip; after
     * that, chat opens straight away.
     */
    public static void genterChatMessage(final Context mContext, int userId, String voice) {
        final String userName = String.valueOf(userId);
        if (!PreferencesUtil.getInstance().inTouchChatList(userName)){
            sendTipMessage(userName);
            // When there is a voice URL, the chat opens only after the download completes, so a
            // failed download never opens the chat.
            if (!TextUtils.isEmpty(voice)){   //发送语音消息
                FileDownloader.setup(mContext);
                FileDownloader.getImpl().create(voice)
                        .setPath(FileUtils.getMyVoicePath(mContext))
                        .setListener(new FileDownloadSampleListener(){
                            @Override
                            protected void completed(BaseDownloadTask task) {
                                super.completed(task);
                                String path = task.getTargetFilePath();
                                // The duration is taken as milliseconds and divided by 1000 to get
                                // whole seconds, so 4500 ms becomes 4.
                                EMMessage message = EMMessage.createVoiceSendMessage(path, (int) CommonUtil.getRingDuring(path)/1000, userName);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                goChat(mContext, userName);
                            }
                        }).start();
            }else {
                goChat(mContext, userName);
            }
        }else {
            goChat(mContext, userName);
        }
    }

    private static void goChat(Context context, String userName) {
        Intent intent = new Intent(context, ChatActivity.class);
        // ChatActivity reads the peer id from the "userId" extra.
        intent.putExtra("userId", userName);
        context.startActivity(intent);
    }

    /**
     * 发送"来自于对对碰"消息
     */
    private static void sendTipMessage(String userName) {
        EMMessage message = EMMessage.createTxtSendMessage("来自于对对碰", userName);
        // EaseChatRowTips checks this attribute to show its tip text.
        message.setAttribute("from_match", true);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
