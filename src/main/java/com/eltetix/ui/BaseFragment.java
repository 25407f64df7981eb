/*
 * Fragment base that inflates its layout once, binds it with ButterKnife, and keeps it for the
 * fragment's whole life. It also provides a loading dialog created on first use. onAttach stores
 * the context that the dialog and subclasses use. onCreateView returns the kept view, or else
 * builds it and runs the two init hooks.
 */
package com.eltetix.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltetix.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife fragments: inflates getLayout(), binds the views, then runs initUI and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View rootView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is set here, before onCreateView runs, so initUI and initData can use it.
        mContext = context;
    }

    /**
     * The view is made once per fragment and kept, so initUI and initData run once even when a pager
     * destroys and recreates the fragment's view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // A kept view may still be attached to its old container. It is detached first because
            // a view can have only one parent.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initUI();
        initData();
        return rootView;
    }

    protected abstract int getLayout();

    protected abstract void initUI();

    protected abstract void initData();

    public void showLoadingDialog() {
        // Created on first use and reused. Calling show while it is already visible does nothing.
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
    public void onDestroy() {
        // Unbinding waits for onDestroy, not onDestroyView, because the bound view outlives each
        // view cycle of the fragment.
        closeLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
