/*
 * Shows the current user's matched voice entries in a paged list with pull-to-refresh and
 * load-more, all sharing one page counter. Each response either replaces the list or is appended
 * to it, depending on the page. A page shorter than the page size turns load-more off until the
 * next refresh turns it back on. The last response is kept so that getTitleNum can report its
 * total.
 */
package com.eltetix.ui.discover;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.chatmodel.ui.ChatActivity;
import com.example.net.bean.MatchedVoice;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.MatchedVoiceAdapter;
import com.eltetix.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchSuccessFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MatchedVoiceAdapter matchedVoiceAdapter;
    /**
     * Current page: refresh resets it, load-more raises it, and onFail lowers it again when it is
     * above 1.
     */
    private int page = 1;
    /**
     * A response with fewer items than this is taken to be the last page.
     */
    private int size = 10;
    /**
     * Last response received; it is null until the first success, so getTitleNum returns 0 until
     * then.
     */
    private MatchedVoice matchedVoice;

    public static MatchSuccessFragment newInstance() {
        return new MatchSuccessFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_match_success;
    }

    @Override
    protected void initUI() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        matchedVoiceAdapter = new MatchedVoiceAdapter(new ArrayList<>());
        recyclerview.setAdapter(matchedVoiceAdapter);
        matchedVoiceAdapter.bindToRecyclerView(recyclerview);
        matchedVoiceAdapter.setEmptyView(R.layout.empty_view_voice);
        matchedVoiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MatchedVoice.MatchedBean item = matchedVoiceAdapter.getItem(position);
            int uid = item.getUid();
            // Only items with status 1 react. The host must be PublishVoiceActivity, or the cast
            // throws ClassCastException, and no chat opens while its voiceBean is null.
            if (item.getStatus() == 1) {
                if (((PublishVoiceActivity) getActivity()).voiceBean == null) return;
                ChatActivity.start(mContext, String.valueOf(uid));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
                // Load-more is re-enabled as soon as the request is sent, not when it returns,
                // which undoes an earlier disable; updateRecycler may disable it again if this
                // page is also short.
                refreshLayout.setEnableLoadMore(true);
            }
        });
    }

    @Override
    protected void initData() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getMatchedList(userId, page, size).enqueue(new HttpCallback<MatchedVoice>() {
            @Override
            public void onSuccess(MatchedVoice matchedVoice) {
                updateRecycler(matchedVoice);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs after success and after failure alike, so the indicator of whichever
                // gesture started the request is always closed.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void updateRecycler(MatchedVoice match) {
        matchedVoice = match;
        List<MatchedVoice.MatchedBean> list = match.getList();
        if (page == 1) {
            matchedVoiceAdapter.setNewData(list);
        } else {
            matchedVoiceAdapter.addData(list);
        }
        // Example with size 10: a page of 7 items disables load-more, while a full page of 10
        // leaves it on; if the next page then comes back empty, nothing is added and load-more is
        // disabled.
        if (list.size() < size) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public int getTitleNum() {
        // This is the total reported in the last response, not the number of items loaded so far.
        return matchedVoice == null ? 0 : matchedVoice.getTotal();
    }
}
