/*
 * Shows and changes the voice call settings of the signed-in user. User info from getUserInfo
 * fills the price label and the answer switch, and every change goes through changeSetting. After
 * a successful change, the info is loaded again and a ChangeCallSettingEvent is posted for other
 * screens.
 */
package com.eltetix.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.ChangeCallSettingEvent;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音通话设置：接听开关与每分钟价格。
 */
public class CallSettingFragment extends BaseFragment {
    private static final int REQUEST_CODE_SETTING_PRICE = 108;

    @BindView(R.id.sw_switch)
    Switch swSwitch;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    protected int getLayout() {
        return R.layout.fragment_call_setting;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2()).enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Skips a null body, and skips the update when tvPrice is null.
                if (userInfo != null && tvPrice != null) {
                    updateUI(userInfo);
                }
            }
        });
    }

    private void updateUI(UserInfo userInfo) {
        tvPrice.setText(userInfo.getIs_charge() + "钻石/分钟");
        // The listener is removed before setChecked, so showing the server value does not send a
        // change back; it is attached again afterwards.
        swSwitch.setOnCheckedChangeListener(null);
        swSwitch.setChecked(userInfo.getIs_call() == 1);
        // The switch sends an empty price, with 1 when turned on and 2 when turned off.
        swSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> changeCallSetting("", isChecked ? 1 : 2));
    }

    @OnClick(R.id.tv_price)
    public void onViewClicked() {
        PriceSettingAct.start(mContext, this, 0, REQUEST_CODE_SETTING_PRICE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the price screen's result for request code 108 is used, and the new price is sent
        // with 0 as the disturb value. PriceSettingAct must return an Intent along with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SETTING_PRICE) {
            changeCallSetting(data.getStringExtra("price"), 0);
        }
    }

    private void changeCallSetting(String callPrice, int disturb) {
        HttpManager.getInstance().changeSetting(MyApplication.getUserId_2(), callPrice, disturb)
                .enqueue(new HttpCallback<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showShortToast(mContext, "设置成功");
                        initData();
                        EventBus.getDefault().post(new ChangeCallSettingEvent());
                    }
                });
    }
}
