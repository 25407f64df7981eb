// Stand-in for ShareSDK's one-key share sheet (com.mob.sdk, not served here). Sharing is a vendor
// service: show() hands title, text and link to the Android share chooser instead. The chooser
// reports the target the user picks (Android 13 and later here), and that pick completes the share;
// a cancelled chooser reports nothing.
package cn.sharesdk.onekeyshare;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    /** The receiver of the last chooser shown; a cancelled chooser's receiver is dropped by the next. */
    private static BroadcastReceiver picked;

    private String title = "";
    private String text = "";
    private String url = "";
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        if (url.isEmpty()) {
            url = titleUrl;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Images are dropped in this stub, unlike ShareSDK, which attaches them to the share.
     */
    public void setImagePath(String imagePath) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + url);
        Intent chooser = Intent.createChooser(send, title);
        if (callback != null && Build.VERSION.SDK_INT >= 33) {
            Context app = context.getApplicationContext();
            String action = app.getPackageName() + ".SHARE_TARGET_PICKED";
            PlatformActionListener listener = callback;
            if (picked != null) {
                app.unregisterReceiver(picked);
            }
            picked = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    app.unregisterReceiver(this);
                    picked = null;
                    // The platform is always null in this stub, while ShareSDK passes the Platform
                    // that was shared to.
                    listener.onComplete(null, 9, new HashMap<>());
                }
            };
            app.registerReceiver(picked, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            PendingIntent onPick = PendingIntent.getBroadcast(app, 0, new Intent(action).setPackage(app.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            chooser = Intent.createChooser(send, title, onPick.getIntentSender());
        }
        context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
