/*
 * Shows a paged list of income records for one month, chosen from a spinner of the current month
 * and the two before it. The selected label is converted to yyyyMM and stored in yearMonth, which
 * every getIncomHistory request sends along with page, size and userId. Pull-to-refresh resets
 * page to 1 and replaces the list. Load-more increments page and appends. isRefresh tells the
 * shared response callback which of these to do.
 */
package com.eltetix.ui.setting;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.net.bean.IncomBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.IncomAdapter;
import com.eltetix.ui.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class InComHistoryFragment extends BaseFragment {

    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number. It is overwritten by the server's cpage on every successful response.
     */
    private int page =1;
    private int size =10;
    private String userId;
    private String yearMonth;
    /**
     * Read in the response callback. It starts false, so the first load from initData appends to
     * the empty adapter.
     */
    private boolean isRefresh;

    public static Fragment newInstance() {
        return new InComHistoryFragment();
    }

    @Override
    protected void initUI() {
        incomAdapter = new IncomAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(incomAdapter);
        incomAdapter.bindToRecyclerView(recycler);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        ArrayList<String> dataSet = getMonthList();
        spinner.attachDataSource(dataSet);
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String selectData = (String) parent.getItemAtPosition(position);
                yearMonth = formatTime(selectData);
                // Clears the list, then autoRefresh fires onRefresh, which reloads page 1 for the
                // new month.
                incomAdapter.setNewData(new ArrayList<>());
                refreshLayout.autoRefresh();
            }
        });
    }

    private void refresh() {
        page =1;
        requestData();
        // The flag is set after the request is queued; the callback reads it when the response
        // arrives.
        isRefresh = true;
    }

    private void loadMore() {
        page++;
        requestData();
        isRefresh = false;
    }

    private IncomAdapter incomAdapter;

    @Override
    protected void initData() {
        // The first load uses the current month in the same yyyyMM form that formatTime produces.
        yearMonth = new SimpleDateFormat("yyyyMM").format(new Date());
        userId = MyApplication.getUserId_2();
        requestData();

    }

    private void requestData() {
        HttpManager.getInstance().getIncomHistory(
                page,
                size,
                userId,
                yearMonth
        ).enqueue(new HttpCallback<IncomBean>() {
            @Override
            public void onSuccess(IncomBean incomBean) {
                // Keeping page equal to the server's cpage makes the next loadMore ask for the
                // page after the one actually returned.
                page = incomBean.getCpage();
                if (isRefresh) {
                    incomAdapter.setNewData(incomBean.getList());
                } else {
                    incomAdapter.addData(incomBean.getList());
                }
                // The empty layout shows whenever the adapter's list is empty.
                incomAdapter.setEmptyView(R.layout.empty_view);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both finish calls are made, so whichever gesture started the request stops its
                // indicator, whether the request succeeded or not.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_in_com_history;
    }

    // 这里是向下列表中添加年月的地方
    private ArrayList<String> getMonthList() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Offsets 0, -1 and -2 give this month and the two before it. Calendar.add rolls the year
        // back when needed, so in January the list reaches into the previous year's November.
        arrayList.add(getYearAndMonth(0));
        arrayList.add(getYearAndMonth(-1));
        arrayList.add(getYearAndMonth(-2));
        return arrayList;
    }

    /**
     * 格式化时间
     */
    private String getYearAndMonth(int preMonth) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, preMonth);
        Date m = cal.getTime();
        return sdf.format(m);
    }


    /**
     * Turns a spinner label such as one ending in "03月" back into yyyyMM with month 03. If parsing
     * fails, it returns "", which is then sent as the month.
     */
    private String formatTime(String yearAndMonth) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
            Date date = sdf.parse(yearAndMonth);
            return new SimpleDateFormat("yyyyMM").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

}
