/*
 * Activity base that builds its view binding by reflection from the type argument the subclass
 * declares, and keeps a loading dialog created on first use. bind is ready before init and
 * initData run, so both can use the views. It extends RxAppCompatActivity, so subclasses can tie
 * Rx streams to its lifecycle.
 */
package com.eltetix.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.widget.LoadingDialog;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the ViewBinding screens: inflates VB (the type argument), sets it as content, then runs init and initData.
 */
public abstract class BaseActivity2<VB extends ViewBinding> extends RxAppCompatActivity {

    protected VB bind;
    protected Context mContext;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        bind = inflateBinding();
        setContentView(bind.getRoot());
        init();
        initData();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        // Reads VB from the generic signature of the direct superclass, so the concrete class must
        // extend BaseActivity2 itself with a concrete binding type. For example, WebActivity
        // extends BaseActivity2<ActivityWebBinding>, which yields ActivityWebBinding.class.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the binding class's static inflate(LayoutInflater). The receiver is null
            // because the method is static.
            return (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so onCreate stops at once instead of
            // going on with a null binding.
            throw new IllegalStateException(e);
        }
    }

    protected abstract void init();

    protected abstract void initData();

    public void showLoading() {
        // Created on first use and reused. Calling show while it is already visible does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext, "正在加载...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.close();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the dialog is closed here. Subclasses release their own views, such as a WebView,
        // before calling super.
        closeLoading();
        super.onDestroy();
    }
}
