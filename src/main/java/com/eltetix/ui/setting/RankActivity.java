/*
 * A screen for one of two rankings. It puts a CharmRankFragment built from the "type" extra into
 * fl_container, and the title follows the same value: 0 gives 魅力榜 and anything else gives 财富榜.
 * Layout and setup come from overriding BaseActivity's getLayout, initUI and initData hooks.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.main.CharmRankFragment;

public class RankActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private int type;

    /**
     * The type is passed through unchanged to CharmRankFragment.newInstance, so it must be a value
     * that fragment accepts.
     */
    public static void start(Context context, int type){
        context.startActivity(
                new Intent(context, RankActivity.class)
                .putExtra("type", type));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initUI() { type = getIntent().getIntExtra("type", 0);
        Fragment fragment = CharmRankFragment.newInstance(type);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .commit();
        if (type == 0) {
            tvTitle.setText("魅力榜");
        } else {
            tvTitle.setText("财富榜");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back goes through onBackPressed rather than finish, so any back handling in the activity
        // or its fragments still runs.
        onBackPressed();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
