/*
 * Lists the signed-in user's stored system messages from the local database and marks them all
 * read when the screen opens. onCreate wires the views, registers with EventBus in initUI, and
 * builds the list in initData. A ConversationRefreshEvent reruns initData on the UI thread, and
 * onDestroy unregisters.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.net.bean.SystemMsg;
import com.example.chatmodel.event.ConversationRefreshEvent;
import com.example.net.db.DbController;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.R;
import com.hyphenate.chatuidemo.adapter.MessageAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SystemNotifyActivity extends Activity implements View.OnClickListener {
    private TextView tvTitle;
    private RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        initUI();
        initData();
    }

    protected void initUI() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so initUI must run only once per instance.
        EventBus.getDefault().register(this);
        tvTitle.setText("系统消息");
    }

    protected void initData() {
        DbController dbController = new DbController(this);
        String currentUser = EMClient.getInstance().getCurrentUser();
        List<SystemMsg> list = dbController.queryAll(currentUser);
        // The query runs before readAll, so the list is read from the stored state as it was
        // before marking.
        dbController.readAll(currentUser);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each call builds a new layout manager and adapter, replacing the previous list
        // wholesale.
        recyclerview.setAdapter(new MessageAdapter(this, list));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void systemMsgCom(ConversationRefreshEvent conversationRefreshEvent) {
        if (conversationRefreshEvent != null) {
            // A plain @Subscribe delivers on the posting thread, which may be a background thread,
            // so the view rebuild is moved to the UI thread.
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
        // Only the back button has this listener, so any click closes the screen.
        finish();
    }
}
