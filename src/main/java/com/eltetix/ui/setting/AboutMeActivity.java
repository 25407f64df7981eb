/*
 * Static screen that sets its title and shows the app name followed by the version name read
 * through CommonUtil.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.CommonUtil;

/**
 * 关于我们：应用名称与版本号。
 */
public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutMeActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_me;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initUI() {
        tvTitle.setText("关于我们");
        // Shows the app name, a space and V, then the version name with no space.
        tvVersion.setText(getString(R.string.app_name) + " V" + CommonUtil.getVersionName(this));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon only closes the screen; there is nothing to save.
        finish();
    }
}
