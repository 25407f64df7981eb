/*
 * Shows a pull-to-refresh list of games fetched for the current user, with a header that opens
 * voice matching. initUI builds the list, adapter, header and listeners. initData then runs the
 * request, both on its own and on each pull. A successful reply replaces the adapter's data.
 * onFinish stops the refresh animation, and tapping a row opens that game's URL in
 * GameWebActivity.
 */
package com.eltetix.ui.discover;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.Game;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.GameListAdapter;
import com.eltetix.ui.BaseFragment;

import java.util.List;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new DiscoverFragment();
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in initUI; initData and the item listener use it, so initUI must run first.
     */
    private GameListAdapter gameListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        gameListAdapter = new GameListAdapter();
        recyclerView.setAdapter(gameListAdapter);
        // Pulling to refresh reloads the list, and onFinish ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        //header
         View view = LayoutInflater.from(mContext).inflate(R.layout.grame_list_header, null);
         // Inflated with a null parent, so layout params on the header's root element are not
         // applied; the whole header acts as one click target handled by onClick.
         gameListAdapter.addHeaderView(view);
         view.setOnClickListener(this);

        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Game item = gameListAdapter.getItem(position);
                GameWebActivity.start(mContext, item.getUrl());
            }
        });

    }

    @Override
    protected void initData() {
        // The list is requested per user, using the id from MyApplication.getUserId_2.
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance()
                .getGames(userId)
                .enqueue(new HttpCallback<List<Game>>() {
                    @Override
                    public void onSuccess(List<Game> t) {
                        // setNewData swaps in the whole list rather than appending, so each
                        // refresh shows only the latest reply.
                        gameListAdapter.setNewData(t);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Empty here: no failure toast.
                    }
                });
    }

    @Override
    public void onClick(View v) {
        //语音匹配
        VoiceMatchActivity.start(mContext);
    }
}
