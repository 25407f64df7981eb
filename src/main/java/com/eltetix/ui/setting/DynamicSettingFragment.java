/*
 * Shows the user's current price for dynamic posts and lets them change it. initData requests the
 * user info for MyApplication.getUserId_2() and writes getAttention_val into tvPrice. Tapping the
 * price starts PriceSettingAct for a result. A RESULT_OK under REQUEST_CODE_SETTING_DYNAMIC sends
 * the returned "price" extra to changeDyanmicPrice. On a successful reply the fragment toasts,
 * reloads the price through initData and posts a CallSettingEvent on the default EventBus.
 */
package com.eltetix.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.BaseModel;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.event.CallSettingEvent;
import com.eltetix.ui.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 动态设置：查看付费动态所需的观看卡数。
 */
public class DynamicSettingFragment extends BaseFragment {
    /**
     * Ties the PriceSettingAct launch in onViewClicked to the check in onActivityResult, so both
     * must use this same value.
     */
    private static final int REQUEST_CODE_SETTING_DYNAMIC = 109;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    protected int getLayout() {
        return R.layout.fragment_dynamic_setting;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2()).enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The reply arrives asynchronously and the bound view may already be gone; the
                // null check keeps a late callback from touching it.
                if (userInfo != null && tvPrice != null) {
                    tvPrice.setText(userInfo.getAttention_val() + "观看卡/每24小时动态");
                }
            }
        });
    }

    @OnClick(R.id.tv_price)
    public void onViewClicked() {
        PriceSettingAct.start(mContext, this, 1, REQUEST_CODE_SETTING_DYNAMIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, and a cancelled price screen, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SETTING_DYNAMIC) {
            HttpManager.getInstance().changeDyanmicPrice(MyApplication.getUserId_2(), data.getStringExtra("price"))
                    .enqueue(new Callback<BaseModel>() {
                        @Override
                        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                            // A missing body, or a body whose isSuccess is false, ends silently
                            // with no toast, refresh or event.
                            if (response.body() == null || !response.body().isSuccess()) {
                                return;
                            }
                            ToastUtils.showShortToast(mContext, "设置成功");
                            // Re-runs the user-info request so tvPrice shows the value the server
                            // now holds, not the one picked locally.
                            initData();
                            EventBus.getDefault().post(new CallSettingEvent());
                        }

                        // Network failures are dropped without feedback.
                        @Override
                        public void onFailure(Call<BaseModel> call, Throwable t) {
                        }
                    });
        }
    }
}
