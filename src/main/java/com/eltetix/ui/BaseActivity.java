/*
 * Gives ButterKnife-based activities a fixed start-up order and one shared loading dialog.
 * Subclasses supply the layout, an optional title bar id and the two init hooks. The dialog is
 * created on first use, and onDestroy closes it before unbinding the views.
 */
package com.eltetix.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.eltetix.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife screens: sets getLayout() as content, binds the views, then runs initUI and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        // Binding must come after setContentView, because the views are looked up in the content
        // that was just set.
        unbinder = ButterKnife.bind(this);
        // A title bar id of 0 skips the ImmersionBar setup.
        if (getTitleBarId() != 0) {
            ImmersionBar.with(this).titleBar(getTitleBarId()).init();
        }
        initUI();
        initData();
    }

    public abstract int getLayout();

    protected abstract int getTitleBarId();

    protected abstract void initUI();

    protected abstract void initData();

    public void showLoadingDialog() {
        // Created once and reused. Calling show while it is already visible does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext, "正在加载...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.close();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and the views are unbound before super.onDestroy, while the
        // activity is still whole.
        closeLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
