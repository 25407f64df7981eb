/*
 * Shows a stack of voice cards fetched page by page from getVoiceList and sends a like, skip or
 * recorded voice reply for the card in view. The CardSlidePanel listener tracks the shown card in
 * currentVoice and turns each vanished card into a likeVoice or unLikeVoice call. The like and
 * skip buttons and the record key feed the same send path. For users without V status, load sets
 * freeCount and the reply count from the server and send updates them; a zero free count blocks
 * sliding and opens SlideLimitDialog. Network callbacks check binding for null because
 * onDestroyView clears it while requests may still be pending.
 */
package com.eltetix.ui.discover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.chatmodel.ui.ChatActivity;
import com.example.net.PreferenceManager;
import com.example.net.bean.BaseModel;
import com.example.net.bean.Match;
import com.example.net.bean.VoiceListBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.adapter.MyCardAdapter;
import com.eltetix.event.SexFileterEvent;
import com.eltetix.databinding.ActivityVoiceMatchBinding;
import com.eltetix.presenter.ShareHelper;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.ListUtil;
import com.eltetix.util.ToastUtils;
import com.eltetix.widget.MatchDialog;
import com.eltetix.widget.SlideLimitDialog;
import com.eltetix.widget.VoiceRecorderHelper;
import com.eltetix.widget.cardview.CardSlidePanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import retrofit2.Call;

/**
 * The 音恋 tab: the voice cards of VoiceMatchActivity on its layout. A card is liked or skipped by
 * button or swipe, a mutual like offers the chat, holding the record button replies with a voice
 * note, and the free quota leads to the V-card shop.
 */
