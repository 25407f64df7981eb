/*
 * Shows a paged feed of posts with three sort tabs, pull-to-refresh, load-more and a follow or
 * unfollow button on each item. requestData is the only request path. It sends the current page,
 * the tab's order_by and, for load-more, the ymonth token from the previous response; its callback
 * replaces or appends adapter data depending on isRefresh. Tab clicks, follow results and refresh
 * events without an item all call refreshLayout.autoRefresh(), which reaches refresh() through the
 * listener set in initUI. The fragment registers with EventBus in initUI, and in onDestroy it
 * unregisters and cancels the last request.
 */
package com.eltetix.ui.main;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.BaseModel;
import com.example.net.bean.DynamicBean;
import com.example.net.bean.DynamicRefreshEvent;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.DynamicAdapter;
import com.eltetix.ui.BaseFragment;
import com.eltetix.ui.setting.SendDynamicActivity;
import com.eltetix.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicFragment extends BaseFragment {
    @BindView(R.id.fl_send)
    View fl_send;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * page is 1-based and can be overwritten by the server's cpage; size stays at 10 items per
     * request.
     */
    private int page = 1, size = 10;
    private DynamicAdapter dynamicAdapter;
    private String userId;
    /**
     * Token taken from the last successful response. Only load-more sends it back; initial load
     * and refresh send null.
     */
    private String dynamicBeanYmonth;
    /**
     * Tells the callback whether to replace or append data. It starts true, so the first load
     * replaces.
     */
    private boolean isRefresh = true;
    /**
     * Only the latest request is kept, and onDestroy cancels that one.
     */
    private Call<BaseModel<DynamicBean>> call;
    /**
     * Set by the tabs: 0 for tv_new, 1 for tv_hot, 2 for tv_follow. The default 0 matches tvNew
     * being highlighted at start.
     */
    private int order_by;
    private TextView[] titles;

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    protected void initUI() {
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The tabs clearCheck resets before one is highlighted.
        titles = new TextView[]{tvHot, tvNew, tvFollow};
        userId = MyApplication.getUserId_2();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setNestedScrollingEnabled(false);
        // The adapter receives the screen width, the first value of the pair.
        dynamicAdapter = new DynamicAdapter(CommonUtil.getScreenWH(mContext).first);
        recycler.setAdapter(dynamicAdapter);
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
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean.DynamicItem item = dynamicAdapter.getItem(position);
                if (view.getId() == R.id.tv_follow) {//关注
                    follow(item);
                }
            }
        });
        setChecked(tvNew);
        fl_send.setOnClickListener(v -> {
            SendDynamicActivity.start(mContext);
        });
    }

    @Override
    protected void initData() {
        // Without a user id no request is made, and the list stays empty until a refresh.
        if (TextUtils.isEmpty(userId)) return;
        requestData(null);
    }

    /**
     * page is reset before the request is queued. isRefresh is set right after enqueue, and the
     * callback reads it later, when the response arrives.
     */
    private void refresh() {
        page = 1;
        requestData(null);
        isRefresh = true;
    }

    /**
     * page advances before the request. onFail steps it back, so page 3 requests 4 and returns to
     * 3 on failure.
     */
    private void loadMore() {
        page++;
        requestData(dynamicBeanYmonth);
        isRefresh = false;
    }

    private void follow(DynamicBean.DynamicItem item) {
        // Is_see 1 means the author is already followed, so the button unfollows. Retrofit's
        // onResponse runs for any HTTP reply, including error statuses.
        if (item.getIs_see() == 1) {//取消关注
            HttpManager.getInstance().cancelFollow(userId, item.getUid()).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    ToastUtils.showShortToast(mContext, "取消关注成功");
                    // Reloads from page 1 so items show the new follow state.
                    refreshLayout.autoRefresh();
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    ToastUtils.showShortToast(mContext, "取消关注失败");
                }
            });
        } else {//关注
            HttpManager.getInstance().follow(userId, item.getUid()).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    ToastUtils.showShortToast(mContext, "关注成功");
                    refreshLayout.autoRefresh();
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    ToastUtils.showShortToast(mContext, "关注失败");
                }
            });
        }
    }

    private void requestData(String ymonth) {
        // Closed again in onFinish.
        showLoadingDialog();
        call = HttpManager.getInstance().getDynamicList(userId, page, size, 0, "0", order_by, ymonth);
        call.enqueue(new HttpCallback<DynamicBean>(mContext) {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                dynamicBeanYmonth = dynamicBean.getYmonth();
                // The server's cpage replaces the local counter. A value that is not numeric makes
                // Integer.valueOf throw.
                page = Integer.valueOf(dynamicBean.getCpage());
                if (isRefresh) {
                    // A refresh replaces the whole list and jumps back to the top; load-more
                    // appends below the existing items.
                    dynamicAdapter.setNewData(dynamicBean.getList());
                    recycler.scrollToPosition(0);
                } else {
                    dynamicAdapter.addData(dynamicBean.getList());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                closeLoadingDialog();
            }

            @Override
            public void onFail(int code, String msg) {
                // Only load-more steps page back, since refresh already sent page 1.
                if (!isRefresh) page--;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_dynamic;
    }

    /**
     * Empties the list at once so the old tab's items do not show while the new order loads;
     * autoRefresh then requests page 1 with the new order_by.
     */
    public void setDynamicType(int type) {
        order_by = type;
        dynamicAdapter.setNewData(new ArrayList<>());
        refreshLayout.autoRefresh();
    }

    /**
     * An event that carries an item swaps in the new item wherever the ids match, with no request.
     * An event without an item reloads the feed.
     */
    @Subscribe
    public void dynamicNeedRefresh(DynamicRefreshEvent event) {
        DynamicBean.DynamicItem item = event.getItem();
        if (item != null) {
            List<DynamicBean.DynamicItem> data = dynamicAdapter.getData();
            for (DynamicBean.DynamicItem item1 : data) {
                if (item1.getId() == item.getId()) {
                    // replaceAll only sets existing positions, so the list size stays the same and
                    // the for-each loop is not disturbed.
                    Collections.replaceAll(data, item1, item);
                }
            }
            dynamicAdapter.notifyDataSetChanged();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Only the last request is cancelled; earlier ones are no longer referenced.
        if (call != null)
            call.cancel();
    }

    @OnClick({R.id.tv_follow, R.id.tv_hot, R.id.tv_new})
    public void onViewClicked(View view) {
        // All tabs are reset first, and then the tapped one is bolded.
        clearCheck();
        setChecked(view);
        switch (view.getId()) {
            case R.id.tv_follow:
                setDynamicType(2);
                break;
            case R.id.tv_hot:
                setDynamicType(1);
                break;
            case R.id.tv_new:
                setDynamicType(0);
                break;
        }
    }

    private void setChecked(View view) {
        // The cast holds because only the three TextView tabs are passed here.
        TextView textView = (TextView) view;
        textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void clearCheck() {
        for (TextView textView : titles) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_9999999));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


}
