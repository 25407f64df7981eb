/*
 * Checks a withdrawal amount against the earnings passed in by start and submits it with cashOut;
 * on success it shows a toast and closes.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.util.MyToast;
import com.eltetix.MyApplication;
import com.eltetix.databinding.ActivityCashBinding;
import com.eltetix.ui.BaseActivity2;

/**
 * 提现：可提现收益由钱包页传入，金额不能超过它。
 */
public class CashOutActivity extends BaseActivity2<ActivityCashBinding> {

    private double surplus;

    public static void start(Context context, double surplus) {
        Intent intent = new Intent(context, CashOutActivity.class);
        intent.putExtra("surplus", surplus);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra gives 0, which makes every amount above 0 fail the limit check.
        surplus = getIntent().getDoubleExtra("surplus", 0);
        bind.tvTitle.setText("提现");
        bind.tvTotal.setText("可提现收益￥" + surplus);
        bind.tvYuAmount.setText("全部提现");
        bind.ivBack.setOnClickListener(v -> finish());
        // Fills in the full amount as double text, so 50 becomes 50.0.
        bind.tvYuAmount.setOnClickListener(v -> bind.etCashAmount.setText(String.valueOf(surplus)));
        bind.btnCash.setOnClickListener(v -> cashOut());
    }

    @Override
    protected void initData() {
    }

    private void cashOut() {
        String amount = bind.etCashAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            MyToast.show("请输入提现金额");
            return;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            MyToast.show("请输入提现金额");
            return;
        }
        if (value <= 0) {
            MyToast.show("提现金额必须大于0");
            return;
        }
        // An amount equal to surplus passes; with surplus 50.0, 50 is accepted and 50.01 is
        // rejected.
        if (value > surplus) {
            MyToast.show("提现金额不能超过可提现收益");
            return;
        }
        // The trimmed text is sent, not the parsed double.
        HttpManager.getInstance().cashOut(MyApplication.getUserId_2(), amount).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                MyToast.show("提现申请已提交");
                finish();
            }
        });
    }
}
