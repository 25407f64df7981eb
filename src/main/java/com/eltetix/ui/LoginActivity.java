/*
 * Checks the phone and password fields, then sends the login request. On success it writes the
 * reply to two stores: the whole LoginInfo through PreferencesUtil, and the token and user id
 * through PreferenceManager. A progress bar and a disabled button cover the request, and onFinish
 * restores both. The forgotten-password link opens the chat page in WebActivity.
 */
package com.eltetix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.net.PreferenceManager;
import com.example.net.bean.LoginInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.net.ServerApi;
import com.gyf.immersionbar.ImmersionBar;
import com.eltetix.databinding.ActivityLoginBinding;
import com.eltetix.ui.main.MainActivity;
import com.eltetix.util.PreferencesUtil;

/**
 * Phone and password login. The session is stored where the rest of the app reads it, then the
 * main screen opens.
 */
public class LoginActivity extends AppCompatActivity {
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // fitsSystemWindows keeps the content from being drawn under the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).init();
        binding.emailSignInButton.setOnClickListener(v -> attemptLogin());
        binding.tvForgetpass.setOnClickListener(v ->
                WebActivity.start(this, HttpManager.url(ServerApi.SERVER_CHAT), "客服"));
    }

    private void attemptLogin() {
        // Both values are trimmed, so input of only spaces counts as empty.
        String phone = binding.phone.getText().toString().trim();
        String password = binding.password.getText().toString().trim();
        // The phone is checked first. When both fields are empty, only the phone field shows an
        // error.
        if (TextUtils.isEmpty(phone)) {
            binding.phone.setError("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.password.setError("请输入密码");
            return;
        }
        // The button is disabled here, so a second tap can't send a second request while the first
        // is pending.
        showProgress(true);
        HttpManager.getInstance().login(phone, password).enqueue(new HttpCallback<LoginInfo>(this) {
            @Override
            public void onSuccess(LoginInfo info) {
                PreferencesUtil.getInstance().setLoginfo(info);
                PreferenceManager.getInstance().setUserToken(info.getToken());
                // The numeric uid is stored as a string. For example, 1024 becomes "1024".
                PreferenceManager.getInstance().setUserId(info.getUid() + "");
                MainActivity.start(LoginActivity.this);
                // finish takes login off the back stack, so pressing back on the main screen does
                // not return here.
                finish();
            }

            @Override
            public void onFinish() {
                showProgress(false);
            }
        });
    }

    private void showProgress(boolean show) {
        binding.loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.emailSignInButton.setEnabled(!show);
    }
}
