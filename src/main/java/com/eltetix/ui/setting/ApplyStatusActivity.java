/*
 * Shows the user's call-feature application status and lets them submit or resubmit an
 * application. initData starts two independent requests. The status response goes to setstaus,
 * which stores the code in status and either reveals root with a label or, for an approved user,
 * opens NewCallSettingActivity and closes this screen. The user-info response sets haveAudio. A
 * tap on tv_status reads the stored status to choose between apply() and a toast, and apply()
 * sends nothing unless haveAudio is true.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.ApplyStatus;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.util.MyToast;
import com.gyf.immersionbar.ImmersionBar;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.ToastUtils;

public class ApplyStatusActivity extends BaseActivity {


    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_status)
    RelativeLayout llStatus;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Last auth_status from the server. It keeps the int default 0 until the status request
     * succeeds, so a tap before then takes the case-0 branch and shows the under-review toast.
     */
    private int status;
    /**
     * True only when the user-info response carries a non-empty audio string. It stays false until
     * that request returns, and while false apply() shows the upload prompt instead of sending.
     */
    private boolean haveAudio;

    public static void star(Context mContext) {
        mContext.startActivity(new Intent(mContext, ApplyStatusActivity.class));

    }

    @Override
    public int getLayout() {
        return R.layout.activity_apply_status;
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
        tvTitle.setText("通话设置");
    }

    @Override
    protected void initData() {
        HttpManager.getInstance().getApplyStatus(MyApplication.getUserId_2())
                .enqueue(new HttpCallback<ApplyStatus>(this) {
                    @Override
                    public void onSuccess(ApplyStatus status) {
                        int auth_status = status.getAuth_status();
                        setstaus(auth_status);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2())
                .enqueue(new HttpCallback<UserInfo>(mContext) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        String audio = userInfo.getAudio();

                        haveAudio = !TextUtils.isEmpty(audio);
                    }
                });
    }

    /**
     * Maps the server code to the screen. -1 and 2 show root with a submit label, and 0 shows the
     * under-review label with a grey background. 1 opens NewCallSettingActivity and finishes this
     * screen, so an approved user goes straight to settings. Any other value leaves root as the
     * layout set it.
     */
    private void setstaus(int auth_status) {
        status = auth_status;
        switch (auth_status) {
            case -1:
                root.setVisibility(View.VISIBLE);
                tvStatus.setText("已完成上述操作，提交审核");
                tvStatus.setBackgroundColor(Color.parseColor("#33CA50"));
                break;
            case 0:
                root.setVisibility(View.VISIBLE);
                tvStatus.setText("个人认证审核中");
                tvStatus.setBackgroundColor(Color.parseColor("#999999"));
                break;
            case 1:
                NewCallSettingActivity.start(mContext);
                finish();
                break;
            case 2:
                root.setVisibility(View.VISIBLE);
                tvStatus.setText("被驳回请再次申请");
                tvStatus.setBackgroundColor(Color.parseColor("#33CA50"));
                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_status:
                // Cases -1 and 2 both submit, matching the submit label that setstaus shows for
                // those codes; case 1 takes no action.
                switch (status) {
                    case -1:
                        apply();
                        break;
                    case 0:
                        ToastUtils.showMessageLong("个人认证审核中");
                        break;
                    case 1:

                        break;
                    case 2:
                        apply();
                        break;

                }
                break;
        }
    }

    /**
     * The server request is sent only once haveAudio is true. On success the activity finishes, so
     * the new status appears only when this screen is opened again.
     */
    private void apply() {
        if (!haveAudio) {
            MyToast.show("请上传语音简介后再申请");
            return;
        }
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().apply(userId)
                .enqueue(new HttpCallback<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showMessageLong("申请成功");
                        finish();
                    }
                });
    }

}
