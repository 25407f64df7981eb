/*
 * Shows the user's invite code and link, lets them copy either, and shares a configured page.
 * initData starts three separate requests. The user info request decides whether a code exists:
 * when user_code is 0, the "get code" button is shown; otherwise the code panel is shown and the
 * code is fetched. The share config is stored for later use by the share button. After a share is
 * reported to the server, initData runs again to reload this state.
 */
package com.eltetix.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.net.bean.GetCodeDes;
import com.example.net.bean.PostCode;
import com.example.net.bean.ShareConfig;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.net.ServerApi;
import com.gyf.immersionbar.ImmersionBar;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.WebActivity;

import java.util.HashMap;

public class GetCodeActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, GetCodeActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_showcode)
    LinearLayout llShowcode;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;
    final String mimeType = "text/html";
    final String encoding = "utf-8";
    @BindView(R.id.tv_copy_code)
    TextView tvCopyCode;

    /**
     * Null until getCode succeeds. Until then the copy buttons ignore taps.
     */
    private PostCode postCode;
    private String userId;
    /**
     * Null until getShareConfig succeeds. Until then the share button ignores taps.
     */
    private ShareConfig shareConfig;

    @Override
    public int getLayout() {
        return R.layout.activity_get_code;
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
        tvTitle.setText("分享赚收益");
        // getText, getShareConfig and shareApi read this field, so it must be set before initData
        // runs.
        userId = MyApplication.getUserId_2();
    }

    @Override
    protected void initData() {
        requestInfoData();
        getText();
        getShareConfig();
    }


    /**
     * Called automatically when the user already has a code, or by the get-code button. On success
     * it swaps the button for the code panel and fills in the code and the link.
     */
    public void getCode() {
        // The loading dialog is closed in onFinish below.
        showLoadingDialog();
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getCode(userId).enqueue(new HttpCallback<PostCode>(mContext) {
            @Override
            public void onSuccess(PostCode data) {
                postCode = data;
                tvGetCode.setVisibility(View.GONE);
                llShowcode.setVisibility(View.VISIBLE);
                tvCode.setText(postCode.getList().getCode());
                tvLink.setText(postCode.getList().getUrl());

            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    private void getText() {
        HttpManager.getInstance().getDes(userId).enqueue(new HttpCallback<GetCodeDes>(mContext) {
            @Override
            public void onSuccess(GetCodeDes data) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void requestInfoData() {
        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2())
                .enqueue(new HttpCallback<UserInfo>(mContext) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        setInfo(data);
                    }
                });
    }

    private void setInfo(UserInfo userInfo) {
        // A user_code of 0 means there is no code yet. In that case only the button is shown and
        // nothing is fetched.
        if (userInfo.getUser_code() == 0) {
            tvGetCode.setVisibility(View.VISIBLE);
            llShowcode.setVisibility(View.GONE);
        } else {
            tvGetCode.setVisibility(View.GONE);
            llShowcode.setVisibility(View.VISIBLE);
            getCode();
        }
    }

    private void getShareConfig() {
        HttpManager.getInstance().getShareConfig(userId).enqueue(new HttpCallback<ShareConfig>(mContext) {
            @Override
            public void onSuccess(ShareConfig data) {
                shareConfig = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * A single handler serves the back, rules, copy, share and get-code views, switching on the
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_subtitle, R.id.tv_copy_link, R.id.tv_copy_code, R.id.tv_share, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                // Opens the settlement rules page in a WebActivity, passing the title text.
                WebActivity.start(this, ServerApi.MONEY_SETTLEMENT_RULE, "奖金结算规则");
                break;
            case R.id.tv_copy_link:
                // Returns early until a code has loaded, so postCode.getList() is never read on
                // null.
                if (postCode == null) {
                    return;
                }
                copy(postCode.getList().getUrl());
                break;
            case R.id.tv_copy_code:
                if (postCode == null) {
                    return;
                }
                copy(postCode.getList().getCode());
                break;
            case R.id.tv_share:
                if (shareConfig == null) {
                    return;
                }
                showShare();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    private void copy(String s) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the given string on the clipboard as plain text, then confirms with a toast.
        ClipData mClipData = ClipData.newPlainText("Label", s);
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void showShare() {
        // Fallback image under external storage, used when the share config has no icon URL.
        String icon = Environment.getExternalStorageDirectory() + "/Social/icon_logo.png";
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareConfig.getList().getTitle());
        oks.setTitleUrl(shareConfig.getList().getUrl());
        oks.setText(shareConfig.getList().getDiscip());
        // A non-empty icon URL from the config wins over the local file.
        if (TextUtils.isEmpty(shareConfig.getList().getIcon())) {
            oks.setImagePath(icon);
        } else {
            oks.setImageUrl(shareConfig.getList().getIcon());
        }
        oks.setUrl(shareConfig.getList().getUrl());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // shareApi runs right after the share panel opens, not from the share callbacks. So the
        // server call does not depend on whether the share completes, fails or is cancelled.
        oks.show(this);
        shareApi();
    }

    private void shareApi() {
        HttpManager.getInstance().shareComplete(userId).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                // Reruns all three loads, so the code panel and share config reflect the server's
                // state after the share.
                initData();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

}
