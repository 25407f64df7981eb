/*
 * Shows the current user a horizontally scrolling list of anchors from the server, with a detail
 * panel for one selected anchor: avatar, age, verification badge, price, hours and a cover that is
 * either a looping video or an image. initData fetches the list and hands it to updateView, which
 * labels the settings button from the application state and chooses the anchor to show. showAnchor
 * fills the panel and stores that anchor in current, which the click handlers, onResume and later
 * reloads read. A VideoSettingEvent from the settings screen triggers a reload, and playback
 * pauses and resumes with the activity through Jzvd's static controls.
 */
package com.eltetix.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.VideoAnchor;
import com.example.net.bean.VideoData;
import com.example.net.net.HttpManager;
import com.example.net.net.HttpObserver;
import com.example.net.net.SchedulersUtils;
import com.example.net.util.MyToast;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.VideoAdapter;
import com.eltetix.databinding.ActivityVideoListBinding;
import com.eltetix.event.VideoSettingEvent;
import com.eltetix.ui.BaseActivity2;
import com.eltetix.util.JZMediaExo;
import com.eltetix.util.ListUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频接单列表
 */
public class VideoListActivity extends BaseActivity2<ActivityVideoListBinding> implements View.OnClickListener {

    private VideoAdapter videoAdapter;
    /**
     * Anchor shown in the panel; null until the first non-empty list arrives, and compared by
     * reference in the item click handler.
     */
    private VideoAnchor current;
    /**
     * Application state from the server: updateView treats -1 as not applied, 0 as under review
     * and 1 as approved; it stays at the int default 0 until the first load and is forwarded to
     * the settings screen.
     */
    private int is_ask;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, VideoListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        // FLAG_SECURE stops screenshots and screen recording of this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        EventBus.getDefault().register(this);
        bind.ivBack.setOnClickListener(this);
        bind.tvSetting.setOnClickListener(this);
        // showAnchor later replaces this avatar listener with one bound to the anchor it shows.
        bind.ivAvator.setOnClickListener(this);
        bind.ivCall.setOnClickListener(this);
        bind.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new VideoAdapter();
        bind.recycler.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoAnchor item = videoAdapter.getItem(position);
                // The item is highlighted before the check, but the panel is rebuilt only for a
                // different object, so tapping the shown anchor again does not restart its video;
                // after a reload the list holds new objects, so any tap redraws.
                videoAdapter.setSelect(position);
                if (current != item) {
                    showAnchor(item);
                }
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        String myId = MyApplication.getUserId_2();
        HttpManager.getInstance().getVideoList(myId)
                .compose(SchedulersUtils.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpObserver<VideoData>() {
                    @Override
                    protected void onSuccess(VideoData result) {
                        updateView(result);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_setting:
                // With is_ask -1 the settings screen opens in application mode.
                VideoSettingActivity.start(mContext, is_ask);
                break;
            case R.id.iv_call:
                if (current != null) {
                    // Uids are ints while the stored user id is a string, so the uid is turned
                    // into a string before comparing.
                    if (String.valueOf(current.getUid()).equals(MyApplication.getUserId_2())) {
                        MyToast.warn("不能和自己通话");
                        return;
                    }
                    if (current.getIs_busy() == 1) {  //忙碌中
                        MyToast.warn("该用户忙碌中");
                        return;
                    }

                }
                break;
            case R.id.iv_avatar:
                if (current != null) {
                    AnchorDetailActivity.start(mContext, String.valueOf(current.getUid()));
                }
                break;
        }
    }

    private void updateView(VideoData result) {
        is_ask = result.getIs_ask();

        // State 0 also disables the button; nothing in this class enables it again, even when a
        // later reload brings another state.
        if (is_ask == -1) {
            bind.tvSetting.setText("申请入驻");
        } else if (is_ask == 0) {
            bind.tvSetting.setText("审核中");
            bind.tvSetting.setEnabled(false);
        } else if (is_ask == 1) {
            bind.tvSetting.setText("设置");
        }
        List<VideoAnchor> list = result.getList();
        videoAdapter.setNewData(list);
        if (!ListUtil.isEmpty(list)) {
            // On the first load the first anchor is shown; on a reload the panel keeps its anchor
            // unless it is the user's own entry.
            if (current == null) {
                showAnchor(list.get(0));
            } else {
                int uid = current.getUid();
                String myId = MyApplication.getUserId_2();
                // Example: the user id is "42" and the panel shows uid 42, so the loop looks for
                // uid 42 in the fresh list and shows that copy, which carries the settings just
                // saved; a panel showing another anchor keeps its old object.
                if (myId.equals(String.valueOf(uid))) { //当前展示的是自己，换成新数据
                    for (VideoAnchor anchor : result.getList()) {
                        if (myId.equals(String.valueOf(anchor.getUid()))) {
                            showAnchor(anchor);
                            break;
                        }
                    }
                }
            }

        }
    }

    private void showAnchor(VideoAnchor anchor) {
        // Set first, so onClick and onResume see the new anchor even if a later view update fails.
        current = anchor;
        //头像
        Glide.with(mContext).load(anchor.getThead()).into(bind.ivAvator);
        // The lambda captures this anchor, so an avatar tap always opens the anchor currently in
        // the panel.
        bind.ivAvator.setOnClickListener(view -> AnchorDetailActivity.start(mContext, String.valueOf(anchor.getUid())));
        //年龄
        bind.tvAge.setText("" + anchor.getAge());
        if (anchor.getGender() == 1) {
            bind.tvAge.setBackgroundResource(R.drawable.age_bg_boy);
        } else if (anchor.getGender() == 2) {
            bind.tvAge.setBackgroundResource(R.drawable.age_bg_girl);
        } else {
            bind.tvAge.setBackgroundResource(R.drawable.age_bg_no);
        }
        //认证
        bind.ivRenzhen.setVisibility(anchor.getIs_auth() == 0 ? View.GONE : View.VISIBLE);
        //收费
        bind.tvPrice.setText(String.format("%d钻石/分钟", anchor.getIs_charge()));
        //昵称
        bind.tvName.setText(anchor.getNick());
        //接单时间
        bind.tvTime.setText("接单时间：" + anchor.getLen_time());
        //封面
        int cover_type = anchor.getCover_type();
        String user_cover = anchor.getUser_cover();
        // Cover type 1 plays user_cover as a looping video; any other value treats it as an image
        // URL.
        if (cover_type == 1) {  //视频
            bind.player.setVisibility(View.VISIBLE);
            bind.ivCover.setVisibility(View.GONE);
            JZDataSource dataSource = new JZDataSource(user_cover);
            dataSource.looping = true;
            bind.player.setUp(dataSource, 0);
            bind.player.setMediaInterface(JZMediaExo.class);
            Jzvd.setVideoImageDisplayType(2);
            bind.player.startVideoAfterPreloading();
        } else {  //图片
            // Resetting the player stops the previous anchor's video before the player is hidden
            // for an image cover.
            bind.player.reset();
            bind.player.setVisibility(View.GONE);
            bind.ivCover.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(user_cover).into(bind.ivCover);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when the shown cover is a video.
        if (current != null && current.getCover_type() == 1) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSettingChange(VideoSettingEvent e) {
        initData();
    }
}
