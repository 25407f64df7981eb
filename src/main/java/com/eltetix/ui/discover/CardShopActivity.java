/*
 * Shows a full-width strip of purchasable cards at the bottom of the screen, lets the user pick
 * one, and pays for it through WeChat Pay or Alipay. The card list is fetched once from onCreate
 * and handed to the adapter. The Next button reads the adapter's selection, asks for a payment way
 * in a dialog, and sends an order request whose returned config goes to PayHelper. The outcome
 * comes back later as a PayStatusEvent on the EventBus, which is why the activity registers in
 * onCreate and unregisters in onDestroy; on "success" it posts BuyVCardEvent and closes.
 */
package com.eltetix.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.net.bean.PayStatusEvent;
import com.example.net.bean.VCard;
import com.example.net.bean.WxPayConfig;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.VcardAdapter;
import com.eltetix.event.BuyVCardEvent;
import com.eltetix.presenter.PayHelper;
import com.eltetix.ui.dialog.PayWayDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardShopActivity extends FragmentActivity {

    /**
     * The same id is used both to create and to register the WeChat API handle in onCreate.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private VcardAdapter vcardAdapter;

    /**
     * No extras are put on the intent, so the screen loads everything itself from the current user
     * id.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CardShopActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same animation pair is applied again in finish(), so opening and closing use
        // matching transitions.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        setContentView(R.layout.activity_card_shop);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Resizing the window after setContentView makes the activity take only its content height
        // and sit at the bottom of the screen instead of filling it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        vcardAdapter = new VcardAdapter();
        recyclerView.setAdapter(vcardAdapter);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // Registration has to happen before any payment starts, so that the PayStatusEvent posted
        // after the payment returns reaches payResult.
        EventBus.getDefault().register(this);
        initData();

    }

    protected void initData() {
        String userId = MyApplication.getUserId_2();
        // A failed request does nothing, so the adapter simply stays empty.
        HttpManager.getInstance().getVCard(userId)
                .enqueue(new HttpCallback<List<VCard>>(this) {
                    @Override
                    public void onSuccess(List<VCard> vCard) {
                        updateUI(vCard);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    private void updateUI(List<VCard> vCard) {
        vcardAdapter.setNewData(vCard);
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // The selection is read once here and reused by whichever branch the dialog's confirm
        // takes.
        VCard selectItem = vcardAdapter.getSelectItem();

        PayWayDialog dialog = new PayWayDialog(this);
        dialog.show();
        dialog.setDialogCallback(new PayWayDialog.DialogCallback() {
            @Override
            public void onConfirm(int payWay) {
                // 0 is WeChat Pay, anything else goes to Alipay
                if (payWay == 0) {
                    payRequest(selectItem);
                } else {
                    payAli(selectItem);
                }
            }
        });
    }

    private void payRequest(VCard selectItem) {
        String userId = MyApplication.getUserId_2();
        // The amount is divided by 100 and sent as text, and the unlock id and sp are sent as
        // strings; the fixed 100 argument is the same for both payment ways.
        String price = String.valueOf(selectItem.getAmount() / 100);
        HttpManager.getInstance().wexPay(userId, 100, String.valueOf(selectItem.getUnlock_id()), String.valueOf(selectItem.getSp()), price).enqueue(new HttpCallback<WxPayConfig>(this) {
            @Override
            public void onSuccess(WxPayConfig wxPayConfig) {
                // The returned config is handed to PayHelper; the result of the payment arrives
                // later through payResult, not in this callback.
                PayHelper.getInstance().wxPay(CardShopActivity.this, wxPayConfig);
            }

        });
    }

    private void payAli(VCard selectItem) {
        String userId = MyApplication.getUserId_2();
        String amount = String.valueOf(selectItem.getAmount() / 100);
        HttpManager.getInstance().aliPay(userId, 100, String.valueOf(selectItem.getUnlock_id()), String.valueOf(selectItem.getSp()), amount).enqueue(new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String payConfig) {
                // A null order string is skipped, so no payment starts and the sheet stays open.
                if (payConfig != null) {
                    PayHelper.getInstance().aliPay(CardShopActivity.this, payConfig);
                }
            }

        });
    }

    private IWXAPI api;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish() so it applies to this close.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Subscribe
    public void payResult(PayStatusEvent payStatusEvent) {

        // A null event or an empty result is treated as nothing to do.
        String payResult = payStatusEvent == null ? "" : payStatusEvent.getPayResult();
        if (TextUtils.isEmpty(payResult)) return;
        // Only "success" acts: it notifies other screens through BuyVCardEvent and then closes;
        // "cancel" and "failed" leave the sheet open.
        switch (payResult) {
            case "success":
                EventBus.getDefault().post(new BuyVCardEvent());
                finish();
                break;
            case "cancel":
                break;
            case "failed":
                break;

        }
    }
}
