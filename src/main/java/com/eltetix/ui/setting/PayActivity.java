/*
 * Recharge screen for one diamond package. start passes the package id, a "detail" label (quantity
 * plus item name) and the amount, and opens the screen for a result with request code 100. init
 * reads these back, shows them, and keeps the WeChat and Alipay checkboxes opposite to each other.
 * Pressing pay asks the server for an order on the checked channel and hands the reply to
 * PayHelper. The outcome comes back as a PayStatusEvent on EventBus, which is why init registers
 * the activity and onDestroy unregisters it.
 */
package com.eltetix.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.example.net.bean.PayStatusEvent;
import com.example.net.bean.WallBean;
import com.example.net.bean.WxPayConfig;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.util.MyToast;
import com.eltetix.MyApplication;
import com.eltetix.databinding.ActivityPayBinding;
import com.eltetix.presenter.PayHelper;
import com.eltetix.ui.BaseActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 钻石充值：选择微信或支付宝，下单后拉起支付；支付成功以 RESULT_OK 返回钱包页（请求码 100）。
 */
public class PayActivity extends BaseActivity2<ActivityPayBinding> {

    /** Recharge orders of diamond packages; 100 is the V-card shop's. */
    private static final int TYPE_DIAMOND = 1;

    public static void start(Activity context, WallBean.PointBean point) {
        Intent intent = new Intent(context, PayActivity.class);
        // init reads this back with getIntExtra, which yields 0 when no int is stored under "id".
        intent.putExtra("id", point.getId());
        intent.putExtra("detail", point.getQty() + point.getItem_name());
        intent.putExtra("amount", point.getAmount());
        // The caller must check request code 100 to see the RESULT_OK set in payResult.
        context.startActivityForResult(intent, 100);
    }

    private String id;
    private String amount;

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // Stored as a string because both order requests take the package id as a string.
        id = String.valueOf(getIntent().getIntExtra("id", 0));
        amount = getIntent().getStringExtra("amount");
        bind.tvTitle.setText("充值");
        bind.tvDetail.setText(getIntent().getStringExtra("detail"));
        bind.tvPaynum.setText("￥" + amount);
        bind.checkWecat.setChecked(true);
        // Each listener sets the other box to the opposite state. The second listener then fires
        // but sets the first box to the value it already has, so the chain stops. Checking one box
        // unchecks the other and unchecking one checks the other, so one channel is always chosen.
        bind.checkWecat.setOnCheckedChangeListener((v, checked) -> bind.checkAli.setChecked(!checked));
        bind.checkAli.setOnCheckedChangeListener((v, checked) -> bind.checkWecat.setChecked(!checked));
        bind.ivBack.setOnClickListener(v -> finish());
        bind.btnPay.setOnClickListener(v -> pay());
    }

    @Override
    protected void initData() {
    }

    private void pay() {
        String uid = MyApplication.getUserId_2();
        if (bind.checkWecat.isChecked()) {
            // TYPE_DIAMOND marks a diamond order; the fourth argument is passed empty.
            HttpManager.getInstance().wexPay(uid, TYPE_DIAMOND, id, "", amount).enqueue(new HttpCallback<WxPayConfig>(mContext) {
                @Override
                public void onSuccess(WxPayConfig config) {
                    PayHelper.getInstance().wxPay(PayActivity.this, config);
                }
            });
        } else {
            HttpManager.getInstance().aliPay(uid, TYPE_DIAMOND, id, "", amount).enqueue(new HttpCallback<String>(mContext) {
                @Override
                public void onSuccess(String orderInfo) {
                    // An empty order string is not handed to PayHelper, so that click does nothing
                    // visible.
                    if (!TextUtils.isEmpty(orderInfo)) {
                        PayHelper.getInstance().aliPay(PayActivity.this, orderInfo);
                    }
                }
            });
        }
    }

    /**
     * Called for PayStatusEvent posts while the activity is registered. Only "success" closes the
     * screen with RESULT_OK. "cancel" keeps it open with a toast, and any other value shows a
     * failure toast and also keeps it open.
     */
    @Subscribe
    public void payResult(PayStatusEvent event) {
        if ("success".equals(event.getPayResult())) {
            MyToast.show("充值成功");
            setResult(RESULT_OK);
            finish();
        } else if ("cancel".equals(event.getPayResult())) {
            MyToast.show("已取消支付");
        } else {
            MyToast.show("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching the finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
