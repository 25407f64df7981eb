/*
 * Edits the user's signature. start opens it from a fragment for a result and the current text is
 * pre-filled. A non-empty trimmed text is saved as the single signature field through changeInfo.
 */
package com.eltetix.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.util.MyToast;
import com.eltetix.MyApplication;
import com.eltetix.databinding.ActivityChangeSignBinding;
import com.eltetix.ui.BaseActivity2;

import java.util.Collections;

/**
 * 修改个性签名：保存后以 RESULT_OK 返回，调用方重新加载资料。
 */
public class ChangeSignActivity extends BaseActivity2<ActivityChangeSignBinding> {

    public static void start(Context context, Fragment fragment, int requestCode, String sign) {
        Intent intent = new Intent(context, ChangeSignActivity.class);
        intent.putExtra("sign", sign);
        // Started from the fragment, so the result arrives in that fragment's onActivityResult
        // with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init() {
        String sign = getIntent().getStringExtra("sign");
        if (!TextUtils.isEmpty(sign)) {
            bind.etName.setText(sign);
            // Moves the cursor to the end of the pre-filled text.
            bind.etName.setSelection(sign.length());
        }
        bind.ivBack.setOnClickListener(v -> finish());
        bind.tvDown.setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        String sign = bind.etName.getText().toString().trim();
        if (TextUtils.isEmpty(sign)) {
            MyToast.show("个性签名不能为空");
            return;
        }
        HttpManager.getInstance().changeInfo(MyApplication.getUserId_2(), Collections.singletonMap("signature", sign))
                .enqueue(new HttpCallback<Object>(mContext) {
                    @Override
                    public void onSuccess(Object data) {
                        MyToast.show("修改成功");
                        // RESULT_OK is set only on success. Leaving through ivBack returns without
                        // it, and a failed request leaves the screen open.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}
