/*
 * Shows the user's call price, dynamic-view price and call switch, and lets each be changed.
 * initData loads user info and updateUI fills the views. The price rows open PriceSettingAct for a
 * result, and onActivityResult sends the new value through changeCallSetting or
 * changeWatchDynamic. Each successful change reloads with initData and posts an EventBus event for
 * other screens. The user-info call is kept in call so onDestroy can cancel it.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.BaseModel;
import com.example.net.bean.ChangeCallSettingEvent;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.event.CallSettingEvent;
import com.eltetix.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallSettingActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the two PriceSettingAct launches apart. They
     * are passed along with type 0 and type 1 respectively.
     */
    private static final int REQUEST_CODE_SETTING_PRICE = 108;
    private static final int REQUEST_CODE_SETTING_DYNAMIC = 109;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sw_switch)
    Switch sw_switch;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_dnamic_price)
    TextView tvDyanmicPrice;
    /**
     * Only the most recent getUserInfo call. Each initData replaces it, so onDestroy cancels just
     * the latest one.
     */
    private Call<BaseModel<UserInfo>> call;
    private String myUserId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CallSettingActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_call_setting;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initUI() {
        // Read once here. initData and both change methods use it, so they rely on initUI having
        // set it first.
        myUserId = MyApplication.getUserId_2();
    }

    @Override
    protected void initData() {
        call = HttpManager.getInstance().getUserInfo(myUserId);
        call.enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    updateUI(userInfo);
                }
            }
        });
    }

    private void updateUI(UserInfo userInfo) {
        // Concatenating a double keeps its decimal part, so a value of 30 is shown as "30.0钻石/分钟".
        double is_charge = userInfo.getIs_charge();
        tvPrice.setText(is_charge + "钻石/分钟");
        tvDyanmicPrice.setText(userInfo.getAttention_val() + "观看卡/每24小时动态");
        // An is_call of 1 turns the switch on, and any other value turns it off.
        if (userInfo.getIs_call() == 1) {
            sw_switch.setChecked(true);
        } else {
            sw_switch.setChecked(false);
        }
        // Each toggle sends disturb 1 when turned on and 2 when turned off, together with an empty
        // price string.
        sw_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int disturb = 1;
                if (!isChecked) {
                    disturb = 2;
                }
                changeCallSetting("", disturb);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rl_price, R.id.rl_dynamic_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_price:
                PriceSettingAct.start(this, 0, REQUEST_CODE_SETTING_PRICE);
                break;
            case R.id.rl_dynamic_price:
                PriceSettingAct.start(this, 1, REQUEST_CODE_SETTING_DYNAMIC);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with one of the two request codes is handled, so a cancelled price screen
        // changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SETTING_PRICE) {
                String stringExtra = data.getStringExtra("price");
                // The label is updated right away from the returned text. The reload that follows
                // a successful change then replaces it with the server's value through updateUI.
                tvPrice.setText(String.format("%s元/分钟", stringExtra));
                // Sends disturb 0 with the new price, unlike the switch, which sends 1 or 2.
                changeCallSetting(stringExtra, 0);
            }
            if (requestCode == REQUEST_CODE_SETTING_DYNAMIC) {
                String stringExtra = data.getStringExtra("price");
                tvDyanmicPrice.setText(String.format("%s观看卡/每24小时动态", stringExtra));
                changeWatchDynamic(stringExtra);
            }
        }
    }

    /**
     * Uses a plain Retrofit Callback, so it judges the reply itself: a null body or isSuccess()
     * false counts as failure. A success, a failed reply and a network error all call initData to
     * reload the screen. Only success posts CallSettingEvent.
     */
    private void changeWatchDynamic(String call_price) {
        HttpManager.getInstance().changeDyanmicPrice(myUserId, call_price).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (response.body() == null || !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, "设置失败");
                    initData();
                    return;
                }
                ToastUtils.showShortToast(mContext, "设置成功");
                initData();
                EventBus.getDefault().post(new CallSettingEvent());
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastUtils.showShortToast(mContext, "设置失败");
                initData();
            }
        });
    }

    /**
     * Shared by the switch and the call-price result. On success it shows a toast, reloads through
     * initData and posts ChangeCallSettingEvent.
     */
    private void changeCallSetting(String call_price, int disturb) {
        HttpManager.getInstance().changeSetting(myUserId, call_price, disturb)
                .enqueue(new HttpCallback<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showShortToast(mContext, "设置成功");
                        initData();
                        EventBus.getDefault().post(new ChangeCallSettingEvent());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the user-info request held in call. The change requests are not stored, so
        // they are not cancelled here.
        if (call != null) {
            call.cancel();
        }
    }
}
