/*
 * Renders a voice message row in the chat list. It picks the send or receive layout by sender and
 * shows the duration, an unread dot for received messages, and a play icon. setUpView reads
 * length, path and url from the message body and wires the bubble click. A local file plays at
 * once; otherwise it is downloaded first and then played. Playback goes through the shared
 * EaseChatRowVoicePlayer instance, and the start and stop animation methods keep the icon in step
 * with it.
 */
package com.example.chatmodel.ui.chatrow

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.format.Time
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.example.chatmodel.R
import com.example.chatmodel.db.ChatMessageTable
import com.example.chatmodel.db.DBManager
import com.example.chatmodel.widget.EaseChatRowVoicePlayer
import com.example.net.PreferenceManager
import com.example.net.util.MyToast
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader

import java.io.File

class VoiceChatRow(context: Context, sender: Boolean) : ChatRow(context, sender) {

    var voiceImageView: ImageView? = null
    var length: TextView? = null
    /**
     * Looked up only for received rows, so it stays null on sender rows and every use of it is
     * null-safe.
     */
    var dot: View? = null
    var voicePlayer: EaseChatRowVoicePlayer? = null //语音播放器
    var voiceAnimation: AnimationDrawable? = null //语音播放动画

    override fun getLayoutId(): Int {
        return if (sender) R.layout.chat_voice_send else R.layout.chat_voice_receive
    }

    override fun onFindViewById() {
        length = findViewById<TextView>(R.id.tv_chatcontent)
        voiceImageView = findViewById(R.id.iv_voice)
        progressBar = findViewById(R.id.progress_bar)
        if (!sender) {
            dot = findViewById(R.id.dot)
        }
    }

    override fun setUpView(position: Int, message: ChatMessageTable) {
        super.setUpView(position, message)
        val messageBody = message.messageBody
        val second = messageBody["length"]
        val path = messageBody["path"]
        val url = messageBody["url"]
        // Shows the seconds followed by two apostrophes, e.g. a length of 5 shows 5''.
        length?.setText("$second\'\'") //语音时长

        if (!sender) {
            //未读消息显示小红点
            val read = message.isRead
            dot?.visibility = if (read) View.GONE else View.VISIBLE
        }

        voicePlayer = EaseChatRowVoicePlayer.getInstance(context)
        //判断这条消息是否正在播放
        if (voicePlayer != null && voicePlayer!!.isPlaying && path.equals(voicePlayer!!.currentPlayingId)) {
            startVoicePlayAnimation()
        }

        bubble?.setOnClickListener {
            // A click while anything plays stops it. If this row's path is the one playing, the
            // click ends there and acts as a stop toggle; otherwise it goes on to play this row's
            // clip.
            if (voicePlayer!!.isPlaying) {

                voicePlayer?.stop()
                stopVoicePlayAnimation()

                if (path == voicePlayer?.currentPlayingId) {
                    return@setOnClickListener
                }
            }
            // With no path or no file on disk, the clip is downloaded and played when the download
            // completes.
            if (path.isNullOrEmpty() || !File(path).exists()) {
                asyncDownloadVoice(message)
            } else {
                playVoice(path, message)
            }
        }
    }

    /**
     * 下载语音文件
     */
    private fun asyncDownloadVoice(message: ChatMessageTable) {
        val url = message.messageBody["url"]
        val dir = context.getExternalFilesDir("voice").toString()
        val uid = PreferenceManager.getInstance().userId
        // The file goes in the app's external "voice" directory, named by user id and current
        // time.
        val path = "$dir/${getVoiceFileName(uid)}"

        // Setup runs on every download, before getImpl is used.
        FileDownloader.setup(context)
        FileDownloader.getImpl().create(url).setPath(path)
            .setListener(object : FileDownloadSampleListener() {
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    progressBar?.visibility = View.VISIBLE
                }

                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    progressBar?.visibility = View.GONE
                    // Records the new local path in the message body, and playVoice then saves the
                    // message.
                    message.messageBody.put("path", path)
                    playVoice(path, message)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    progressBar?.visibility = View.GONE
                    MyToast.show("语音加载失败")
                }
            }).start()

    }

    /**
     * 播放语音
     */
    private fun playVoice(path: String, message: ChatMessageTable) {
        // The message is marked read and saved before playback starts; the player's completion
        // callback resets the icon.
        startVoicePlayAnimation()

        //更改本地消息为已读
        message.isRead = true
        DBManager.getInstance().updateMessage(message)

        voicePlayer?.play(path) {
            stopVoicePlayAnimation()
        }

    }

    /**
     * 开始动画
     */
    fun startVoicePlayAnimation() {
        if (sender) {
            voiceImageView?.setImageResource(R.anim.voice_to_icon)
        } else {
            voiceImageView?.setImageResource(R.anim.voice_from_icon)
        }
        // The cast relies on the animation resource set just above producing an AnimationDrawable.
        voiceAnimation = voiceImageView?.drawable as AnimationDrawable
        voiceAnimation?.start()
        if (!sender) {
            //将小红点隐藏
            dot?.visibility = View.INVISIBLE
        }
    }


    fun stopVoicePlayAnimation() {
        // Stop talking animation
        voiceAnimation?.stop()
        if (!sender) {
            voiceImageView?.setImageResource(R.drawable.ease_chatfrom_voice_playing)
        } else {
            voiceImageView?.setImageResource(R.drawable.ease_chatto_voice_playing)
        }
    }

    private fun getVoiceFileName(uid: String): String? {
        val time = Time()
        time.setToNow()
        val str = time.toString()
        // Keeps the first 15 characters of Time.toString, the date and time down to the second, so
        // the name is uid + that prefix + ".amr".
        val substring = str.substring(0,15)
        return uid + substring + ".amr"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resets the icon when the row leaves the window so a recycled row does not keep
        // animating; the player itself is not stopped here.
        stopVoicePlayAnimation()
    }
}
