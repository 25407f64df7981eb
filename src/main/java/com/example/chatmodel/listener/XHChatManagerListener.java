/*
 * Handles incoming system IM messages from the SDK. Each message becomes a message row and a
 * conversation row saved through DBManager, is announced over EventBus and AEvent, and is then
 * signalled to the user. ringNotify always tries vibrateAndPlayTone, and only while the app is in
 * the background does it post one shared notification that sums up distinct senders and message
 * count. vibrateAndPlayTone keeps lastNotifyTime and a cached Ringtone across calls, so alerts
 * fire at most once per second. The constructor creates the notification channel that later
 * notifications use on Android O and above.
 */
package com.example.chatmodel.listener;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.example.chatmodel.AEvent;
import com.example.chatmodel.ChatApplication;
import com.example.chatmodel.MessageCreater;
import com.example.chatmodel.bean.MessageType;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.ConversationTable;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.event.ConversationRefreshEvent;
import com.example.chatmodel.util.EasyUtils;
import com.selrobex.starrtcsdk.apiInterface.IXHChatManagerListener;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class XHChatManagerListener implements IXHChatManagerListener {

	private final Vibrator vibrator;
	private final AudioManager audioManager;
	private Context context;
	private Ringtone ringtone;
	private final NotificationManager notificationManager;
	/**
	 * Counts messages notified while in the background; combined with fromUsers it builds the
	 * summary text.
	 */
	private int notificationNum;
	/**
	 * Set of sender ids, so repeated messages from one sender count as one contact.
	 */
	protected HashSet<String> fromUsers = new HashSet<String>();
	protected static final String CHANNEL_ID = "social_call_notification";
	/**
	 * Starts at once, vibrates 180 ms, pauses 80 ms, vibrates 120 ms.
	 */
	protected static final long[] VIBRATION_PATTERN = new long[]{0, 180, 80, 120};
	protected static int NOTIFY_ID = 341;
	private long lastNotifyTime;

	public XHChatManagerListener(Context context) {
		// Keeps the application context, so the listener does not hold a reference to an activity.
		this.context = context.getApplicationContext();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from Android O; the vibration pattern set here applies to
		// notifications posted on this channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "hyphenate chatuidemo message default channel.",
					NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setVibrationPattern(VIBRATION_PATTERN);
			notificationManager.createNotificationChannel(notificationChannel);
		}
	}

	@Override
	public void onReceivedMessage(XHIMMessage msg) {

	}

	@Override
	public void onReceivedSystemMessage(XHIMMessage msg) {
		ChatMessageTable message = MessageCreater.createReceiveMessage(msg);
		DBManager.getInstance().insertMessage(message);

		if (message.getType() == MessageType.IMAGE) {
			// For image messages, the body value under "isshow" is passed on as the image name to
			// refresh.
			String imgName = (String) message.getMessageBody().get("isshow");
			DBManager.getInstance().refreshImageShow(message.getTargetId(), imgName);
		}

		ConversationTable conversationTable = MessageCreater.createReceiveConversation(msg);
		// Insert-or-replace keeps one conversation row per target, updated by each new message.
		DBManager.getInstance().insertOrReplace(conversationTable);

		String head = message.getAvatar();
		String nick = message.getNick();
		EventBus.getDefault().post(new ConversationRefreshEvent(head, nick));
		AEvent.notifyListener("AEVENT_REV_SYSTEM_MSG", true, message);
		ringNotify(msg);
	}

	private void ringNotify(XHIMMessage msg) {
		vibrateAndPlayTone();
		// In the foreground only vibration and sound run; the counters stay unchanged and no
		// notification is posted.
		if (ChatApplication.instance.getMLifecycleCallbacks().isFront() || EasyUtils.isAppRunningForeground(context)) {
			return;
		}
		notificationNum++;
		fromUsers.add(msg.fromId);
		// With two messages from A and one from B, fromUsers.size() is 2 and notificationNum is 3.
		NotificationCompat.Builder notificationCompatBuilder = generateBaseBuilder(String.format("%s个联系人发来%s条消息", fromUsers.size(), notificationNum));

		Notification notification = notificationCompatBuilder.build();
		// A fixed id makes each post replace the earlier notification instead of adding another.
		notificationManager.notify(NOTIFY_ID, notification);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			// lastNotifyTime was set moments earlier, so this call usually stops at the one-second
			// throttle.
			vibrateAndPlayTone();
		}

	}

	public void vibrateAndPlayTone() {
		if (System.currentTimeMillis() - lastNotifyTime < 1000) {
			return;
		}
		try {
			// Set before the silent-mode check, so a call made in silent mode also starts the
			// one-second window.
			lastNotifyTime = System.currentTimeMillis();
			// 判断是否处于静音模式
			if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				return;
			}
			// A repeat index of -1 plays the pattern once.
			vibrator.vibrate(VIBRATION_PATTERN, - 1);
			// The ringtone is looked up once and reused; if none is available the method returns
			// after vibrating.
			if (ringtone == null) {
				Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				ringtone = RingtoneManager.getRingtone(context, notificationUri);
				if (ringtone == null) {
					return;
				}
			}

			if (! ringtone.isPlaying()) {
				String vendor = Build.MANUFACTURER;

				ringtone.play();
				// on samsung devices, stop the ringtone after 3s if it is still playing
				if (vendor != null && vendor.toLowerCase().contains("samsung")) {
					// A background thread waits, so the sleep does not block the calling thread.
					new Thread() {
						@Override
						public void run() {
							try {
								Thread.sleep(3000);
								if (ringtone.isPlaying()) {
									ringtone.stop();
								}
							} catch (Exception e) {
							}
						}
					}.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private NotificationCompat.Builder generateBaseBuilder(String content) {
		String appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
		Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationInfo().packageName);
		// Request code NOTIFY_ID with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
		// extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFY_ID, i, PendingIntent.FLAG_UPDATE_CURRENT);
		// Auto-cancel removes the notification when it is tapped, and the tap opens the app's
		// launch activity.
		return new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(appName)
				.setTicker(content)
				.setContentText(content)
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setContentIntent(contentIntent);
	}
}
