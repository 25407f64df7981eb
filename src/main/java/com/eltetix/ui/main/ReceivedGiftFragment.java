/*
 * Shows how many gifts a host received and a three-column grid of those gifts, using an AnchorBean
 * passed in through initView. The bean is cached so it can be drawn later: initView returns early
 * while the bound TextView is still null, and initData redraws from the cache. EventBus
 * registration in initUI and removal in onDestroy let a SendGiftgSuccEvent trigger a redraw of the
 * cached bean, and no new data is loaded in this class.
 */
package com.eltetix.ui.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.net.bean.AnchorBean;
import com.example.net.bean.BaseModel;
import com.example.net.bean.ReceivedGift;
import com.example.net.bean.SendGiftgSuccEvent;
import com.eltetix.R;
import com.eltetix.adapter.GifListAdapter;
import com.eltetix.ui.BaseFragment;
import com.eltetix.util.ListUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ReceivedGiftFragment extends BaseFragment {

    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private Call<BaseModel<AnchorBean>> call;
    private String id;
    private AnchorBean anchorBean;

    /**
     * initUI reads the id back from this bundle, so building the fragment without newInstance
     * leaves getArguments null and initUI throws a NullPointerException.
     */
    public static ReceivedGiftFragment newInstance(String id) {
        ReceivedGiftFragment fragment = new ReceivedGiftFragment();
        Bundle args = new Bundle();
        args.putString("Id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initUI() {
        EventBus.getDefault().register(this);
        id = getArguments().getString("Id");
    }

    public void initView(AnchorBean anchorBean) {
        // The profile's reply can come before this page has a view; initData shows it then.
        this.anchorBean = anchorBean;
        if (tvReceived == null) return;
        tvReceived.setText("Ta收到的礼物数 " + anchorBean.getGifnum());
        List<ReceivedGift.GifBean> gifBeanList = anchorBean.getGif();
        // An empty or missing gift list leaves the grid untouched, so any earlier adapter stays on
        // screen; a non-empty list installs a fresh layout manager and adapter on each call.
        if (!ListUtil.isEmpty(gifBeanList)) {
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
            GifListAdapter mainGifListAdapter = new GifListAdapter();
            recyclerview.setAdapter(mainGifListAdapter);
            mainGifListAdapter.setNewData(gifBeanList);
        }
    }

    @Subscribe
    public void onSendGiftSucc(SendGiftgSuccEvent event){
        // Only redraws the cached anchorBean; if no bean has arrived yet, initData does nothing.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A pending request is cancelled only when one is held, so it cannot deliver a result into
        // a destroyed page.
        if(call!=null){
            call.cancel();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_received_gift;
    }

    @Override
    protected void initData() {
        if (anchorBean != null) initView(anchorBean);
    }
}
