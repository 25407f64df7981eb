/*
 * Lists charge records a page at a time for the month held by pager, with pull-to-refresh and
 * load-more. Refresh resets to page 1 and replaces the list, while load-more moves to the next
 * page and appends to it. Each finished request is handed to pager.finish.
 */
package com.eltetix.ui.setting;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.net.bean.ChargeRecord;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.ChargeHistoryAdapter;
import com.eltetix.ui.BaseFragment;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 充值记录：按月份分页加载。
 */
public class ChargeHistoryFragment extends BaseFragment {

    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the page and yearMonth used by every request. attach also receives the spinner, the
     * refresh layout and adapter::setNewData as a callback.
     */
    private final HistoryPager pager = new HistoryPager();
    private ChargeHistoryAdapter adapter;

    public static Fragment newInstance() {
        return new ChargeHistoryFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_charge_history;
    }

    @Override
    protected void initUI() {
        adapter = new ChargeHistoryAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recycler);
        pager.attach(spinner, refreshLayout, adapter::setNewData, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so from page 2 the request asks for
                // page 3 and appends its records.
                pager.page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager.page = 1;
                requestData(true);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses pager's starting page and replaces the list.
        requestData(true);
    }

    private void requestData(boolean refresh) {
        HttpManager.getInstance().getChargeHistory(pager.page, HistoryPager.SIZE, MyApplication.getUserId_2(), pager.yearMonth)
                .enqueue(new HttpCallback<List<ChargeRecord>>() {
                    @Override
                    public void onSuccess(List<ChargeRecord> list) {
                        if (refresh) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Set after the data, so an empty list shows empty_view.
                        adapter.setEmptyView(R.layout.empty_view);
                    }

                    @Override
                    public void onFinish() {
                        // Hands the refresh layout to pager.finish when the request finishes.
                        pager.finish(refreshLayout);
                    }
                });
    }
}
