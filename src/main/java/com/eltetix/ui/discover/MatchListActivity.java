/*
 * Lists ReceivedVoice entries for the current user page by page, with pull-to-refresh and
 * load-more, and lets the user accept an entry or open a chat with its uid. The page field is
 * shared state: refresh resets it to 1, load-more raises it, initData requests that page, and
 * updateUI uses it to choose between replacing and appending. Accepting an entry posts agreeMatch
 * and then reloads from the first page. Leaving the screen stops any audio playing through
 * AudioPlayManager.
 */
package com.eltetix.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chatmodel.ui.ChatActivity;
import com.example.net.bean.ReceivedVoice;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.ReceivedVoiceAdapter;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.AudioPlayManager;

import java.util.ArrayList;

public class MatchListActivity extends BaseActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MatchListActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String userId;
    /**
     * Page index starting at 1; page 1 means the results replace the list, and any higher page
     * means they are appended.
     */
    private int page = 1;
    /**
     * Number of items requested per page.
     */
    private int size = 20;
    private ReceivedVoiceAdapter voiceAdapter;


    @Override
    protected void initUI() {
        userId = MyApplication.getUserId_2();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; it is bound to the RecyclerView before setEmptyView, because
        // the empty layout given by id is inflated into the bound RecyclerView.
        voiceAdapter = new ReceivedVoiceAdapter(new ArrayList<>());
        recyclerView.setAdapter(voiceAdapter);
        voiceAdapter.bindToRecyclerView(recyclerView);
        voiceAdapter.setEmptyView(R.layout.empty_view_voice);
        // A status of 0 sends agreeMatch for that uid; any other status opens ChatActivity with
        // the uid as a string.
        voiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReceivedVoice.ListBean item = voiceAdapter.getItem(position);
            int uid = item.getUid();
            if (item.getStatus() == 0) {
                agreeMatch(uid);
            } else {
                ChatActivity.start(mContext, String.valueOf(uid));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and is rolled back in onFail if
                // the request fails, so the same page is requested on the next load-more.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so updateUI replaces the list rather than
                // appending to it.
                page = 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HttpManager.getInstance().getSuperMatchVoiceList(userId, page, size).enqueue(new HttpCallback<ReceivedVoice>(this) {
            @Override
            public void onSuccess(ReceivedVoice receivedVoice) {
                updateUI(receivedVoice);
            }

            @Override
            public void onFail(int code, String msg) {
                // The guard keeps page at 1 when a refresh fails; for example, a load-more that
                // raised page from 2 to 3 and then failed drops it back to 2.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both spinners are stopped whichever gesture started the request, on success and
                // on failure alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void updateUI(ReceivedVoice receivedVoice) {
        // Example: after a refresh page is 1 and the list is replaced; after two load-mores page
        // is 3 and those results are added to the end.
        if (page == 1) {
            voiceAdapter.setNewData(receivedVoice.getList());
        } else {
            voiceAdapter.addData(receivedVoice.getList());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_match_list;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void agreeMatch(int targetId) {
        HttpManager.getInstance().agreeMatch(userId, targetId).enqueue(new HttpCallback<Object>(MatchListActivity.this) {
            @Override
            public void onSuccess(Object o) {
                // Reloads from page 1 so the whole list is replaced and the changed item is
                // refreshed.
                page = 1;
                initData();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen loses the foreground, including when ChatActivity is
        // opened on top of it.
        AudioPlayManager.getInstance().stop();
    }
}
