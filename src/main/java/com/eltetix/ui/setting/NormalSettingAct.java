/*
 * Settings screen for account binding, version checks, logout and links to web pages. Each
 * onResume fetches UserInfo into info, and the WeChat and ID-card rows use it to decide between a
 * toast and opening the binding screen, doing nothing until it arrives. A version check runs
 * through checkVersion, checkUpdate and showUpdateDialog, ending in UpdatePresenter. Logout ends
 * the chat client login and stops the keep-alive service before handing off to MainActivity.
 */
package com.eltetix.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chatmodel.service.KeepLiveService;
import com.example.net.bean.BaseModel;
import com.example.net.bean.UserInfo;
import com.example.net.bean.Version;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.net.ServerApi;
import com.example.net.widget.TipDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.presenter.UpdatePresenter;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.WebActivity;
import com.eltetix.ui.main.MainActivity;
import com.eltetix.util.CommonUtil;
import com.eltetix.util.Utils;
import com.selrobex.starrtcsdk.api.XHClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NormalSettingAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_resetpwd)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_servic)
    RelativeLayout rlServic;
    @BindView(R.id.rl_law)
    RelativeLayout rlLaw;
    @BindView(R.id.rl_wx)
    View rl_wx;

    /**
     * Null until the first fetch; it is fetched again on every resume, so binding state is current
     * after a child screen returns.
     */
    private UserInfo info;

    public static void start(Context context) {
        Intent intent = new Intent(context, NormalSettingAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_normal_setting;
    }

    @Override
    protected void initUI() {
        // Sets the status bar to the primary color and makes the layout fit the system windows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
        tvVersion.setText(CommonUtil.getVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here and not in initData keeps info current each time the screen comes back
        // into view.
        requestInfoData();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.rl_phone, R.id.rl_resetpwd,
            R.id.rl_wx, R.id.rl_card,
            R.id.rl_version, R.id.rl_zhu,
            R.id.rl_about, R.id.rl_logout, R.id.rl_servic,
            R.id.rl_law
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone://绑定手机号
                // BindPhoneActivity is opened with 0 here and with 1 for the ID card row.
                BindPhoneActivity.sartForResult(this, 0);
                break;
            case R.id.rl_resetpwd://修改密码
                break;
            case R.id.rl_wx:
                if (info != null) {
                    // A non-empty openid counts as already bound, so only a toast is shown.
                    if (!TextUtils.isEmpty(info.getOpenid())) {
                        ToastUtils.showShortToast(mContext, "你已绑定过微信");
                    } else {
                        BindWxActivity.start(this);
                    }
                }
                break;
            case R.id.rl_card://身份证绑定
                if (info != null) {
                    // A non-empty ID card number counts as already bound; otherwise the same
                    // binding screen opens with 1.
                    if (!TextUtils.isEmpty(info.getId_card())) {
                        ToastUtils.showShortToast(mContext, "你已绑定过身份证");
                    } else {
                        BindPhoneActivity.sartForResult(this, 1);

                    }
                }
                break;
            case R.id.rl_version://版本
                checkVersion();
                break;
            case R.id.rl_zhu://注销
                UnsubscribeActivity.start(mContext);
                break;
            case R.id.rl_about://关于我们
                AboutMeActivity.start(this);
                break;
            case R.id.rl_logout://退出登录
                logout();
                break;
            case R.id.rl_servic://客服
                WebActivity.start(mContext, ServerApi.SERVER_CHAT, "客服");
                break;
            case R.id.rl_law://用户协议
                // The user agreement page is opened with an extra argument of 2, unlike the
                // customer service page.
                WebActivity.start(this, ServerApi.USER_AGREEMENT, "用户协议与隐私政策", 2);
                break;
        }
    }

    private void checkVersion() {
        HttpManager.getInstance().checkVersion().enqueue(new HttpCallback<Version>(mContext) {
            @Override
            public void onSuccess(Version data) {
                // A null Version is ignored without any message.
                if (data != null)
                    checkUpdate(data);
            }
        });
    }

    private void requestInfoData() {
        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2()).enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo data) {
                info = data;
            }
        });
    }

    void logout() {
        // The chat client logs out and the keep-alive service stops before MainActivity is asked
        // to exit, and this screen then finishes.
        XHClient.getInstance().getLoginManager().logout();
        stopService(new Intent(mContext, KeepLiveService.class));
        MainActivity.startMainToExit(mContext);
        finish();
    }

    /**
     * Places a call to the given number, returning silently when CALL_PHONE is not granted; no
     * permission request is made.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 100 is used; its "name" and "cardId" extras are sent
        // to the server.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String name = data.getStringExtra("name");
            String cardId = data.getStringExtra("cardId");
            bindCardId(name, cardId);
        }
    }

    private void bindCardId(String name, String cardId) {
        String userId = MyApplication.getUserId_2();
        // A reply that the server accepted shows "bound"; refusals and failures say nothing. Stored
        // info is not reloaded until the next resume.
        HttpManager.getInstance().bindCard(userId, name, cardId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // With a raw Callback the body is an Object, so instanceof checks both for null
                // and for the BaseModel type before isSuccess.
                if (response.body() instanceof BaseModel && ((BaseModel) response.body()).isSuccess()) {
                    com.eltetix.util.ToastUtils.showMessageShort("绑定成功");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }


    private void checkUpdate(final Version data) {
        try {
            // A local code of 0 ends the check with no message; for example local 12 against
            // server 13 shows the dialog, and server 12 shows the up-to-date toast.
            int localVersionCode = Utils.getLocalVersionCode(this);
            int serverVersionCode = data.getVer();
            if (localVersionCode == 0) return;
            if (serverVersionCode > localVersionCode) {
                showUpdateDialog(data);
            } else {
                ToastUtils.showShortToast(mContext, "已是最新版本");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
    }

    private void showUpdateDialog(final Version data) {

        final TipDialog dialog = new TipDialog(this, "检测到新版本，是否升级？", true);
        // Back presses and outside taps can't dismiss the dialog, so it closes only through its
        // confirm or cancel action.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setListener(new TipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                com.eltetix.util.ToastUtils.showMessageLong("正在后台下载，请稍候...");
                // Confirming shows a long toast first, then hands the Version to a new
                // UpdatePresenter bound to this activity.
                new UpdatePresenter(NormalSettingAct.this).update(data);

            }

            @Override
            public void onCancel() {
                // Cancel only runs the dialog's own handling; no update starts.
                super.onCancel();
            }
        });

    }

}
