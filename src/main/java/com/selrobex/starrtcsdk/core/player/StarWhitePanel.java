/*
 * A shared whiteboard view. While publishing, touches become points that are drawn locally and
 * queued. A 30 ms timer drains the queue into text such as "10,20/11,21" in dip and sends it
 * through the given sender. setPaintData parses such text back into pixel points, stored per
 * sender id in groupMap, and draw gives each id's list its own colour. A point with x at or below
 * 0 breaks a stroke, and the text CLEAN empties every list. publish starts recording and sending;
 * pause stops both.
 */
package com.selrobex.starrtcsdk.core.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selrobex.starrtcsdk.apiInterface.IXHRealtimeDataSender;
import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.utils.StarLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class StarWhitePanel extends View {
    private Timer sendTimer;
    private TimerTask sendTimerTask;
    /**
     * The clear command; point text holds only digits, signs, commas and slashes, so it never
     * equals this.
     */
    private String CLEAN_SIGN = "CLEAN";
    /**
     * Filled by the touch listener and drained by the timer thread, so a thread-safe blocking
     * queue is used.
     */
    private BlockingQueue sendQueue = new LinkedBlockingQueue();
    IXHRealtimeDataSender sender;
    /**
     * Display density in pixels per dip, used to send positions that don't depend on screen
     * density.
     */
    private float theScale;
    /**
     * One shared instance appended after every touch-up; its negative x is what draw takes as the
     * end of a stroke.
     */
    private Point upPoint = new Point(-1, -1);
    private OnTouchListenerImp onTouchListenerImp;
    private Boolean onPublish = false;
    /**
     * Maps a sender id string to its list of Points in pixels; the own list is keyed by selfTag.
     */
    private Map groupMap = new HashMap();
    /**
     * Picked per key in draw; color0 is also used for any key without its own case.
     */
    private int color0=0xFFFF6C00;
    private int color1=0xFFFF4081;
    private int color2=0xFFFFFF00;
    private int color3=0xFF0000FF;
    private int color4=0xFF00FFFF;
    private int color5=0xFF00FF00;
    private int color6=0xFFFF00FF;
    private int color7=0xFFFF0000;

    /**
     * Both round half up: at density 3, 31 px gives 31 / 3 + 0.5 = 10.83, so 10 dip, and 10 dip
     * gives 30 px back, so up to a pixel or two can be lost.
     */
    private int px2dip(float pxValue) {
        return (int) (pxValue / theScale + 0.5f);
    }

    private int dip2px(float dipValue) {
        return (int) (dipValue * theScale + 0.5f);
    }

    /**
     * Read once when the view is created, so a later change of the own index isn't seen here.
     */
    private String selfTag = "" + SelroBexCore.getInstance().getSelfIndex();

    public StarWhitePanel(Context context) {
        super(context.getApplicationContext());
        if (isInEditMode()) {
            return;
        }
        // Created up front because the touch listener gets the own list without checking that it
        // exists.
        groupMap.put(selfTag, new ArrayList());
        this.theScale = context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public StarWhitePanel(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        if (isInEditMode()) {
            return;
        }
        groupMap.put(selfTag, new ArrayList());
        this.theScale = context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Empties every id's list and redraws. When publishing, it also drops unsent points, so they
     * don't follow the clear, and sends CLEAN so receivers empty theirs too.
     */
    public void clean() {
        Iterator varIterator = groupMap.values().iterator();
        while (varIterator.hasNext()) {
            ArrayList arraylist = (ArrayList) varIterator.next();
            arraylist.clear();
        }
        postInvalidate();
        if (onPublish) {
            sendQueue.clear();
            byte abyte0[] = CLEAN_SIGN.getBytes();
            if (abyte0 != null && sender != null)
                sender.sendRealtimeData(abyte0);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        String s = null;
        int color=0;
        for(Iterator keysIt=groupMap.keySet().iterator();keysIt.hasNext();){
            String k = (String)keysIt.next();
            // Keys with no case below keep color0, and "-1" gets color7.
            color = color0;
            switch (k){
                case "0":
                    color = color0;
                    break;
                case "1":
                    color = color1;
                    break;
                case "2":
                    color = color2;
                    break;
                case "3":
                    color = color3;
                    break;
                case "4":
                    color = color4;
                    break;
                case "5":
                    color = color5;
                    break;
                case "6":
                    color = color6;
                    break;
                case "-1":
                    color = color7;
                    break;
                default:
                    break;
            }

            s = k;
            // Iterates a shallow copy, so points added to the real list during drawing don't
            // disturb the loop.
            ArrayList arraylist = (ArrayList) ((ArrayList) groupMap.get(s)).clone();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            int theColor = color;

            paint.setColor(theColor);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(12F);
            // A segment needs at least two points.
            if (arraylist.size() > 1) {
                Point point = null;
                Point point1 = null;
                // Trace for A, B, up, C, D: point=A; point1=B draws A-B; point=B and point1=up
                // resets both; point=C; point1=D draws C-D. Any point with x at or below 0, even a
                // touch at the left edge, ends the stroke.
                for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); ) {
                    if (point == null) {
                        point = (Point) iterator.next();
                        continue;
                    }
                    if (point1 != null) {
                        point = point1;
                    }
                    point1 = (Point) iterator.next();
                    if (point1.x <= 0) {
                        // pen-up marker: the next point starts a new stroke
                        point = null;
                        point1 = null;
                        continue;
                    }
                    canvas.drawLine(point.x, point.y, point1.x, point1.y, paint);
                }
            }
        }
    }

    /**
     * Drains every queued point at once and joins them as "x,y" in dip with "/". It returns null
     * when nothing was queued, so the timer sends nothing. At density 3, points (30,60) and up
     * (-1,-1) give "10,20/0,0", since -1 / 3 + 0.5 truncates to 0.
     */
    public byte[] getRealtimeData() {
        ArrayList arraylist = new ArrayList();
        sendQueue.drainTo(arraylist);
        String s = "";
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); ) {
            Point point = (Point) iterator.next();
            if (s.length() != 0)
                s = (new StringBuilder(String.valueOf(s))).append("/").toString();
            s = (new StringBuilder(String.valueOf(s))).append(px2dip(point.x)).append(",").append(px2dip(point.y)).toString();
        }
        if (s.isEmpty())
            return null;
        else
            return s.getBytes();
    }

    /**
     * Touches are ignored from now on; points still queued stay there until a later publish drains
     * them.
     */
    public void pause() {
        onPublish = false;
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
            sendTimerTask.cancel();
            sendTimerTask = null;
        }
    }

    /**
     * Installs the touch listener only once. It then cancels any running timer, so only one sender
     * task exists, and starts a new one.
     */
    public void publish(IXHRealtimeDataSender sender) {
        this.sender = sender;
        if (onTouchListenerImp == null) {
            onTouchListenerImp = new OnTouchListenerImp();
            super.setOnTouchListener(new OnTouchListenerImp());
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
            sendTimerTask.cancel();
            sendTimerTask = null;
        }
        onPublish = true;
        sendTimer = new Timer();
        sendTimerTask = new TimerTask() {
            public void run() {
                byte abyte0[] = getRealtimeData();
                if (abyte0 != null && sender != null)
                    sender.sendRealtimeData(abyte0);
            }
        };
        // The first send is 30 ms after publish, then every 30 ms on the Timer's own thread, so
        // sender is called off the UI thread.
        sendTimer.schedule(sendTimerTask, 30L, 30L);
    }

    /**
     * Null data is ignored. CLEAN empties every id's lists, not only the sender's. Any other text
     * splits on "/" and then ","; pieces without exactly two parts or with non-numbers are
     * skipped. At density 3, "10,20/0,0" becomes (30,60) and (0,0), and the 0 x still ends the
     * stroke.
     */
    public void setPaintData(byte abyte0[], String fromID) {
        if (abyte0 == null)
            return;
        // The sender's list is created before parsing, so even empty data adds the id to the map.
        if (!groupMap.containsKey(fromID))
            groupMap.put(fromID, new ArrayList());
        String realTimeDataStr = new String(abyte0);
        StarLog.d("PaintPlayer", "fromID " + fromID);
        StarLog.d("PaintPlayer", "RealtimeData " + realTimeDataStr);
        if (!realTimeDataStr.isEmpty()) {
            if (realTimeDataStr.equals(CLEAN_SIGN)) {
                Iterator varIterator = groupMap.values().iterator();
                while (varIterator.hasNext()) {
                    ArrayList arraylist = (ArrayList) varIterator.next();
                    arraylist.clear();
                }
            } else {
                String xys[] = realTimeDataStr.split("/");
                StarLog.d("PaintPlayer", "RealtimeData xys " + xys.length);
                for (int i = 0; i < xys.length; i++) {
                    String xy[] = xys[i].split(",");
                    if (xy.length == 2) {
                        Point point;
                        try {
                            point = new Point(dip2px(Integer.parseInt(xy[0].trim())), dip2px(Integer.parseInt(xy[1].trim())));
                        } catch (NumberFormatException e) {
                            StarLog.d("PaintPlayer", "RealtimeData skip point " + xys[i]);
                            continue;
                        }
                        ((ArrayList) groupMap.get(fromID)).add(point);
                        StarLog.d("PaintPlayer", "groupMap.get(fromID) " + ((ArrayList) groupMap.get(fromID)).size());
                    }
                }
            }
        }
        // postInvalidate can be called from any thread; a redraw is requested even when nothing
        // was added.
        postInvalidate();
    }

    /**
     * Actions 0, 1 and 2 are MotionEvent down, up and move. Other actions are consumed but record
     * nothing.
     */
    private class OnTouchListenerImp implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionevent) {
            if (onPublish) {
                Point thePoint = new Point((int) motionevent.getX(), (int) motionevent.getY());
                if (motionevent.getAction() == 0) {
                    // A down adds only the start point and doesn't redraw, since one point draws
                    // nothing.
                    sendQueue.add(thePoint);
                    ((ArrayList) groupMap.get(selfTag)).add(thePoint);
                } else if (motionevent.getAction() == 1) {
                    sendQueue.add(thePoint);
                    // The up marker goes both to the queue and to the own list, so local and
                    // remote strokes break at the same place.
                    sendQueue.add(upPoint);
                    ((ArrayList) groupMap.get(selfTag)).add(thePoint);
                    ((ArrayList) groupMap.get(selfTag)).add(upPoint);
                    postInvalidate();
                } else {
                    if (motionevent.getAction() != 2) {
                        return true;
                    }
                    sendQueue.add(thePoint);
                    ((ArrayList) groupMap.get(selfTag)).add(thePoint);
                    postInvalidate();
                }
                return true;
            } else {
                // When not publishing, the event isn't consumed and passes on.
                return false;
            }
        }
    }

}
