/*
 * Lets the user delete their account after a confirmation dialog. The confirm button opens a
 * TipDialog whose confirm callback runs logout, which sends the deletion request. On success,
 * logout hands off to MainActivity.startMainToExit and finishes this screen, and the pending
 * request is kept in call so onDestroy can cancel it.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.BaseModel;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.main.MainActivity;

import retrofit2.Call;

public class UnsubscribeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, UnsubscribeActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        tvTitle.setText("注销账号");
    }


    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                // Nothing is sent when the button is tapped; the request starts only from the
                // dialog's confirm callback.
                TipDialog dialog = new TipDialog(mContext, "确定注销该账号吗？", true);
                dialog.show();
                dialog.setListener(new TipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    /**
     * Holds the deletion request so onDestroy can cancel it if the screen closes before a
     * response.
     */
    private Call<BaseModel<Object>> call;

    public void logout() {
        String uid = MyApplication.getUserId_2();
        call = HttpManager.getInstance().logoutAccount(uid);
        call.enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                // On success, passes this activity's context to MainActivity.startMainToExit and
                // then finishes this screen.
                MainActivity.startMainToExit(UnsubscribeActivity.this.mContext);
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null) {
            // Cancels the request only once it has been enqueued, which isExecuted reports as
            // true.
            if (call.isExecuted()) {
                call.cancel();
            }
        }
    }
}
