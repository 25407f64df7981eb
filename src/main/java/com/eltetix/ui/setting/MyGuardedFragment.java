/*
 * Lists the anchors that the current user guards, in a vertical list. initUI attaches the adapter
 * with an empty-state layout. initData fetches the list for the current user and replaces the
 * adapter contents. refresh simply repeats that request.
 */
package com.eltetix.ui.setting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.net.bean.Guarder;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.GuardAdapter;
import com.eltetix.ui.BaseFragment;

import java.util.List;

public class MyGuardedFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GuardAdapter guardAdapter;

    public static MyGuardedFragment newInstance() {
        return new MyGuardedFragment();
    }

    @Override
    protected void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The empty view is set before any data arrives, so it shows until the first non-empty
        // result.
        guardAdapter = new GuardAdapter(0);
        recyclerView.setAdapter(guardAdapter);
        guardAdapter.bindToRecyclerView(recyclerView);
        guardAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void initData() {
        HttpManager.getInstance()
                .getGuardAnchors(MyApplication.getUserId_2())
                .enqueue(new HttpCallback<List<Guarder>>() {
                    @Override
                    public void onSuccess(List<Guarder> guarders) {
                        // Each response replaces the whole list rather than appending to it.
                        guardAdapter.setNewData(guarders);
                    }
                });
    }

    public void refresh() {
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_guard;
    }
}
