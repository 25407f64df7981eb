/*
 * Runs a voice-matching screen where the user swipes through cards of other users' voice clips,
 * likes or passes on each, or replies to one with a recorded clip. initData fetches a page of
 * clips and hands it to the card adapter. The slide panel's listener then downloads and plays the
 * shown clip, posts a like or unlike on each swipe, prefetches the next clip and asks for the next
 * page when the cards run out. Server replies set shared state (VIP flag, free swipe count,
 * whether the user has uploaded a voice) that gates swiping and decides when the limit, tip and
 * match dialogs appear. EventBus events reload the data or show the red dot.
 */
package com.eltetix.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.net.PreferenceManager;
import com.example.net.bean.Match;
import com.example.net.bean.PayStatusEvent;
import com.example.net.bean.TouchSuccessEvent;
import com.example.net.bean.VoiceListBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.net.HttpObserver;
import com.example.net.net.SchedulersUtils;
import com.example.chatmodel.ui.ChatActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.MyCardAdapter;
import com.eltetix.event.SexFileterEvent;
import com.eltetix.event.ShareSuccessEvent;
import com.eltetix.presenter.ShareHelper;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.ListUtil;
import com.eltetix.util.PreferencesUtil;
import com.eltetix.util.ToastUtils;
import com.eltetix.widget.LoadingDialog;
import com.eltetix.widget.MatchDialog;
import com.eltetix.widget.SendVoicePop;
import com.eltetix.widget.SlideLimitDialog;
import com.eltetix.widget.VoiceRecorderHelper;
import com.eltetix.widget.cardview.CardSlidePanel;

