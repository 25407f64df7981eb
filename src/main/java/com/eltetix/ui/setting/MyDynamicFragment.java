/*
 * Shows the current user's own dynamic posts in a three-column grid under a header view, loading
 * them from the server page by page and appending more on pull-up. initUI wires the adapter,
 * header and listeners. initData and refresh restart at page 1. getDyanmic makes every request and
 * writes the server's page and month back into cpage and dynamicYmonth, so the next load-more
 * continues from there. EventBus events keep the grid in step with edits and deletions made
 * elsewhere; the registration made in initUI is undone in onDestroy.
 */
package com.eltetix.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.BaseModel;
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
import com.eltetix.event.DynamicDeleteEvent;
import com.eltetix.ui.BaseFragment;
import com.eltetix.ui.dynamic.SelfDynamicSlideActivity;
import com.eltetix.widget.DynamicHeaderView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class MyDynamicFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds only the most recent list request, so onDestroy can cancel it.
     */
    private Call<BaseModel<DynamicBean>> call;

    private NewDynamicAcapter dynamicAdapter;

    /**
     * True for a first-page load (initData, refresh) and false for load-more; it is passed to the
     * adapter with each result.
     */
    private boolean isRefresh = true;

    /**
     * 1-based page number. It is incremented before a load-more request and then overwritten by
     * the page the server reports.
     */
    private int cpage = 1;
    private int size = 10;
    /**
     * Month value the server returned with the last page. It is null until the first response and
     * is sent again with each load-more.
     */
    private String dynamicYmonth;

    private DynamicHeaderView headerView;

    public static MyDynamicFragment newInstance() {
        return new MyDynamicFragment();
    }

    @Override
    protected void initUI() {
        EventBus.getDefault().register(this);
        dynamicAdapter = new NewDynamicAcapter();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(dynamicAdapter);
        dynamicAdapter.bindToRecyclerView(recyclerview);

        headerView = new DynamicHeaderView(mContext);
        // At this point cpage is 1 and dynamicYmonth is still null, so the header starts from
        // empty page info until setInfo runs on the first response.
        headerView.setPageInfo(0, cpage, dynamicYmonth, null);
        dynamicAdapter.addHeaderView(headerView);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: if the last response reported page 2, this requests page 3 in the same
                // month.
                cpage++;
                getDyanmic(dynamicYmonth);
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DynamicBean.DynamicItem> originData = dynamicAdapter.getOriginData();
                // Hands the full loaded list, the adapter position plus 3, and the current page
                // and month to the slide screen, so it can keep paging from the same place.
                SelfDynamicSlideActivity.start(mContext, originData, position + 3, cpage, dynamicYmonth, true);
            }
        });
    }

    public void refresh() {
        isRefresh = true;
        cpage = 1;
        // Passing null drops the month value that load-more would otherwise send.
        getDyanmic(null);
    }

    @Override
    protected void initData() {
        isRefresh = true;
        cpage = 1;
        getDyanmic(null);
    }

    private void getDyanmic(String ymonth) {
        String userId = MyApplication.getUserId_2();
        call = HttpManager.getInstance()
                .getDynamicList(userId, cpage, size, 1,
                        userId, 0, ymonth);
        call.enqueue(new HttpCallback<DynamicBean>(mContext) {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                // The page arrives as a string and is parsed; a non-numeric value would throw
                // NumberFormatException here.
                cpage = Integer.valueOf(dynamicBean.getCpage());
                dynamicYmonth = dynamicBean.getYmonth();
                headerView.setInfo(dynamicYmonth, cpage);
                dynamicAdapter.setNewData(dynamicBean.getList(), isRefresh);
                // The empty layout is attached only when nothing at all has been loaded.
                if (dynamicAdapter.getOriginData().size() == 0) {
                    dynamicAdapter.setEmptyView(R.layout.empty_view);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The response can arrive after the view is gone, so the layout is checked before
                // the load-more indicator is stopped.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (call != null) {
            call.cancel();
        }
    }

    @Subscribe
    public void dynamicNeedRefresh(DynamicRefreshEvent event) {
        DynamicBean.DynamicItem item = event.getItem();
        if (item != null) {
            List<DynamicBean.DynamicItem> dataList = dynamicAdapter.getData();
            for (DynamicBean.DynamicItem dynamicItem : dataList) {
                if (dynamicItem.getId() == item.getId()) {
                    // Replaces every element equal to the matched one with the event's item. This
                    // replacement only sets elements and keeps the list size, so the surrounding
                    // for-each does not fail.
                    Collections.replaceAll(dataList, dynamicItem, item);
                }
            }
            dynamicAdapter.notifyDataSetChanged();
        } else {
            // An event without an item means the whole list is reloaded from page 1.
            refresh();
        }
    }

    @Subscribe
    public void dynamicDelete(DynamicDeleteEvent event) {
        // Removes only the first item whose id matches, then repaints the grid; an unknown id
        // leaves the data unchanged.
        Iterator<DynamicBean.DynamicItem> iterator = dynamicAdapter.getOriginData().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == event.getId()) {
                iterator.remove();
                break;
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_dynamic2;
    }
}
