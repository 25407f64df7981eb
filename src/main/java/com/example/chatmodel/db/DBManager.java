/*
 * Keeps chat history in a local SQLite database with two tables, one row per message and one row
 * per conversation keyed by targetId. A single instance, built on the first getInstance from the
 * application context, holds one writable handle. Every public method is synchronized on that
 * instance, so calls from the UI and from network callbacks do not interleave. Messages become
 * rows through values and come back through message, with enums stored by name and the body as
 * JSON. insertMessage also decides whether each message shows its time.
 */
package com.example.chatmodel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.chatmodel.ChatApplication;
import com.example.chatmodel.bean.Direct;
import com.example.chatmodel.bean.MessageStatus;
import com.example.chatmodel.bean.MessageType;
import com.example.net.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local chat store: messages and conversations in SQLite.
 */
public class DBManager {
    /** A message shows its time when the one before it in the conversation is older than this. */
    private static final long SHOW_TIME_GAP = 5 * 60 * 1000;
    /**
     * Table names, used in the schema and in every query.
     */
    private static final String MESSAGE = "chat_message";
    private static final String CONVERSATION = "conversation";
    /**
     * Gson type for the body column: a map of string keys to string values.
     */
    private static final Type BODY_TYPE = new TypeToken<Map<String, String>>() {}.getType();

    private static DBManager instance;
    private final SQLiteDatabase db;
    private final Gson gson = new Gson();