public class VoiceMatchFragment extends Fragment {
    private ActivityVoiceMatchBinding binding;
    private MyCardAdapter adapter;
    /**
     * Card currently shown, set by onShow. It is null before the first card and while the next
     * page loads, and the record key ignores touches while it is null.
     */
    private VoiceListBean.ListBean currentVoice;
    /**
     * Page index sent to getVoiceList; reset to 0 on a filter event and increased by onLoadMore.
     */
    private int page = 0;
    private boolean isVip;
    /**
     * Free swipes left for a user without V status. It starts at 50 until the first load replaces
     * it with getT_num(), and 0 blocks both button and swipe vanishing.
     */
    private int freeCount = 50;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityVoiceMatchBinding.inflate(inflater, container, false);
        binding.ivBack.setVisibility(View.GONE);
        adapter = new MyCardAdapter(getContext());
        binding.imageSlidePanel.setAdapter(adapter);
        binding.imageSlidePanel.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index, View view) {
                currentVoice = adapter.getItem(index);
            }

            @Override
            public void onCardVanish(int index, int type) {
                AudioPlayManager.getInstance().stop();
                VoiceListBean.ListBean bean = adapter.getItem(index);
                // Direction decides the call: a right vanish likes and any other direction skips.
                // Both go through send with reply false, so the num in the answer is read as the
                // free swipe count.
                send(type == CardSlidePanel.VANISH_TYPE_RIGHT
                        ? HttpManager.getInstance().likeVoice(userId(), bean.getUid())
                        : HttpManager.getInstance().unLikeVoice(userId(), bean.getUid()), bean, false);
            }

            @Override
            public void nextIndex(int index) {
            }

            @Override
            public void onLoadMore() {
                // Cleared so no reply can be recorded against a card of the old page while the
                // next page loads; load replaces the adapter data rather than appending to it.
                currentVoice = null;
                page++;
                load();
            }

            @Override
            public void onFlingNoSlide() {
                // The panel reports a fling it does not slide, and the limit dialog is shown in
                // its place.
                showLimitDialog();
            }
        });
        binding.ivLike.setOnClickListener(v -> vanish(CardSlidePanel.VANISH_TYPE_RIGHT));
        binding.ivUnlike.setOnClickListener(v -> vanish(CardSlidePanel.VANISH_TYPE_LEFT));
        binding.ivMe.setOnClickListener(v -> {
            PublishVoiceActivity.start(getContext());
            PreferenceManager.getInstance().setNewTouch(false);
        });
        binding.ivRecord.setOnTouchListener((v, event) -> {
            AudioPlayManager.getInstance().stop();
            // No card in view: the touch is consumed and never reaches tvHint, so no recording
            // callback runs.
            if (currentVoice == null) {
                return true;
            }
            return binding.tvHint.onPressToSpeakBtnTouch(v, event, new VoiceRecorderHelper.EaseVoiceRecorderCallback() {
                @Override
                public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                    File file = new File(voiceFilePath);
                    // Reads currentVoice when recording completes, so the reply goes to the card
                    // shown at that moment.
                    send(HttpManager.getInstance().sendMatchVoice(userId(), currentVoice.getUid(), file), currentVoice, true);
                }

                @Override
                public void recordStarOrStop(boolean isRecordStart) {
                    binding.audioChronometer.setVisibility(isRecordStart ? View.VISIBLE : View.INVISIBLE);
                    // The base is reset on both start and stop, so each recording counts from
                    // zero.
                    binding.audioChronometer.setBase(SystemClock.elapsedRealtime());
                    if (isRecordStart) {
                        binding.audioChronometer.start();
                    } else {
                        binding.audioChronometer.stop();
                    }
                }
            });
        });
        load();
        // Registered here and unregistered in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /** The filter chosen on PublishVoiceActivity: the cards are loaded again, as VoiceMatchActivity does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFileter(SexFileterEvent event) {
        // A new filter restarts from the first page, and load replaces the cards.
        page = 0;
        load();
    }

    private String userId() {
        return MyApplication.getUserId_2();
    }

    private void vanish(int type) {
        // Users with V status are never limited; for others, the buttons follow the same
        // zero-count rule as swiping.
        if (!isVip && freeCount == 0) {
            showLimitDialog();
            return;
        }
        binding.imageSlidePanel.vanishOnBtnClick(type);
    }

    private void load() {
        // Asks for 100 cards per page.
        HttpManager.getInstance().getVoiceList(userId(), page, 100).enqueue(new HttpCallback<VoiceListBean>(getActivity()) {
            @Override
            public void onSuccess(VoiceListBean data) {
                if (binding == null) {
                    return;
                }
                isVip = data.isIs_v();
                adapter.setData(data.getList());
                // The quota bar shows only without V status, and only then are the reply count
                // (num) and free swipes (t_num) refreshed.
                binding.llLimlitLayout.setVisibility(isVip ? View.GONE : View.VISIBLE);
                if (!isVip) {
                    setReplyCount(data.getNum());
                    setFreeCount(data.getT_num());
                }
                if (ListUtil.isEmpty(data.getList())) {
                    ToastUtils.showMessageLong("暂时没有新的声音了，请稍后再来");
                }
            }
        });
    }

    /**
     * Likes, skips and voice replies all answer with the match state and the quota left; a reply
     * also removes its card without sending a like.
     */
    private void send(Call<BaseModel<Match>> call, VoiceListBean.ListBean bean, boolean reply) {
        call.enqueue(new HttpCallback<Match>(getActivity()) {
            @Override
            public void onSuccess(Match data) {
                if (binding == null) {
                    return;
                }
                if (reply) {
                    binding.imageSlidePanel.vanishOnBtnClick(CardSlidePanel.VANISH_TYPE_RIGHT, false);
                    binding.tvHint.showSuccess();
                }
                if (data.getIs_touch() == 1) {
                    MatchDialog dialog = new MatchDialog(getContext());
                    dialog.show();
                    dialog.setOnClickListener(() -> ChatActivity.start(getContext(), String.valueOf(bean.getUid())));
                }
                // For a reply, num is the number of replies left. For a like or skip, num reaching
                // 0 means the free swipes are spent, so sliding is turned off and the limit dialog
                // opens. Example: a skip answered with num 0 sets freeCount to 0, and the next
                // ivLike tap opens the dialog without vanishing a card.
                if (!isVip && reply) {
                    setReplyCount(data.getNum());
                } else if (!isVip && data.getNum() == 0) {
                    setFreeCount(0);
                    showLimitDialog();
                }
            }
        });
    }

    private void setFreeCount(int count) {
        freeCount = count;
        // Sliding stays enabled for any non-zero count, negatives included.
        binding.imageSlidePanel.setCanSlide(count != 0);
    }

    private void setReplyCount(int num) {
        // At zero, the quota bar switches to the paid text and opens CardShopActivity when tapped.
        // Otherwise it shows the count left; for example, 3 gives 每日免费发送语音次数还剩3次.
        if (num == 0) {
            binding.tvCount.setText("5钻石/条语音，");
            binding.tvBuyTip.setText(Html.fromHtml("<u>购买v卡免费无限语音</u>"));
            binding.llLimlitLayout.setOnClickListener(v -> CardShopActivity.start(getContext()));
        } else {
            binding.tvCount.setText("每日免费发送语音次数还剩" + num + "次");
            binding.tvBuyTip.setText("");
        }
    }

    private void showLimitDialog() {
        // Stops playback so a card's audio does not keep playing under the dialog.
        AudioPlayManager.getInstance().stop();
        SlideLimitDialog dialog = new SlideLimitDialog(getContext());
        dialog.show();
        dialog.setOnClickListener(new SlideLimitDialog.OnClickListener() {
            @Override
            public void onShare() {
                ShareHelper.showShareQQ(getContext());
            }

            @Override
            public void onBuy() {
                CardShopActivity.start(getContext());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a change made while another screen was open shows on return.
        binding.redDot.setVisibility(PreferenceManager.getInstance().haveNewTouch() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops card audio when the fragment leaves the foreground.
        AudioPlayManager.getInstance().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared so late network callbacks see null and return without touching views.
        binding = null;
    }
}
