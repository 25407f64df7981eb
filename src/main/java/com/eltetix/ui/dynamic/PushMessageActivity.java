/*
 * Shows a paged list of messages fetched from the server and opens the dynamic behind a tapped
 * message. initData records a request time and loads page one. The pull-to-refresh and load-more
 * callbacks reset or advance cpage and call loadData, which sends cpage, type and time. It then
 * replaces the adapter's data when cpage is 1 and appends it otherwise. Each successful response
 * replaces time with the server's returned value, and tapping an item fetches that message's
 * dynamic by id and hands the result to SelfDynamicSlideActivity.
 */
package com.eltetix.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.DynamicBean;
import com.example.net.bean.MessageData;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.PushMessageAdapter;
import com.eltetix.ui.BaseActivity;

import java.util.List;

public class PushMessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    private PushMessageAdapter messageAdapter;

    /**
     * Page sent by loadData; 1 means the response replaces the list, and anything higher appends
     * to it.
     */
    private int cpage = 1;
    private int size = 10;
    /**
     * Filter sent with each message request; it stays 0 until the tv_all click sets it to -1.
     */
    private int type;
    /**
     * Time sent with each request: set to the current time in initData, then replaced by each
     * response's rtime, and not reset by refresh.
     */
    private long time;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext,PushMessageActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_push_message;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initUI() {
        tvTitle.setText("消息");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messageAdapter = new PushMessageAdapter();
        recyclerView.setAdapter(messageAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advancing the page before loading makes the response append, e.g. page 2 after
                // page 1.
                cpage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cpage = 1;
                loadData();
            }
        });

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageData.ListBean item = messageAdapter.getItem(position);
                getDynamic(item);
            }
        });
    }

    private void getDynamic(MessageData.ListBean item) {
        // The dialog stays up until onFinish, so it covers the whole request for the tapped item.
        showLoadingDialog();
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getDynamicListOne(userId,cpage,size,0,"0",0,item.getDynamic_id()).enqueue(new HttpCallback<DynamicBean>(mContext) {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                List<DynamicBean.DynamicItem> list = dynamicBean.getList();
                // Uses the single-list overload, which opens the slide screen with refresh and
                // load-more turned off.
                SelfDynamicSlideActivity.start(mContext,list);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void initData() {
        time = System.currentTimeMillis();
        loadData();
    }

    private void loadData() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getMessage(userId,cpage,type,time).enqueue(new HttpCallback<MessageData>(mContext) {
            @Override
            public void onSuccess(MessageData data) {
                // Stored so the next request sends the server's time instead of the original
                // device time.
                time = data.getRtime();
                if (cpage == 1) {
                    messageAdapter.setNewData(data.getList());
                } else {
                    messageAdapter.addData(data.getList());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onFinish() {
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    @OnClick({R.id.iv_back,R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // Switching to type -1 and then auto-refreshing resets cpage to 1 through
                // onRefresh, so the list is replaced with the first page for the new type; the
                // button is hidden afterwards.
                type = -1;
                refreshLayout.autoRefresh();
                tvAll.setVisibility(View.GONE);
                break;

        }
    }
}
