/*
 * Shows a list of dynamic posts as full-screen vertical pages, starting at the item the caller
 * tapped, and plays each page's banner and sound as that page becomes current. start() packs the
 * caller's loaded list, index, id, page and month into the Intent, initUI() unpacks them, and
 * initRecyclerView() wires up the pager, the comment dialog and the refresh callbacks. loadData()
 * fetches further pages into the shared data list that the adapter displays. EventBus events from
 * the comment dialog and the publish screen either patch the visible page or trigger a full
 * refresh, and mCurPos tells them which item is playing.
 */
package com.eltetix.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.DynamicBean;
import com.example.net.bean.DynamicRefreshEvent;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.Tiktok2Adapter;
import com.eltetix.cache.PreloadManager;
import com.eltetix.event.AddCommentEvent;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.widget.OnViewPagerListener;
import com.eltetix.widget.ViewPagerLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主播中心详情（滑片形式）
 */
public class AnchorDynamicSlideActivity extends BaseActivity {
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Current page number; after each successful load it is replaced by the server's cpage value.
     */
    private int page = 1;
    private int size = 10;
    private Tiktok2Adapter mTiktok2Adapter;
    private PreloadManager preloadManager;
    /**
     * Shared by the adapter and startPlay(); initUI() replaces it with the list from the Intent,
     * and loadData() clears or appends to it in place.
     */
    private List<DynamicBean.DynamicItem> data = new ArrayList<>();
    private int mIndex;
    /**
     * Position of the page whose sound is playing; set only when startPlay() finds an attached
     * child view.
     */
    private int mCurPos;
    /**
     * Last selected position, compared with a new selection to detect a swipe toward later items.
     */
    private int mLastPosition;
    /**
     * Makes onInitComplete() start playback once, for the tapped item only.
     */
    private boolean first = true;
    private String userId;
    private boolean isRefresh;
    private String id;
    private Tiktok2Adapter.ViewHolder viewHolder;
    /**
     * Month key sent with load-more requests; updated from each response.
     */
    private String yMonth;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List
     * implementation; page and yMonth let paging continue from where the caller's list stopped.
     */
    public static void start(Context mContext, List<DynamicBean.DynamicItem> originData, int position, String id, int page, String yMonth) {
        Intent intent = new Intent(mContext, AnchorDynamicSlideActivity.class);
        intent.putExtra("data", (Serializable) originData);
        intent.putExtra("index", position);
        intent.putExtra("id", id);
        intent.putExtra("page", page);
        intent.putExtra("month", yMonth);
        mContext.startActivity(intent);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("ta的动态");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        preloadManager = PreloadManager.getInstance(mContext);
        EventBus.getDefault().register(this);
        //初始化播放的位置--我们点击播放的是哪条数据
        //1、初始化数据
        data = (List<DynamicBean.DynamicItem>) getIntent().getSerializableExtra("data");
        // Missing extras fall back to index 0 and page 1.
        mIndex = getIntent().getIntExtra("index", 0);
        id = getIntent().getStringExtra("id");
        page = getIntent().getIntExtra("page", 1);
        yMonth = getIntent().getStringExtra("month");
        //2、初始化RecyclerView
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter gets the same list object as data, so in-place changes made in loadData()
        // affect what it shows.
        mTiktok2Adapter = new Tiktok2Adapter(data,false);
        ViewPagerLayoutManager manager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mTiktok2Adapter);
        mTiktok2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view of a page opens the comment dialog for that page's item.
                new CommentDialog(mContext, mTiktok2Adapter.getItem(position)).show();
            }
        });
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
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //首次初始化时播放选中的那条
                if (first) {
                    // Initial playback waits for the layout manager's init callback, because
                    // startPlay() needs an attached child view, which exists only after layout.
                    startPlay(mIndex);
                    first = false;
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the player only when the page leaving is the one currently playing.
                if (mCurPos == position) {
                    if (viewHolder != null){

                        viewHolder.playView.release();
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Ignores reselection of the playing page so its sound is not restarted.
                if (mCurPos == position) return;
                startPlay(position);
                if (mLastPosition != position) {
                    //往上划--不一定能加载到，原因RecyclerView的缓存机制
                    if (mLastPosition < position) {
                        //ViewPager滑到了倒数第二个时提前加载下一页
                        int count = mTiktok2Adapter.getItemCount();
                        // Prefetches the next page when the second-to-last item is reached; for
                        // example, with 10 items, selecting position 8 calls loadMore(). Requiring
                        // more than two items keeps very short lists from loading more straight
                        // away.
                        if (count > 2 && position == count - 2) {
                            //累加分页加载+1
                            loadMore();
                        }
                    }
                    mLastPosition = position;
                }
            }
        });
        //滚动到选中的那条
        mRecyclerView.scrollToPosition(mIndex);
    }

    /**
     * Advances the page and keeps the current month, so the request continues within the same
     * month.
     */
    private void loadMore() {
        page++;
        isRefresh = false;
        loadData(yMonth);
    }


    /**
     * Goes back to page 1 with no month, and flags the load as a refresh so that loadData() clears
     * the list before adding the response.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        loadData(null);
    }


    @Override
    protected void initData() {
        userId = MyApplication.getUserId_2();
    }


    /**
     * 播放对应的点
     */
    private void startPlay(int position) {
        //拿到RecyclerView的子孩子
        View itemView = mRecyclerView.getChildAt(0);
        if (itemView != null) {
            // Treats the RecyclerView's first attached child as the current page and its tag as
            // the adapter's holder; if nothing is attached yet, nothing plays and mCurPos stays
            // unchanged.
            viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            viewHolder.banner.start();
            final DynamicBean.DynamicItem item = data.get(position);
            // Items without a sound only start the banner; otherwise the URL is passed through the
            // preload manager before playback.
            if (!TextUtils.isEmpty(item.getSound())){
                String playUrl = preloadManager.getPlayUrl(item.getSound());
                viewHolder.playView.play(playUrl);
            }
            mCurPos = position;
        }
    }

    private void loadData(String ymonth) {
        HttpManager.getInstance().getDynamicList(userId, page, size, 1, id,null,ymonth).enqueue(new HttpCallback<DynamicBean>(mContext) {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                // Month and page come back from the server, so the next loadMore() increments the
                // server's page, not the local one. For example, a local page of 3 with cpage "3"
                // keeps page 3, and the next loadMore() asks for 4. Integer.valueOf throws if
                // cpage is not numeric.
                yMonth = dynamicBean.getYmonth();
                page = Integer.valueOf(dynamicBean.getCpage());
                List<DynamicBean.DynamicItem> list = dynamicBean.getList();
                if(isRefresh){
                    data.clear();
                }
                data.addAll(list);
                mTiktok2Adapter.setNewData(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends both the load-more and the refresh indicators, whichever one started the
                // request.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_anchor_dynamic_slide;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops shared audio playback when the screen leaves the foreground.
        AudioPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initUI().
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void dynamicNeedRefresh(DynamicRefreshEvent event) {
        // An event carrying an item patches that post in place; an event without one triggers a
        // full pull-to-refresh.
        DynamicBean.DynamicItem item = event.getItem();
        if (item != null){
            List<DynamicBean.DynamicItem> data = mTiktok2Adapter.getData();
            // Matching is by id, so every list entry with the same id is replaced with the new
            // item.
            for (DynamicBean.DynamicItem oldItem : data) {
                if (oldItem.getId() == item.getId()){
                    Collections.replaceAll(data, oldItem, item);
                }
            }
            // Updates the praise and comment views of the visible page directly from the event
            // item; when a count is zero, the label falls back to the placeholder text.
            View itemView = mRecyclerView.getChildAt(0);
            if (itemView != null) {
                viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                viewHolder.ivPraise.setImageResource(item.getIs_hist()==1? R.drawable.icon_praise_pressed : R.drawable.icon_praise_normal);
                viewHolder.tvPraise.setText(item.getHits() > 0 ? item.getHits() + "" : "点赞");
                viewHolder.tvCommont.setText(item.getTalk_num() > 0 ? item.getTalk_num() + "" : "评论");
            }
        }else{
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void addComment(AddCommentEvent event) {
        View itemView = mRecyclerView.getChildAt(0);
        if (itemView != null) {
            viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            // The event count is the number of comments the dialog has loaded; it is stored on the
            // playing item and shown on the visible page.
            data.get(mCurPos).setTalk_num(event.getNum());
            viewHolder.tvCommont.setText(event.getNum()+"");
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
