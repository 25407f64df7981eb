/*
 * Wallet screen showing the user's balance, diamond count and a list of recharge options.
 * getDiamondList requests the wallet data on every onResume, and again after a successful return
 * with request code 100. initData loads the user profile once into mData. Buttons lead to bill
 * history, withdrawal and another screen. The withdrawal and tv_more entries depend both on server
 * flags from OpenConfig and on whether the matching data has loaded.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.BaseModel;
import com.example.net.bean.OpenConfig;
import com.example.net.bean.UserInfo;
import com.example.net.bean.WallBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.ChargeAdapter;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.XClickUtil;

import retrofit2.Call;

public class MyWallActivity extends BaseActivity {

    @BindView(R.id.tv_incom)
    TextView tvIncom;
    @BindView(R.id.tv_diamon)
    TextView tvDiamon;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_more)
    TextView tvMore;

    //资金明细
    @BindView(R.id.tv_history)
    View tvHistory;
    @BindView(R.id.tv_tixian)
    View tvTixian;
    @BindView(R.id.ll_tixian)
    View llTixian;
    @BindView(R.id.line_tixian)
    View lineTixan;

    /**
     * Last wallet response. It stays null until getDiamondList first succeeds, and while null it
     * blocks the withdrawal button.
     */
    private WallBean wallBean;
    /**
     * Only the latest wallet request is kept, for cancellation in onDestroy.
     */
    private Call<BaseModel<WallBean>> call;
    private ChargeAdapter chargeAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWallActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rel_title)
    View relTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void initUI() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        chargeAdapter = new ChargeAdapter(R.layout.charge_item);
        recycler.setAdapter(chargeAdapter);
        chargeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WallBean.PointBean pointBean = chargeAdapter.getItem(position);
                // Tapping a child view in a recharge row opens payment for that row's option.
                PayActivity.start(MyWallActivity.this, pointBean);
            }
        });
        OpenConfig openConfig = MyApplication.getOpenConfig();
        // Server switches hide entries: off_profit removes tv_more, and off_money removes the
        // withdrawal row and its divider line.
        if (openConfig.off_profit()) {
            tvMore.setVisibility(View.GONE);
        }
        if(openConfig.off_money()){
            llTixian.setVisibility(View.GONE);
            lineTixan.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after the user returns from the payment,
        // withdrawal or history screens.
        getDiamondList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a reload here; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            getDiamondList();
        }
    }

    @Override
    protected void initData() {
        requestInfoData();
    }

    private void getDiamondList() {
        call = HttpManager.getInstance().getDiamon(MyApplication.getUserId_2());
        call.enqueue(new HttpCallback<WallBean>(mContext) {
            @Override
            public void onSuccess(WallBean wallBean) {
                setInfo(wallBean);
            }

            // Failures are ignored, leaving the previous values on screen.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void setInfo(WallBean wallBean) {
        this.wallBean = wallBean;
        // tvIncom is checked so that a response arriving after the views are unbound is still
        // stored but not drawn. The other views and the adapter are treated as bound together with
        // it.
        if (tvIncom != null) {
            // Prefixes the surplus with a currency sign, so a surplus of 12.5 appears as ￥12.5.
            tvIncom.setText("￥" + wallBean.getSurplus());
            // Concatenating with an empty string turns the item value into text.
            tvDiamon.setText(wallBean.getItem() + "");
            chargeAdapter.setNewData(wallBean.getPoint());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_more, R.id.tv_history, R.id.tv_tixian})
    public void onViewClicked(View view) {
        // Rapid repeated taps on the same view are dropped before any navigation.
        if (XClickUtil.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                // The user profile from requestInfoData must have arrived before this entry opens.
                if (mData == null) {
                    return;
                }
                GetCodeActivity.start(mContext);
                break;
            case R.id.tv_history:
                BillDetailActivity.start(this);
                break;
            case R.id.tv_tixian:
                // wallet data not loaded yet
                if (wallBean == null) {
                    return;
                }
                // Withdrawal starts from the surplus in the last loaded wallet data.
                CashOutActivity.start(this, wallBean.getSurplus());
                break;
        }
    }

    private void requestInfoData() {
        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2())
                .enqueue(new HttpCallback<UserInfo>(mContext) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The profile is only stored here; the tv_more click reads it as a loaded
                        // flag.
                        mData = userInfo;
                    }
                });
    }

    private UserInfo mData;


    private void showTipDialog() {
        String content2 = getResources().getString(R.string.rule);
        TipDialog tipDialog = new TipDialog(this, content2);
        tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wall;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
