/*
 * Lists system notifications stored in the local database and reloads the list whenever a
 * ConversationRefreshEvent is posted on EventBus. onCreate binds the title, back button and
 * RecyclerView, registers with EventBus in initUI and builds the list in initData. onDestroy
 * unregisters so the bus stops holding this activity.
 */
package com.example.chatmodel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.chatmodel.R;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.ui.adapter.MessageAdapter;
import com.example.chatmodel.event.ConversationRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SystemNotifyActivity extends Activity implements View.OnClickListener {
    private TextView tvTitle;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemNotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // recyclerview must be found before initData runs, because initData sets its layout
        // manager and adapter.
        recyclerview = findViewById(R.id.recyclerview);
        initUI();
        initData();
    }

    private RecyclerView recyclerview;

    protected void initUI() {
        EventBus.getDefault().register(this);
        tvTitle.setText("系统消息");
    }

    protected void initData() {
        // Messages are read under the "system" key; each call builds a fresh adapter over a new
        // list instead of updating the old one.
        List<ChatMessageTable> chatMessageList =
                DBManager.getInstance().getMessageList("system");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        MessageAdapter messageAdapter = new MessageAdapter(this, chatMessageList);
        recyclerview.setAdapter(messageAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void systemMsgCom(ConversationRefreshEvent event) {
        if (event != null) {
            // EventBus by default delivers on the posting thread, which may not be the main
            // thread, so the reload is moved to the UI thread. A null event is ignored.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
