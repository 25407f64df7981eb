/*
 * Lists the user's spending records month by month, with pull-to-refresh and load-more. initUI
 * wires the adapter and hands the spinner, the refresh layout and adapter.setNewData to a
 * HistoryPager. The pager's page and yearMonth drive every request. A refresh resets to page 1 and
 * replaces the rows; a load-more raises the page and appends. initData issues the first
 * refresh-style request for the current month.
 */
package com.eltetix.ui.setting;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.net.bean.OutComBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.OutComAdapter;
import com.eltetix.ui.BaseFragment;

import org.angmarch.views.NiceSpinner;

/**
 * 消耗明细：按月份分页加载。
 */
public class OutComHistoryFragment extends BaseFragment {

    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number and month shared by the listener and requestData.
     */
    private final HistoryPager pager = new HistoryPager();
    private OutComAdapter adapter;

    public static Fragment newInstance() {
        return new OutComHistoryFragment();
    }

    @Override
    protected int getLayout() {
        // Its layout supplies the spinner, recycler and refresh layout bound above.
        return R.layout.fragment_in_com_history;
    }

    @Override
    protected void initUI() {
        adapter = new OutComAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recycler);
        // adapter::setNewData serves as the clear callback the pager runs when a new month is
        // picked.
        pager.attach(spinner, refreshLayout, adapter::setNewData, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request, so requestData asks for the next page. The
                // reply's cpage then overwrites it.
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
        requestData(true);
    }

    private void requestData(boolean refresh) {
        HttpManager.getInstance().getOutcomHistory(pager.page, HistoryPager.SIZE, MyApplication.getUserId_2(), pager.yearMonth)
                .enqueue(new HttpCallback<OutComBean>() {
                    @Override
                    public void onSuccess(OutComBean bean) {
                        // Takes the server's page number, clamped so a zero or negative cpage is
                        // never sent next: cpage 0 becomes 1.
                        pager.page = Math.max(1, bean.getCpage());
                        if (refresh) {
                            adapter.setNewData(bean.getList());
                        } else {
                            adapter.addData(bean.getList());
                        }
                        // The adapter shows this layout in place of rows while its list is empty.
                        // It is set again on every successful reply.
                        adapter.setEmptyView(R.layout.empty_view);
                    }

                    @Override
                    public void onFinish() {
                        pager.finish(refreshLayout);
                    }
                });
    }
}
