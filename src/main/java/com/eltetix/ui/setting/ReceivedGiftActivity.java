/*
 * Shows the user's received gifts in a three-column grid, together with the count of an
 * exchangeable card and the gift total. initData sends two independent requests on every load or
 * pull-to-refresh: the gift list, whose result goes through updateUI, and the share configuration,
 * which is kept in shareConfig. The share button does nothing until shareConfig has arrived. The
 * exchange button does nothing until updateUI has set openCard. Sharing and a successful exchange
 * both call initData again, so the counts are reloaded. copyImg places a bundled logo on external
 * storage, which gives the share sheet a local image when the config has no icon.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.net.bean.BaseModel;
import com.example.net.bean.ReceivedGift;
import com.example.net.bean.ShareConfig;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.GifListAdapter;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.dialog.ExchangeDialog;
import com.eltetix.util.ToastUtils;
import com.eltetix.util.Utils;
import com.eltetix.widget.SpacesItemDecoration;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 道具和礼物界面
 */
public class ReceivedGiftActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_giftNum)
    TextView tvGiftNum;

    /**
     * Created once in initUI; every gift-list success replaces its whole data set.
     */
    private GifListAdapter gifListAdapter;
    /**
     * Null until the first gift-list response arrives; while null, the exchange click is ignored.
     */
    private ReceivedGift.CardBean openCard;
    /**
     * Null until the share-config request succeeds; while null, the share click returns early.
     */
    private ShareConfig shareConfig;

    public static void start(Context context) {
        Intent intent = new Intent(context, ReceivedGiftActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("道具和礼物");
        // setFlags replaces every existing paint flag, so anti-aliasing has to be switched on
        // again on the next line.
        tvPay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPay.getPaint().setAntiAlias(true);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        gifListAdapter = new GifListAdapter();
        recycler.setAdapter(gifListAdapter);
        recycler.addItemDecoration(new SpacesItemDecoration(40, 0));
        // A pull reruns both requests; the gift request's onFinish stops the refresh spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Done during UI setup so that the local logo exists before the user can open the share
        // sheet.
        copyImg();

    }

    /**
     * 复制图标
     */
    private void copyImg() {
        // Folder at the external storage root, created if absent; showShare builds the same path
        // plus the file name.
        String Social = Environment.getExternalStorageDirectory() + "/Social";
        File file = new File(Social);
        if (!file.exists()) {
            file.mkdirs();
        }
        Utils.putAssetsToSDCard(this, "icon_logo.png", Social);
    }

    @Override
    protected void initData() {
        String userId = MyApplication.getUserId_2();
        // A null body is ignored, so the grid and counts keep whatever they showed before.
        HttpManager.getInstance().getGiftList(userId).enqueue(new HttpCallback<ReceivedGift>(mContext) {
            @Override
            public void onSuccess(ReceivedGift giftBeans) {
                if (giftBeans != null) {
                    updateUI(giftBeans);
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
            }

            // Failures are silent; only the refresh spinner is stopped, through onFinish.
            @Override
            public void onFail(int errCode, String msg) {
            }
        });
        // Runs in parallel with the gift request, so the two responses may arrive in either order.
        HttpManager.getInstance().getShareConfig(userId).enqueue(new HttpCallback<ShareConfig>(mContext) {
            @Override
            public void onSuccess(ShareConfig shareConfig) {
                ReceivedGiftActivity.this.shareConfig = shareConfig;
            }

            @Override
            public void onFail(int errCode, String msg) {
            }
        });
    }

    private void updateUI(ReceivedGift giftBeans) {
        gifListAdapter.setNewData(giftBeans.getGif());
        openCard = giftBeans.getCard();
        // Appending "" turns the number into a String; an int passed straight to setText would be
        // read as a resource id.
        tvCardNum.setText(openCard.getNum() + "");
        tvGiftNum.setText("礼物总数" + giftBeans.getGifnum());
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // A tap before the config has loaded is dropped without any message.
                if (shareConfig == null) return;
                showShare();
                break;
            case R.id.tv_pay:
                //兑换
                if (openCard != null) {
                    showDialog();
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        String imgPath = Environment.getExternalStorageDirectory() + "/Social/" + "icon_logo.png";
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareConfig.getList().getTitle());
        oks.setTitleUrl(shareConfig.getList().getUrl());
        oks.setText(shareConfig.getList().getDiscip());
        // If the config gives no icon URL, the logo copied by copyImg is used; otherwise the
        // remote icon is used.
        if (TextUtils.isEmpty(shareConfig.getList().getIcon())) {
            oks.setImagePath(imgPath);
        } else {
            oks.setImageUrl(shareConfig.getList().getIcon());
        }
        oks.setUrl(shareConfig.getList().getUrl());
        // All three callbacks are empty, so the result of the share does not change what happens
        // next.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(this);
        // The share is reported as soon as the sheet is shown, whatever the listener later
        // receives.
        shareApi();
    }

    /**
     * 上报分享完成，成功后刷新数据
     */
    private void shareApi() {
        String userId = MyApplication.getUserId_2();
        // On success, initData reloads the gift list and card count.
        HttpManager.getInstance().shareComplete(userId).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                initData();
            }

            @Override
            public void onFail(int errCode, String msg) {
            }
        });
    }


    /**
     * 积分兑换
     */
    private void showDialog() {
        // The dialog shows the card's points; the type chosen on confirm is passed to
        // exchange_prop.
        ExchangeDialog dialog = new ExchangeDialog(mContext);
        dialog.setPoint(openCard.getPoint());
        dialog.show();
        dialog.setCallback(new ExchangeDialog.Callback() {
            @Override
            public void onConfirm(Long type) {
                exchange_prop(type);
            }
        });
    }

    private void exchange_prop(Long type) {
        String userId = MyApplication.getUserId_2();
        // Uses a plain Retrofit Callback, so the body is checked here: a null body means failure,
        // status 0 means success and triggers a reload, and any other status shows the server's
        // message.
        HttpManager.getInstance().exchange_prop(userId, type).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel baseModel = response.body();
                if (baseModel == null) {
                    ToastUtils.showMessageShort("兑换失败");
                    return;
                }
                if (baseModel.getStatus() == 0) {
                    ToastUtils.showMessageShort("兑换成功");
                    initData();
                } else {
                    ToastUtils.showMessageShort(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // Network or parse failure gives the same toast as an empty body.
                ToastUtils.showMessageShort("兑换失败");
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_gift;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.rel_title;
    }
}
