/*
 * Lists one anchor's dynamics page by page in a three-column grid below a header. newInstance sets
 * the anchor id as an argument, and initUI reads it. initData and refresh restart at page 1 with
 * no month, while load-more raises page and sends the month the server last returned. Each
 * successful response overwrites page and yMonth with the server's values and passes them to the
 * header. isRefresh tells the adapter and the failure path whether the request restarted the list
 * or appended to it. The fragment registers on EventBus in initUI and unregisters in onDestroy,
 * and uses DynamicRefreshEvent to patch one item or reload everything.
 */
package com.eltetix.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.DynamicBean;
import com.example.net.bean.DynamicRefreshEvent;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.NewDynamicAcapter;
import com.eltetix.ui.BaseFragment;
import com.eltetix.ui.dynamic.AnchorDynamicSlideActivity;
import com.eltetix.widget.DynamicHeaderView;
import com.eltetix.widget.LoadingDialog;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorDynamicFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewDynamicAcapter dynamicAdapter;
    /**
     * True when the current request restarts the list and false for load-more. The callback reads
     * it to pick replace or append, and to decide whether to undo page++ on failure.
     */
    private boolean isRefresh = true;
    private LoadingDialog loadingDialog;
    private DynamicHeaderView headerView;
    private String id;
    /**
     * Month key from the last successful response; it stays null until then and is sent only with
     * load-more requests.
     */
    private String yMonth;
    int page = 1;
    int size = 10;

    /**
     * The anchor id is stored under "Id", the key initUI reads back.
     */
    public static AnchorDynamicFragment newInstance(String anchorId) {
        AnchorDynamicFragment fragment = new AnchorDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Id", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initUI() {
        EventBus.getDefault().register(this);
        id = getArguments().getString("Id");

        GridLayoutManager manager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        dynamicAdapter = new NewDynamicAcapter();
        recyclerview.setAdapter(dynamicAdapter);
        // Binding the adapter to the RecyclerView lets setEmptyView inflate a layout id into it
        // later.
        dynamicAdapter.bindToRecyclerView(recyclerview);

        headerView = new DynamicHeaderView(mContext);
        // The header starts with page 1 and a null month until the first response sets both.
        headerView.setPageInfo(1, page, yMonth, id);
        dynamicAdapter.addHeaderView(headerView);


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so that it asks for the next page. For
                // example, after page 2 a pull asks for 3, and a failure steps it back to 2.
                // isRefresh is set right after, still ahead of the callback.
                page++;
                loadDynamicData(yMonth);
                isRefresh = false;
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DynamicBean.DynamicItem> originData = dynamicAdapter.getOriginData();
                // Passes the full loaded list with the current page and month, so the slide screen
                // gets the same paging state.
                AnchorDynamicSlideActivity.start(mContext, originData, position + 3, id, page, yMonth);
            }
        });
    }

    /**
     * Called by the host activity on pull-to-refresh; it does the same as initData.
     */
    public void refresh() {
        page = 1;
        loadDynamicData(null);
        isRefresh = true;
    }

    @Override
    protected void initData() {
        page = 1;
        loadDynamicData(null);
        isRefresh = true;
    }


    private void loadDynamicData(String ymonth) {
        showLoadingDialog();
        HttpManager.getInstance().
                getDynamicList(MyApplication.getUserId_2(), page, size, 1, id, null,ymonth)
                .enqueue(new HttpCallback<DynamicBean>(mContext) {
                    @Override
                    public void onSuccess(DynamicBean dynamicBean) {
                        // The server's cpage becomes the page; Integer.valueOf throws
                        // NumberFormatException if it is not numeric.
                        yMonth = dynamicBean.getYmonth();
                        page = Integer.valueOf(dynamicBean.getCpage());
                        headerView.setInfo(yMonth, page);

                        List<DynamicBean.DynamicItem> list = dynamicBean.getList();
                        dynamicAdapter.setNewData(list, isRefresh);
                        // The empty view is set only when no item at all has been loaded.
                        if (dynamicAdapter.getOriginData().size() == 0) {
                            dynamicAdapter.setEmptyView(R.layout.dynamic_empty_view);
                        }
                    }

                    // onFail is overridden, which skips whatever default failure handling
                    // HttpCallback provides. A failed load-more steps the page back.
                    @Override
                    public void onFail(int code, String msg) {
                        if (!isRefresh) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Load-more is ended on success and on failure, and the loading dialog is
                        // closed either way.
                        if (refreshLayout != null)
                            refreshLayout.finishLoadMore();
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_anchor_dynamic;
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and then reused; it is shown only when not already showing, so
        // overlapping loads don't stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext, "正在加载...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe
    public void dynamicNeedRefresh(DynamicRefreshEvent event) {
        // An event with an item swaps every entry with the same id for the new object; an event
        // without one reloads from page 1.
        DynamicBean.DynamicItem item = event.getItem();
        if (item != null) {
            List data = dynamicAdapter.getData();
            for (DynamicBean.DynamicItem dynamic : (List<DynamicBean.DynamicItem>) data) {
                if (dynamic.getId() == item.getId()) {
                    // replaceAll only sets elements and doesn't resize the list, so the for-each
                    // loop over the same list does not throw ConcurrentModificationException.
                    Collections.replaceAll(data, dynamic, item);
                }
            }
            dynamicAdapter.notifyDataSetChanged();
        } else {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
