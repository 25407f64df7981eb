/*
 * Fetches the user's invite code and shows its HTML description, the code and its link, with
 * buttons that copy the code or the link to the clipboard. initData sends the request, and
 * onSuccess stores the result in postCode and fills the views. The copy cases check postCode, so
 * nothing is copied before a response arrives.
 */
package com.eltetix.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.PostCode;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.net.ServerApi;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.WebActivity;

/**
 * 显示推广码界面
 */
public class ShowCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_link)
    TextView tvLink;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Null until the request succeeds; the copy cases return early while it is null.
     */
    private PostCode postCode;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, ShowCodeActivity.class));
    }

    @Override
    protected void initUI() {
        tvTitle.setText("领取邀请码");
    }

    @Override
    protected void initData() {
        String uid = MyApplication.getUserId_2();
        HttpManager.getInstance().getCode(uid).enqueue(new HttpCallback<PostCode>(mContext) {
            @Override
            public void onSuccess(PostCode data) {
                postCode = data;
                // Renders getDesc_next as an HTML page using the mimeType and encoding fields
                // below, which field initializers have already set by the time this runs.
                webview.loadData(postCode.getList().getDesc_next(), mimeType, encoding);
                tvCode.setText(postCode.getList().getCode());
                tvLink.setText(postCode.getList().getUrl());
            }
        });

    }

    @OnClick({R.id.tv_subtitle, R.id.tv_copy, R.id.iv_back, R.id.tv_copy_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_subtitle:
                // Opens the settlement-rules page in WebActivity, passing its display title.
                WebActivity.start(this, ServerApi.MONEY_SETTLEMENT_RULE, "奖金结算规则");
                break;
            case R.id.tv_copy:
                if (postCode == null) return;
                copy(postCode.getList().getCode());
                break;
            case R.id.tv_copy_link:
                if (postCode == null) return;
                copy(postCode.getList().getUrl());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_show_code;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Used only by webview.loadData in onSuccess.
     */
    final String mimeType = "text/html";
    final String encoding = "utf-8";

    private void copy(String copyStr) {
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with plain text under the label "Label", then confirms with a
        // short toast.
        cm.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
