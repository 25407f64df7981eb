/*
 * Bottom-sheet activity that lists guard packages from getGuardConfig in a three-column grid and
 * buys the chosen one for the user passed as targetId. The user taps a package, taps buy and
 * confirms a TipDialog showing days and price, which leads to buyGuard. On success it shows a
 * toast and closes; a failure code of 500 offers a recharge through MyWallActivity. Both requests
 * are bound to ActivityEvent.DESTROY, so their callbacks stop once the activity is destroyed.
 */
package com.eltetix.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.PreferenceManager;
import com.example.net.bean.GuardItem;
import com.example.net.net.HttpManager;
import com.example.net.net.HttpObserver;
import com.example.net.net.SchedulersUtils;
import com.example.net.util.MyToast;
import com.example.net.widget.TipDialog;
import com.eltetix.R;
import com.eltetix.databinding.DialogGuardBinding;
import com.eltetix.ui.BaseActivity2;
import com.eltetix.ui.setting.MyWallActivity;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 购买守护：守护套餐列表，选中一个后花费钻石守护对方，守护后可与对方通话、查看高清大图
 */
@Route(path = "/app/GuardActivity")
public class GuardActivity extends BaseActivity2<DialogGuardBinding> {

    private GuardConfigAdapter adapter;
    /**
     * User to be guarded, from the targetId extra set by start; null if the extra is missing.
     */
    private String targetId;

    public static void start(Context mContext, String targetId) {
        Intent intent = new Intent(mContext, GuardActivity.class);
        intent.putExtra("targetId", targetId);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the window sits as a
        // full-width sheet at the bottom.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);
        targetId = getIntent().getStringExtra("targetId");
        bind.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new GuardConfigAdapter();
        bind.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectPos(position));
        bind.tvClose.setOnClickListener(v -> onBackPressed());
        bind.btnBuy.setOnClickListener(v -> {
            GuardItem item = adapter.getSelectItem();
            // No package chosen yet, because selectPos is still -1.
            if (item == null) {
                MyToast.show("请选择守护套餐");
                return;
            }
            // %d needs integer day and price values. For example, 30 days at 300 gives
            // 守护30天需要消耗300个钻石，确定购买吗？
            TipDialog dialog = new TipDialog(mContext, String.format("守护%d天需要消耗%d个钻石，确定购买吗？", item.getDay(), item.getPrice()), true);
            dialog.show();
            dialog.setListener(new TipDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    buyGuard(item);
                }
            });
        });
    }

    @Override
    protected void initData() {
        HttpManager.getInstance().getGuardConfig(PreferenceManager.getInstance().getUserId())
                .compose(SchedulersUtils.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpObserver<LinkedHashMap<Integer, GuardItem>>() {
                    @Override
                    protected void onSuccess(LinkedHashMap<Integer, GuardItem> config) {
                        if (config != null) {
                            // A LinkedHashMap iterates in insertion order, so the grid follows the
                            // entry order and the keys are dropped.
                            adapter.setNewData(new ArrayList<>(config.values()));
                        }
                    }
                });
    }

    private void buyGuard(GuardItem item) {
        HttpManager.getInstance().buyGuard(PreferenceManager.getInstance().getUserId(), targetId, item.getId())
                .compose(SchedulersUtils.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        MyToast.show("守护成功");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The default failure handling runs first; code 500 then adds the recharge
                        // prompt, and other codes get only the default.
                        super.onFail(code, msg);
                        if (code == 500) {
                            TipDialog tipDialog = new TipDialog(mContext, "钻石余额不足快去充值吧", true);
                            tipDialog.show();
                            tipDialog.setListener(new TipDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    MyWallActivity.start(mContext);
                                }
                            });
                        }
                    }
                });
    }

    static class GuardConfigAdapter extends BaseQuickAdapter<GuardItem, BaseViewHolder> {
        /**
         * Index of the highlighted package in getData(), or -1 for none.
         */
        private int selectPos = -1;

        GuardConfigAdapter() {
            super(R.layout.guard_config_item);
        }

        void setSelectPos(int pos) {
            selectPos = pos;
            // Redraws every row, so both the old and the new selection update.
            notifyDataSetChanged();
        }

        GuardItem getSelectItem() {
            return selectPos == -1 ? null : getData().get(selectPos);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuardItem item) {
            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_diamon, item.getPrice() + "钻石")
                    .setText(R.id.tv_price, item.getPrice() / Math.max(1, item.getDay()) + "钻石/天");
            // The selected row is drawn in a fixed colour and all others in colorPrimary.
            helper.getView(R.id.ll_item).setBackgroundColor(selectPos == helper.getLayoutPosition()
                    ? Color.parseColor("#747D9C") : mContext.getResources().getColor(R.color.colorPrimary));
        }
    }
}
