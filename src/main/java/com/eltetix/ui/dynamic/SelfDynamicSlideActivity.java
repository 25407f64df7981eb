/*
 * Plays a vertical, one-page-at-a-time feed of dynamics handed over in the launching intent, and
 * pages further items from the server. initUI reads the list, start index, page and month from the
 * extras, binds the adapter and a ViewPagerLayoutManager, and scrolls to the start index. Page
 * callbacks from the layout manager start and release playback and trigger loading more near the
 * end. loadData fetches a page and either refills or extends data; refresh restarts from page 1.
 * EventBus events keep praise and comment counts in the list and on the visible page in step with
 * changes made elsewhere.
 */
package com.eltetix.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("all")
public class SelfDynamicSlideActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Tiktok2Adapter mMyDynamicSlideAdapter;
    private PreloadManager mPreloadManager;
    /**
     * Item list taken from the intent; startPlay reads it by position, and loadData clears or
     * extends it.
     */
    private List<DynamicBean.DynamicItem> data;
    /**
     * Position whose media is playing, set by startPlay; it is used to ignore repeated selections
     * and to choose which page to release.
     */
    private int mCurPos;
    /**
     * Page number for loadData; the server's cpage overwrites it after each response.
     */
    private int page;
    private int size = 20;
    /**
     * Month cursor from the intent or the last response, sent by loadMore; refresh sends null
     * instead.
     */
    private String yMonth;
    private Tiktok2Adapter.ViewHolder viewHolder;
    /**
     * Tells onSuccess whether to clear data before appending.
     */
    private boolean isRefresh;
    /**
     * Last selected position, used to detect a forward scroll.
     */
    private int mLastPosition;
    private int mIndex;
    /**
     * Guards onInitComplete so that the first page starts playing only once.
     */
    private boolean first = true;
    /**
     * Set by the single-list start overload; disables refresh and load-more.
     */
    private boolean one;

    public static void start(Context mContext, List<DynamicBean.DynamicItem> originData, int index, int page, String yMonth,boolean self) {
        Intent intent = new Intent(mContext,SelfDynamicSlideActivity.class);
        intent.putExtra("data", (Serializable) originData);
        intent.putExtra("index",index);
        intent.putExtra("page",page);
        intent.putExtra("yMonth",yMonth);
        intent.putExtra("self",self);
        mContext.startActivity(intent);
    }

    /**
     * Puts no index, page or month extras in the intent, so initUI falls back to index 0 and page
     * 1 and sets one to true.
     */
    public static void start(Context mContext, List<DynamicBean.DynamicItem> originData) {
        Intent intent = new Intent(mContext,SelfDynamicSlideActivity.class);
        intent.putExtra("data", (Serializable) originData);
        intent.putExtra("one",true);
        mContext.startActivity(intent);
    }

    @Override
    protected void initUI() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
        EventBus.getDefault().register(this);
        data = (List<DynamicBean.DynamicItem>) getIntent().getSerializableExtra("data");
        mIndex = getIntent().getIntExtra("index",0);
        yMonth = getIntent().getStringExtra("yMonth");
        page = getIntent().getIntExtra("page",1);
        one = getIntent().getBooleanExtra("one",false);
        boolean self = getIntent().getBooleanExtra("self", false);
        // 视频预加载
        mPreloadManager = PreloadManager.getInstance(mContext);
        mMyDynamicSlideAdapter = new Tiktok2Adapter(data,self);
        // 垂直布局
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(mMyDynamicSlideAdapter);

        mMyDynamicSlideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean.DynamicItem item = mMyDynamicSlideAdapter.getItem(position);
                new CommentDialog(mContext,item).show();
            }
        });

        if (one) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The first completed layout starts playback at the index the screen was opened
                // with; later completions are ignored.
                if (first) {
                    startPlay(mIndex);
                    first = false;
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the player of the page currently playing is released; releasing any other
                // position does nothing.
                if (mCurPos == position && viewHolder != null) {
                   viewHolder.playView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Re-selecting the page that is already playing leaves playback alone.
                if (mCurPos == position) {
                    return;
                }
                startPlay(position);
                if (mLastPosition == position) {
                    return;
                }
                // Loads more only when scrolling forward onto the second-to-last item, e.g.
                // position 18 of 20 items; with two or fewer items, or in one mode, it never
                // loads.
                if (mLastPosition < position) {
                    int itemCount = mMyDynamicSlideAdapter.getItemCount();
                    if (!one && itemCount > 2 && position == itemCount - 2) {
                        loadMore();
                    }
                }
                mLastPosition = position;
            }
        });
        // Brings the opening index into view; onInitComplete then plays that same index.
        mRecyclerView.scrollToPosition(mIndex);
    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        // Refresh sends no month, unlike loadMore, which sends the current cursor.
        loadData(null);
    }

    private void loadMore() {
        page++;
        isRefresh = false;
        loadData(yMonth);
    }

    private void startPlay(int position) {
        // The playing page's views come from the tag of the first attached child; with no child
        // attached, nothing starts and mCurPos is left unchanged.
        View itemView = mRecyclerView.getChildAt(0);
        if (itemView != null){
            viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            viewHolder.banner.start();
            DynamicBean.DynamicItem selfDynamicItem = data.get(position);
            // Only items that have a sound get audio, and that sound's URL is passed through the
            // preload manager before playing.
            if (!TextUtils.isEmpty(selfDynamicItem.getSound())) {
                String url = mPreloadManager.getPlayUrl(selfDynamicItem.getSound());
                viewHolder.playView.play(url);
            }
            mCurPos = position;
        }
    }

    private void loadData(String yMonth) {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getDynamicList(userId,page,size,1,userId,0,yMonth).enqueue(new HttpCallback<DynamicBean>(mContext) {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                // Month and page from the server replace the local cursor, so the next loadMore
                // continues from them.
                SelfDynamicSlideActivity.this.yMonth = dynamicBean.getYmonth();
                page = Integer.valueOf(dynamicBean.getCpage());
                List<DynamicBean.DynamicItem> list = dynamicBean.getList();
                if (isRefresh) {
                    data.clear();
                }
                data.addAll(list);
                mMyDynamicSlideAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops whenever the screen leaves the foreground.
        AudioPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initUI.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dynamic_show;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Subscribe
    public void dynamicNeedRefresh(DynamicRefreshEvent event) {
        DynamicBean.DynamicItem dynamicItem = event.getItem();
        if (dynamicItem != null) {
            List<DynamicBean.DynamicItem> data = mMyDynamicSlideAdapter.getData();
            for (DynamicBean.DynamicItem item : data) {
                // Every list entry with the event item's id is replaced by the event's object.
                if (item.getId() == dynamicItem.getId()) {
                    Collections.replaceAll(data,item,dynamicItem);
                }
            }
            // Only the first attached child, the page on screen, has its views updated here.
            View itemView = mRecyclerView.getChildAt(0);
            if (itemView != null) {
                viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                viewHolder.ivPraise.setImageResource(dynamicItem.getIs_hist() == 1 ? R.drawable.icon_praise_pressed : R.drawable.icon_praise_normal);
                // Counts above zero show the number; zero shows the label text instead.
                viewHolder.tvPraise.setText(dynamicItem.getHits() > 0 ? "" + dynamicItem.getHits(): "点赞");
                viewHolder.tvCommont.setText(dynamicItem.getTalk_num() > 0 ? "" + dynamicItem.getTalk_num() : "评论");
            }
        } else {
            // An event without an item reloads the feed through the refresh callback, restarting
            // from page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void addComment(AddCommentEvent event) {
        View itemView = mRecyclerView.getChildAt(0);
        if (itemView != null) {
            viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            // The new count is written both into the item at mCurPos and onto the visible page.
            data.get(mCurPos).setTalk_num(event.getNum());
            viewHolder.tvCommont.setText("" + event.getNum());
        }
    }
}
