/*
 * Lets the user enter an invite code and bind it to their account. A tap on tv_bind trims the
 * input, rejects an empty value with a toast, and otherwise passes it to bindCode. bindCode sends
 * the user id and code to the server. On success it posts BindSuccessEvent on the default EventBus
 * so subscribers elsewhere can react, then closes the screen.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.gyf.immersionbar.ImmersionBar;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.event.BindSuccessEvent;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BindCodeActivity extends BaseActivity {


    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindCodeActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_code;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initUI() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        tvTitle.setText("绑定邀请码");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind:
                // Trimming first means input made only of spaces counts as empty and is stopped by
                // the check below.
                String inviteCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtils.showMessageShort("请输入邀请码");
                    return;
                }
                bindCode(inviteCode);
                break;
        }
    }

    /**
     * The screen changes only when the request succeeds. The event is posted before finish(), so
     * listeners hear of the new binding while this screen is closing.
     */
    private void bindCode(String code) {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().bindCode(userId, code)
                .enqueue(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showMessageShort("绑定成功");
                        EventBus.getDefault().post(new BindSuccessEvent());
                        finish();

                    }
                });
    }
}
