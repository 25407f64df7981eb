/*
 * A full-screen dialog that pages through one post's images and lets the viewer like or unlike the
 * post and pay viewing cards to unlock it. start() packs the post, the start page and the public
 * flag into arguments, and initUI reads them back. onResume calls isPayOrNot, which asks the
 * server about payment only for non-public posts, and then calls showImg, which rebuilds the pager
 * and the pay bar from isPublic and pay_num. The like, unlike and pay callbacks change the shared
 * data item in place and post a DynamicRefreshEvent so that other EventBus subscribers can
 * refresh.
 */
package com.eltetix.ui.setting;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.net.bean.BaseModel;
import com.example.net.bean.DynamicBean;
import com.example.net.bean.DynamicPayInfo;
import com.example.net.bean.DynamicRefreshEvent;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.PhotoPreviewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoPreviewFragment extends DialogFragment {


    @BindView(R.id.photo)
    ViewPager photoViewPager;
    @BindView(R.id.tv_tiptitle)
    TextView tvTiptitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_commont)
    TextView tvCommont;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_watchNum)
    TextView tvWatchNum;
    @BindView(R.id.btn_paycard)
    TextView btnPaycard;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_gift)
    ImageView ivGift;

    /**
     * The image list taken from data.getImg() in initUI and handed unchanged to each new adapter.
     */
    private List<String> list;
    private View rootView;
    private PhotoPreviewAdapter adapter;
    private DynamicBean.DynamicItem data;
    /**
     * The page index the pager is set to each time showImg runs, so every rebuild goes back to
     * this page.
     */
    private int pos;
    /**
     * The card count from the server for a post that has not been paid for. It stays 0 when the
     * post is public or already paid, and it fills the %d in the pay button text and in the
     * confirm prompt.
     */
    private int pay_num;
    /**
     * Starts from the "public" argument and is only ever set to true afterwards: when the server
     * reports the post as paid, or when a payment succeeds. It controls both the adapter's locked
     * rendering and the visibility of the pay bar.
     */
    private boolean isPublic;

    /**
     * The argument keys must match the ones initUI reads. The post travels through the Bundle by
     * Java serialization, so DynamicItem must stay Serializable.
     */
    public static void start(FragmentManager manager, DynamicBean.DynamicItem data, int pos, boolean isPublic){
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("pos", pos);
        bundle.putBoolean("public", isPublic);
        fragment.setArguments(bundle);
        fragment.show(manager, "dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.activity_photo_preview, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initUI, which writes to ivLike and ivGift right away.
        ButterKnife.bind(this, rootView);
        initUI();
    }

    protected void initUI() {
        // getArguments() is non-null only when the fragment was built through start(); without
        // arguments these reads throw.
        data = (DynamicBean.DynamicItem) getArguments().getSerializable("data");
        list = data.getImg();
        pos = getArguments().getInt("pos", 0);
        // A missing flag defaults to true, which shows the images unlocked and skips the server
        // check.
        isPublic = getArguments().getBoolean("public", true);
        // A value of 1 is treated as "already liked" here and by the toggle in onViewClicked, so
        // the icon and the toggle agree.
        if(data.getIs_hist() == 1){
            ivLike.setImageResource(R.drawable.icon_praise_pressed);
        }else {
            ivLike.setImageResource(R.drawable.icon_like);
        }
        //点赞数
        if(data.getHits() > 0){
            tvLike.setText(data.getHits() + "");
        }else{
            tvLike.setText("点赞");
        }
        // The uid is turned into a String so that it can be compared with the stored user id. On
        // the user's own post the gift icon is hidden.
        if(String.valueOf(data.getUid()).equals(MyApplication.getUserId_2())){//判断是不是自己的动态
            ivGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen fetches the payment state
        // again and rebuilds the pager.
        isPayOrNot();
    }

    private void isPayOrNot() {
        // Only locked posts go to the server first; public ones are drawn at once.
        if (!isPublic) {
            HttpManager.getInstance()
                    .getDynamicPayInfo(data.getId(), data.getTime(), MyApplication.getUserId_2())
                    .enqueue(new HttpCallback<DynamicPayInfo>(getActivity()) {
                        @Override
                        public void onSuccess(DynamicPayInfo dynamicPayInfo) {
                            // Both branches end in showImg. A paid post is unlocked, and an unpaid
                            // one keeps its lock and records the price the server gave.
                            if (dynamicPayInfo.getIs_pay() == 1) {
                                isPublic = true;
                                showImg();
                            } else {
                                pay_num = dynamicPayInfo.getPay_num();
                                showImg();
                            }

                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        } else {
            showImg();
        }
    }

    private void showImg() {
        // A new adapter is created on every call with the current isPublic, so the unlocked state
        // reaches the pages by replacing the adapter.
        adapter = new PhotoPreviewAdapter(getContext(), this, list, isPublic);
        photoViewPager.setAdapter(adapter);
        photoViewPager.setCurrentItem(pos);
        if (isPublic) {
            llPay.setVisibility(View.GONE);
        } else {
            llPay.setVisibility(View.VISIBLE);
            // For example, pay_num 3 gives the button text 支付3张观看卡.
            btnPaycard.setText(String.format("支付%d张观看卡", pay_num));
        }

    }

    @OnClick({R.id.btn_paycard, R.id.ll_gift, R.id.ll_praise, R.id.tv_commont, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                dismiss();
                break;
            case R.id.btn_paycard:
                // Payment does not start here; it runs only from the dialog's onConfirm, after the
                // user agrees to the shown count.
                String content = String.format("确定支付%d张观看卡吗？", pay_num);
                TipDialog dialog = new TipDialog(getActivity(), content);
                dialog.show();
                dialog.setListener(new TipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        watchDyanmic(data);
                    }
                });
                break;
            case R.id.ll_praise:
                // The like flag changes only in the success callbacks of like and deletePraise, so
                // the toggle follows the last state the server accepted.
                if (data.getIs_hist() == 0) {
                    like();
                } else {
                    deletePraise();

                }
                break;
            case R.id.ll_gift:
                String userId1 = String.valueOf(data.getUid());
                AppCompatActivity context= (AppCompatActivity) getActivity();
                if(context!=null){
                    context.getSupportFragmentManager();
                }
                break;
        }
    }

    /**
     * Removes the like. On success it lowers the count by one, clears the flag and restores the
     * plain icon. The label falls back to 点赞 at zero: hits 1 becomes 0, so the word is shown
     * instead of a number.
     */
    private void deletePraise() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().deletePraise(userId, data.getId(), data.getTime())
                .enqueue(new HttpCallback<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object o) {
                        data.setHits(data.getHits() - 1);
                        data.setIs_hist(0);
                        ivLike.setImageResource(R.drawable.icon_like);
                        if (data.getHits() > 0) {
                            tvLike.setText(data.getHits() + "");
                        } else {
                            tvLike.setText("点赞");
                        }
                        // The event carries the same changed item, so a subscriber sees the new
                        // count and flag.
                        EventBus.getDefault().post(new DynamicRefreshEvent(data));
                    }


                });
    }

    /**
     * Adds a like. On success the label is set from hits + 1 before the model is updated, so text
     * and model agree: hits 4 shows "5" and then stores 5.
     */
    private void like() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().praise(userId, data.getId(), data.getTime())
                .enqueue(new HttpCallback<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object o) {
                        ivLike.setImageResource(R.drawable.icon_praise_pressed);
                        tvLike.setText(String.valueOf(data.getHits() + 1));
                        data.setHits(data.getHits() + 1);
                        data.setIs_hist(1);
                        EventBus.getDefault().post(new DynamicRefreshEvent(data));
                    }
                });
    }


    /**
     * Uses a plain Retrofit Callback, not HttpCallback, so a null body, the success flag and the
     * error status are all checked here.
     */
    private void watchDyanmic(DynamicBean.DynamicItem bean) {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance()
                .watchDyanmic(userId, bean.getId(), bean.getTime())
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        // With no body nothing changes: no toast, and the button keeps its current
                        // text.
                        if (null == response || response.body() == null)
                            return;
                        BaseModel model = response.body();
                        // On success the post is unlocked through isPublic and showImg. The item's
                        // pay count goes up by one and a refresh event is posted.
                        if (model.isSuccess()) {
                            tvTiptitle.setText("");
                            btnPaycard.setText("支付成功");
                            btnPaycard.setBackgroundResource(R.drawable.tv_watch_pay_succ);
                            isPublic = true;
                            adapter.setDynamicStatus(isPublic);
                            showImg();
                            data.setPay_num(data.getPay_num() + 1);
                            EventBus.getDefault().post(new DynamicRefreshEvent(data));
                            // Handler() with no argument binds to the current thread's looper,
                            // which is the callback thread. The pay bar is hidden one second
                            // later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The null check covers the bound view having been cleared
                                    // before the delayed task runs.
                                    if(llPay != null){
                                        llPay.setVisibility(View.GONE);
                                    }
                                }
                            }, 1000);

                        } else if (model.getStatus() == 10023) {//等于10023说明观看卡不足
                            // The button shows the failure style, and tvTip becomes an underlined
                            // link.
                            ToastUtils.showShortToast(getContext(), model.getMsg());
                            tvTiptitle.setText("");
                            btnPaycard.setText("支付失败，观看卡不足");
                            btnPaycard.setBackgroundResource(R.drawable.tv_watch_pay_fail);
                            tvTip.setText("去兑换观看卡");
                            // setFlags replaces every paint flag, which also clears anti-aliasing,
                            // so the next line turns it back on.
                            tvTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            tvTip.getPaint().setAntiAlias(true);
                            tvTip.setOnClickListener(v -> {
                                //跳转到收到的礼物页面
                                ReceivedGiftActivity.start(getContext());
                            });
                        } else {
                            ToastUtils.showShortToast(getContext(), model.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        // Reached only on transport failure; a response with a non-success body is
                        // handled in onResponse.
                        ToastUtils.showShortToast(getContext(), "服务器异常");
                    }
                });

    }
}