import java.io.File;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceMatchActivity extends BaseActivity {

    @BindView(R.id.ll_limlit_layout)
    View ll_limlit_layout;
    @BindView(R.id.tv_buy_tip)
    TextView tvbuyTip;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.ll_bg)
    View llBottom;
    @BindView(R.id.image_slide_panel)
    CardSlidePanel slidePanel;
    @BindView(R.id.tv_hint)
    VoiceRecorderHelper recorderHelper;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.red_dot)
    View redDot;
    @BindView(R.id.audio_chronometer)
    Chronometer audioChronometer;

    private MyCardAdapter myCardAdapter;

    /**
     * Card currently on screen: set in onShow and cleared in onLoadMore. While it is null, touches
     * on the record button are consumed without recording, and sendMatchVoice returns early.
     */
    private VoiceListBean.ListBean currentVoice;

    /**
     * Page index sent to getVoiceList. Only onLoadMore increments it, so the payment, filter and
     * share events reload the current page rather than the first.
     */
    private int page = 0;
    private int size = 100;

    /**
     * Makes the upload tip appear at most once per activity instance: on the first like or voice
     * reply while the user has not uploaded a voice.
     */
    private boolean firstLike = true;
    private boolean isAlreadyUploadVoice;
    private String userId;
    private LoadingDialog loadingDialog;

    private boolean isVip;
    /**
     * Free swipes left for a non-VIP user. The 50 is replaced by the server's t_num in initData
     * and forced to 0 when a like or unlike reply reports num 0. At 0 the like and unlike buttons
     * open the limit dialog instead of swiping.
     */
    private int normalFreeCount = 50;
    private SlideLimitDialog limitDialog;
    /**
     * True between onPause and onResume, so a download that finishes in the background does not
     * start playback.
     */
    private boolean pause;

    public static void start(Context context) {
        Intent intent = new Intent(context, VoiceMatchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Button clicks mirror swipes: vanishOnBtnClick(0) passes and vanishOnBtnClick(1) likes, and
     * both reach onCardVanish with that type. iv_me also clears the new-touch flag, so the next
     * onResume hides the red dot.
     */
    @OnClick({R.id.iv_back, R.id.iv_unlike, R.id.iv_like, R.id.iv_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_unlike:
                if (!isVip && normalFreeCount == 0) {
                    showLimitDialog();
                    return;
                }
                slidePanel.vanishOnBtnClick(0);
                break;
            case R.id.iv_like:
                if (!isVip && normalFreeCount == 0) {
                    showLimitDialog();
                    return;
                }
                slidePanel.vanishOnBtnClick(1);
                break;
            case R.id.iv_me:
                PublishVoiceActivity.start(mContext);
                PreferenceManager.getInstance().setNewTouch(false);
                break;

        }
    }


    /**
     * 支付的结果
     */
    @Subscribe
    public void payResult(PayStatusEvent event) {
        if (event == null || TextUtils.isEmpty(event.getPayResult())) {
            return;
        }
        // Only success reloads the data, which brings in the new VIP state and counts from the
        // server.
        switch (event.getPayResult()) {
            case "success":
                initData();
                break;
            case "cancel":
                break;
            case "failed":
                break;
        }
    }

    @Subscribe
    public void setFileter(SexFileterEvent event) {
        initData();
    }

    /**
     * This is the only subscriber that asks for the main thread, because it changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTouchCom(TouchSuccessEvent event) {
        //小红点
        redDot.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void shareSucc(ShareSuccessEvent event) {
        initData();
    }

    @Override
    protected void initUI() {
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the record button first stops the card's clip.
                AudioPlayManager.getInstance().stop();
                if (currentVoice == null) {
                    return true;
                }
                // The helper interprets the press gesture. A finished recording is sent as a reply
                // to currentVoice.
                return recorderHelper.onPressToSpeakBtnTouch(v, event, new VoiceRecorderHelper.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendMatchVoice(voiceFilePath);
                    }

                    @Override
                    public void recordStarOrStop(boolean isRecordStart) {
                        if (isRecordStart) {
                            audioChronometer.setVisibility(View.VISIBLE);
                            // The base is reset on both start and stop, so each recording counts
                            // up from zero.
                            audioChronometer.setBase(SystemClock.elapsedRealtime());
                            audioChronometer.start();
                        } else {
                            audioChronometer.setBase(SystemClock.elapsedRealtime());
                            audioChronometer.stop();
                            audioChronometer.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        });

        myCardAdapter = new MyCardAdapter(this);
        slidePanel.setAdapter(myCardAdapter);
        slidePanel.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {

            @Override
            public void onShow(int index, View view) {
                Log.d("lhq", "正在显示" + index);
                // The clip is not played here. downVoice plays it once its download completes.
                currentVoice = myCardAdapter.getItem(index);
                ImageView ivPlay = view.findViewById(R.id.iv_play);
                downVoice(currentVoice, ivPlay);
            }

            @Override
            public void onCardVanish(int index, int type) {
                Log.d("lhq", "划走了" + index);
                AudioPlayManager.getInstance().stop();
                final VoiceListBean.ListBean listBean = myCardAdapter.getItem(index);
                // Type 1 is a like, from a right swipe or the like button. Any other type is a
                // pass.
                if (type == 1) {
                    likeVoice(listBean);
                    if (firstLike && !isAlreadyUploadVoice) {
                        firstLike = false;
                        showTipDialog();
                    }
                } else {
                    unLikeVoice(listBean);
                }
            }

            @Override
            public void nextIndex(int index) {
                Log.d("lhq", "预加载" + index);
                final VoiceListBean.ListBean listBean = myCardAdapter.getItem(index);
                // Starts downloading the upcoming card's clip on a separate thread before that
                // card is shown. The listener adds nothing beyond the base behaviour.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileDownloader.setup(mContext);
                        FileDownloader.getImpl().create(listBean.getVoice())
                                .setListener(new FileDownloadSampleListener() {
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        super.completed(task);
                                    }
                                }).start();
                    }
                }).start();
            }

            @Override
            public void onLoadMore() {
                Log.d("lhq", "没有数据了");
                // Recording stays disabled until the next page's first card is shown. Then page
                // goes from, say, 0 to 1 and initData fetches the next 100 clips.
                currentVoice = null;
                page++;
                initData();
            }


            @Override
            public void onFlingNoSlide() {
                Log.d("lhq", "onFlint");
                showLimitDialog();
            }

        });
        loadingDialog = new LoadingDialog(this, "正在加载...");

    }

    @Override
    protected void initData() {
        loadingDialog.show();
        userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getVoiceList(userId, page, size).enqueue(new HttpCallback<VoiceListBean>() {
            @Override
            public void onSuccess(VoiceListBean data) {
                List<VoiceListBean.ListBean> list = data.getList();
                isVip = data.isIs_v();
                myCardAdapter.setData(list);
                isAlreadyUploadVoice = data.isIs_touch();
                if (isVip) {
                    ll_limlit_layout.setVisibility(View.GONE);
                } else {
                    setSuperLikeCountTip(data.getNum());
                    setNormaLikeCount(data.getT_num());
                }
                // An empty list is still passed to the adapter, and the toast tells the user there
                // is nothing new.
                if (ListUtil.isEmpty(list)) {
                    ToastUtils.showMessageLong("暂时没有新的声音了，请稍后再来");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.close();
            }

            @Override
            public void onFail(int code, String msg) {
                // No toast here, while the like and unlike calls show the base HttpCallback's own
                // toast for the failure.
            }
        });
    }

    /**
     * With t_num 0 the panel is locked, so only the buttons remain, and they open the limit
     * dialog. Any positive value unlocks it.
     */
    private void setNormaLikeCount(int t_num) {
        this.normalFreeCount = t_num;
        if (t_num == 0) {
            slidePanel.setCanSlide(false);
        } else {
            slidePanel.setCanSlide(true);
        }
    }

    /**
     * num is the number of free voice replies left. At 0, the limit dialog appears only if
     * PreferencesUtil allows it, and setShowTime records that it was shown. The tip then switches
     * to a price with a purchase link, and the whole layout opens the card shop. With num 3 the
     * text reports 3 left and the link text is cleared.
     */
    private void setSuperLikeCountTip(int num) {
        if (num == 0) {
            if (PreferencesUtil.getInstance().showLimitDialog()) {
                showLimitDialog();
                PreferencesUtil.getInstance().setShowTime();
            }
            tvCount.setText("5钻石/条语音，");
            tvbuyTip.setText(Html.fromHtml("<u>购买v卡免费无限语音</u>"));
            ll_limlit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardShopActivity.start(mContext);
                }
            });
            AudioPlayManager.getInstance().stop();
        } else {
            tvCount.setText("每日免费发送语音次数还剩" + num + "次");
            tvbuyTip.setText("");
        }
    }

    //播放当前声音
    private void downVoice(final VoiceListBean.ListBean currentVoice, final ImageView ivPlay) {
        FileDownloader.setup(mContext);
        FileDownloader.getImpl().create(currentVoice.getVoice())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        if (pause) {
                            return;
                        }
                        playVoice(currentVoice, ivPlay);
                    }
                }).start();
    }

    /**
     * The play icon switches to pause when playback starts and back when it stops. ivPlay may be
     * null, so it is checked.
     */
    private void playVoice(VoiceListBean.ListBean currentVoice, final ImageView ivPlay) {
        AudioPlayManager.getInstance().play(currentVoice.getVoice(), true, new AudioPlayManager.SimplePlayCallback() {
            @Override
            public void onStopPlay() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.icon_play);

                }
            }

            @Override
            public void onStarPlay() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.icon_pause);
                }
            }
        });
    }

    //发送喜欢
    private void likeVoice(final VoiceListBean.ListBean listBean) {
        // is_touch 1 means the like was mutual, so the match dialog opens. For a non-VIP, num 0
        // means the free swipes are used up: the panel locks and the limit dialog shows. Failures
        // fall to the base callback.
        HttpManager.getInstance().likeVoice(userId, listBean.getUid()).enqueue(new HttpCallback<Match>() {
            @Override
            public void onSuccess(Match data) {
                if (data.getIs_touch() == 1) {
                    //匹配成功了
                    showMatchDialog(listBean);
                }
                if (!isVip && data.getNum() == 0) {
                    showLimitDialog();
                    setNormaLikeCount(0);
                }
            }
        });
    }

    //发送不喜欢
    private void unLikeVoice(VoiceListBean.ListBean listBean) {
        // Applies the same free-swipe rule as likeVoice, with no match check.
        HttpManager.getInstance().unLikeVoice(userId, listBean.getUid()).enqueue(new HttpCallback<Match>() {
            @Override
            public void onSuccess(Match data) {
                if (!isVip && data.getNum() == 0) {
                    showLimitDialog();
                    setNormaLikeCount(0);
                }
            }
        });
    }


    /**
     * repliedVoice is captured now because currentVoice can change before the reply arrives. On
     * success the recorded file is deleted, the card is dismissed to the like side, and a
     * non-VIP's reply tip is updated from num.
     */
    private void sendMatchVoice(String filePath) {
        if (currentVoice == null) {
            return;
        }
        final File file = new File(filePath);
        final VoiceListBean.ListBean repliedVoice = currentVoice;
        HttpManager.getInstance().sendMatchVoice(userId, currentVoice.getUid(), file).enqueue(new HttpCallback<Match>() {
            @Override
            public void onSuccess(Match data) {
                file.delete();
                slidePanel.vanishOnBtnClick(1, false);
                if (firstLike && !isAlreadyUploadVoice) {
                    firstLike = false;
                    showTipDialog();
                }
                if (data.getIs_touch() == 1) {
                    //匹配成功了
                    showMatchDialog(repliedVoice);
                }
                if (!isVip) {
                    setSuperLikeCountTip(data.getNum());
                }
                recorderHelper.showSuccess();
            }
        });
    }

    //提示上传自己的声音
    private void showTipDialog() {
        // The window is dimmed to alpha 0.7 while the popup shows. The dismiss listener restores
        // it to 1.0.
        SendVoicePop pop = new SendVoicePop(mContext);
        pop.showAsDropDown(ivMe);

        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    //超出限制
    private void showLimitDialog() {
        // A new dialog is built on every call. Playback stops first. The dialog offers sharing to
        // QQ or buying a card.
        AudioPlayManager.getInstance().stop();

        limitDialog = new SlideLimitDialog(mContext);
        limitDialog.show();
        limitDialog.setOnClickListener(new SlideLimitDialog.OnClickListener() {
            @Override
            public void onShare() {
                ShareHelper.showShareQQ(mContext);
            }

            @Override
            public void onBuy() {
                CardShopActivity.start(mContext);
            }
        });
    }

    //匹配成功
    private void showMatchDialog(final VoiceListBean.ListBean currentVoice) {
        MatchDialog dialog = new MatchDialog(mContext);
        dialog.show();
        dialog.setOnClickListener(new MatchDialog.OnClickListener() {
            @Override
            public void onChat() {
                getChat(currentVoice.getUid());
            }
        });
    }

    /**
     * The tip message is sent only if the target is not already in PreferencesUtil's touch chat
     * list. The chat opens either way, with the uid as a string extra.
     */
    private void getChat(int uid) {
        String toChatId = String.valueOf(uid);
        boolean inTouchChatList = PreferencesUtil.getInstance().inTouchChatList(toChatId);
        if (!inTouchChatList) {
            sendTipMessage(toChatId);
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("targetId", toChatId);
        startActivity(intent);
    }

    //发送一条消息给对方提示该消息来自于对对碰
    private void sendTipMessage(String toChatId) {
        // The reply is ignored. SchedulersUtils sets the threads the request runs and reports on.
        HttpManager.getInstance().sendTxtMessage(userId, toChatId, "来自于对对碰")
                .compose(SchedulersUtils.applySchedulers()).subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pause = false;
        // The dot follows the stored flag on every resume, so a dot set by TouchSuccessEvent stays
        // until the iv_me click clears the flag.
        if (PreferenceManager.getInstance().haveNewTouch()) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause = true;
        AudioPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AudioPlayManager.getInstance().stop();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_voice_match;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

}