    private DBManager(Context context) {
        // Schema version 1; onCreate runs only when the database file is first created.
        db = new SQLiteOpenHelper(context, AppConstants.DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + MESSAGE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, avatar TEXT, nick TEXT,"
                        + " direct TEXT, isRead INTEGER, targetId TEXT, time INTEGER, type TEXT, messageBody TEXT,"
                        + " status TEXT, isShowTime INTEGER)");
                // targetId is the primary key, so each target has at most one conversation row.
                db.execSQL("CREATE TABLE " + CONVERSATION + " (targetId TEXT PRIMARY KEY, nick TEXT, avatar TEXT,"
                        + " time INTEGER, content TEXT, status TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized DBManager getInstance() {
        if (instance == null) {
            // Needs ChatApplication.instance to be set before the first call.
            instance = new DBManager(ChatApplication.instance);
        }
        return instance;
    }

    public synchronized void insertMessage(ChatMessageTable message) {
        long last = 0;
        // Takes MAX(time) over this target's stored messages; with none, the query yields NULL and
        // getLong turns that into 0.
        try (Cursor c = db.rawQuery("SELECT MAX(time) FROM " + MESSAGE + " WHERE targetId = ?",
                new String[]{message.getTargetId()})) {
            if (c.moveToFirst()) {
                last = c.getLong(0);
            }
        }
        // For example, a last message at 10:00:00 and this one at 10:06:00 give a gap of 360000
        // ms, which is above the 300000 ms limit, so the time shows. A first message compares
        // against 0, so any epoch timestamp shows its time.
        message.setShowTime(message.getTime() - last > SHOW_TIME_GAP);
        // The id returned by insert is stored on the message so updateMessage can find the row
        // later; insert returns -1 when it fails.
        message.setId(db.insert(MESSAGE, null, values(message)));
    }

    public synchronized void updateMessage(ChatMessageTable message) {
        // Rewrites every column except id from the message, matching the row by its id.
        db.update(MESSAGE, values(message), "id = ?", new String[]{String.valueOf(message.getId())});
    }

    public synchronized List<ChatMessageTable> getMessageList(String targetId) {
        List<ChatMessageTable> list = new ArrayList<>();
        // Oldest first; id breaks ties so messages with the same time keep their insertion order.
        try (Cursor c = db.query(MESSAGE, null, "targetId = ?", new String[]{targetId}, null, null, "time ASC, id ASC")) {
            while (c.moveToNext()) {
                list.add(message(c));
            }
        }
        return list;
    }

    public synchronized void insertOrReplace(ConversationTable conversation) {
        ContentValues v = new ContentValues();
        v.put("targetId", conversation.getTargetId());
        v.put("nick", conversation.getNick());
        v.put("avatar", conversation.getAvatar());
        v.put("time", conversation.getTime());
        v.put("content", conversation.getContent());
        v.put("status", conversation.getStatus() == null ? null : conversation.getStatus().name());
        // CONFLICT_REPLACE removes any existing row with the same targetId and inserts this one,
        // so the call both creates and updates.
        db.insertWithOnConflict(CONVERSATION, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized List<ConversationTable> getConversationList() {
        List<ConversationTable> list = new ArrayList<>();
        // Newest conversation first.
        try (Cursor c = db.query(CONVERSATION, null, null, null, null, null, "time DESC")) {
            while (c.moveToNext()) {
                ConversationTable t = new ConversationTable();
                t.setTargetId(c.getString(c.getColumnIndexOrThrow("targetId")));
                t.setNick(c.getString(c.getColumnIndexOrThrow("nick")));
                t.setAvatar(c.getString(c.getColumnIndexOrThrow("avatar")));
                t.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                t.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                String status = c.getString(c.getColumnIndexOrThrow("status"));
                // valueOf throws if the stored name no longer matches a MessageStatus constant.
                t.setStatus(status == null ? null : MessageStatus.valueOf(status));
                list.add(t);
            }
        }
        return list;
    }

    /** Removes the conversation with its messages. */
    public synchronized void deleteConversation(ConversationTable conversation) {
        // Both tables are keyed by targetId, so one argument array serves both deletes.
        String[] args = {conversation.getTargetId()};
        db.delete(CONVERSATION, "targetId = ?", args);
        db.delete(MESSAGE, "targetId = ?", args);
    }

    public synchronized void readAllMessage(String targetId) {
        ContentValues v = new ContentValues();
        v.put("isRead", 1);
        // Touches only this target's rows that are still unread.
        db.update(MESSAGE, v, "targetId = ? AND isRead = 0", new String[]{targetId});
    }

    public synchronized long getUnReadCount() {
        // Counts unread messages across all targets, not just one.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + MESSAGE + " WHERE isRead = 0", null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** Un-blurs the images from targetId whose url names imgName. */
    public synchronized void refreshImageShow(String targetId, String imgName) {
        // An empty name is contained in every url, so it is refused up front instead of marking
        // every image.
        if (imgName == null || imgName.isEmpty()) {
            return;
        }
        // Reloads the target's messages. Each image whose url contains the name gets show set to 1
        // in its body, and that row is written back.
        for (ChatMessageTable m : getMessageList(targetId)) {
            String url = m.getMessageBody().get("url");
            if (m.getType() == MessageType.IMAGE && url != null && url.contains(imgName)) {
                m.getMessageBody().put("show", "1");
                updateMessage(m);
            }
        }
    }

    /**
     * id is left out, so insert lets SQLite assign one and update keeps the existing one.
     */
    private ContentValues values(ChatMessageTable m) {
        ContentValues v = new ContentValues();
        v.put("avatar", m.getAvatar());
        v.put("nick", m.getNick());
        v.put("direct", m.getDirect() == null ? null : m.getDirect().name());
        v.put("isRead", m.isRead() ? 1 : 0);
        v.put("targetId", m.getTargetId());
        v.put("time", m.getTime());
        v.put("type", m.getType() == null ? null : m.getType().name());
        // The body is stored as JSON text; message reads it back with BODY_TYPE.
        v.put("messageBody", gson.toJson(m.getMessageBody()));
        v.put("status", m.getStatus() == null ? null : m.getStatus().name());
        v.put("isShowTime", m.isShowTime() ? 1 : 0);
        return v;
    }

    private ChatMessageTable message(Cursor c) {
        ChatMessageTable m = new ChatMessageTable();
        m.setId(c.getLong(c.getColumnIndexOrThrow("id")));
        m.setAvatar(c.getString(c.getColumnIndexOrThrow("avatar")));
        m.setNick(c.getString(c.getColumnIndexOrThrow("nick")));
        String direct = c.getString(c.getColumnIndexOrThrow("direct"));
        m.setDirect(direct == null ? null : Direct.valueOf(direct));
        m.setRead(c.getInt(c.getColumnIndexOrThrow("isRead")) == 1);
        m.setTargetId(c.getString(c.getColumnIndexOrThrow("targetId")));
        m.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
        String type = c.getString(c.getColumnIndexOrThrow("type"));
        m.setType(type == null ? null : MessageType.valueOf(type));
        // fromJson returns null for a null column. That becomes an empty HashMap, so callers can
        // read and put without a null check.
        Map<String, String> body = gson.fromJson(c.getString(c.getColumnIndexOrThrow("messageBody")), BODY_TYPE);
        m.setMessageBody(body == null ? new HashMap<>() : body);
        String status = c.getString(c.getColumnIndexOrThrow("status"));
        m.setStatus(status == null ? null : MessageStatus.valueOf(status));
        m.setShowTime(c.getInt(c.getColumnIndexOrThrow("isShowTime")) == 1);
        return m;
    }
}
