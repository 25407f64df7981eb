/*
 * Keeps a static map from event id to listener list, guarded by the class lock for add, remove and
 * lookup; each listener is held at most once per id. notifyListener copies the list under the lock
 * and dispatches outside it, so listeners can add or remove themselves during dispatch without
 * disturbing the loop.
 */
package com.example.chatmodel;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fans chat events out to the listeners registered under an event id. With a handler set, the
 * listeners run on that handler's thread; otherwise on the caller's.
 */
public class AEvent {
    private static final Map<String, List<IEventListener>> listeners = new HashMap<>();
    /**
     * Read once for each listener during dispatch; when null, listeners run on the notifying
     * thread.
     */
    private static Handler handler;

    public static void setHandler(Handler h) {
        handler = h;
    }

    public static synchronized void addListener(String aEventID, IEventListener listener) {
        List<IEventListener> list = listeners.get(aEventID);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(aEventID, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static synchronized void removeListener(String aEventID, IEventListener listener) {
        List<IEventListener> list = listeners.get(aEventID);
        if (list != null) {
            list.remove(listener);
        }
    }

    public static void notifyListener(final String aEventID, final boolean success, final Object eventObj) {
        final List<IEventListener> targets;
        synchronized (AEvent.class) {
            List<IEventListener> list = listeners.get(aEventID);
            if (list == null) {
                // An id that never had a listener is a no-op. One whose listeners were all removed
                // keeps an empty list, which also dispatches nothing.
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (final IEventListener listener : targets) {
            if (handler != null) {
                // Posting makes delivery asynchronous: notifyListener returns before these
                // listeners run.
                handler.post(() -> listener.dispatchEvent(aEventID, success, eventObj));
            } else {
                listener.dispatchEvent(aEventID, success, eventObj);
            }
        }
    }
}
