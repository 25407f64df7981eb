/*
 * Lists received voice replies in pages of size 10, with SmartRefreshLayout handling
 * pull-to-refresh and load more. page starts at 0. Refresh resets it and load more raises it. A
 * failed request lowers it back, so the same page is requested next time. Page 0 replaces the
 * adapter's data and later pages append to it. A page shorter than size turns load more off until
 * the next refresh. Agreeing to a match reloads from page 0. getTitleNum reports the sum from the
 * last successful reply.
 */
package com.eltetix.ui.discover;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.eltetix.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收到的超级喜欢：别人回复给我的语音，未匹配的点击同意匹配，已匹配的进入聊天
 */
public class SuperLikeFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ReceivedVoiceAdapter voiceAdapter;
    /**
     * Zero-based page index, as sent to getMatchVoiceList.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Last successful reply, kept only for getTitleNum.
     */
    private ReceivedVoice receivedVoice;

    public static SuperLikeFragment newInstance() {
        return new SuperLikeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_match_success;
    }

    @Override
    protected void initUI() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        voiceAdapter = new ReceivedVoiceAdapter(new ArrayList<>());
        recyclerview.setAdapter(voiceAdapter);
        voiceAdapter.bindToRecyclerView(recyclerview);
        voiceAdapter.setEmptyView(R.layout.empty_view_voice);
        voiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReceivedVoice.ListBean item = voiceAdapter.getItem(position);
            // Status 0 calls agreeMatch. Any other status opens the chat, with the uid passed as a
            // string.
            if (item.getStatus() == 0) {
                agreeMatch(item.getUid());
            } else {
                ChatActivity.start(mContext, String.valueOf(item.getUid()));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is sent. onFail undoes it if the request fails.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                initData();
                // Load more is turned back on because a short last page may have turned it off.
                refreshLayout.setEnableLoadMore(true);
            }
        });
    }

    @Override
    protected void initData() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getMatchVoiceList(userId, page, size).enqueue(new HttpCallback<ReceivedVoice>() {
            @Override
            public void onSuccess(ReceivedVoice data) {
                receivedVoice = data;
                // A null list is treated as empty, so on page 0 it clears the list.
                List<ReceivedVoice.ListBean> list = data.getList() == null ? new ArrayList<>() : data.getList();
                if (page == 0) {
                    voiceAdapter.setNewData(list);
                } else {
                    voiceAdapter.addData(list);
                }
                // Example: with size 10, a reply of 7 items means there are no more pages, so load
                // more turns off.
                if (list.size() < size) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are finished because this one request serves either gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {
                // Only a load more is undone, so page 0 stays 0. For example, a failed page 3
                // leaves page at 2.
                if (page > 0) {
                    page--;
                }
            }
        });
    }

    private void agreeMatch(int uid) {
        HttpManager.getInstance().agreeMatch(MyApplication.getUserId_2(), uid).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                // Reloads from page 0 so the list shows each item's current status after the
                // agreement.
                page = 0;
                initData();
            }
        });
    }

    public int getTitleNum() {
        // Returns 0 until the first successful reply arrives.
        return receivedVoice == null ? 0 : receivedVoice.getSum();
    }
}
