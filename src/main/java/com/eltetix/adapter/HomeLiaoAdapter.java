/*
 * Binds User rows into the list_pic_liao layout: name, age with a gender-coloured badge, area,
 * rounded avatar, sound type label, a badge driven by getIs_auth(), and either a voice chip or a
 * signature line. Tapping the voice chip plays the user's audio through the shared
 * AudioPlayManager. Its start and stop callbacks add or remove the uid in playList and refresh the
 * row, and the next bind reads playList to choose between the animated and the static voice icon.
 * Voice length is measured off the main thread and written back only if the TextView still belongs
 * to the same audio.
 */
package com.eltetix.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.User;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.CommonUtil;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.SoundType;

import java.util.ArrayList;
import java.util.List;

public class HomeLiaoAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public HomeLiaoAdapter() {
        super(R.layout.list_pic_liao);
    }

    /**
     * Uids whose audio is currently playing; only the play callbacks change it, and binding reads
     * it to pick the icon.
     */
    private List<String> playList = new ArrayList<>();
    /**
     * Holds the animation last started on a row; each bind that finds the uid in playList replaces
     * it.
     */
    private AnimationDrawable voiceAnimation;

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        // Captured at bind time and used later by the click callbacks to refresh this row.
        int position = helper.getLayoutPosition();

        helper.setText(R.id.tv_name, item.getNick());
        // Appending an empty string sends the age through the CharSequence setter, so it is shown
        // as text rather than used as a string resource id.
        helper.setText(R.id.tv_age, item.getAge() + "");
        helper.setText(R.id.tv_area, item.getArea());

        Glide.with(mContext).load(item.getIcon()).apply(GlideUtil.getOptions2()).into((RoundedImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_type, SoundType.getSoundType(item.getSound_type()));

        // Gender 2 and 1 get their own badge backgrounds; any other value falls back to the
        // neutral one.
        if (item.getGender() == 2) {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.age_bg_girl);
        } else if (item.getGender() == 1) {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.age_bg_boy);
        } else {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.age_bg_no);
        }

        if (item.getIs_auth() == 0) {
            helper.getView(R.id.iv_renzhen).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_renzhen).setVisibility(View.VISIBLE);
        }

        // With audio, the voice chip replaces the signature; without audio, the signature shows,
        // or a fixed default text when the signature is empty.
        if (!TextUtils.isEmpty(item.getAudio())) {
            helper.setGone(R.id.ll_voice, true);
            helper.setGone(R.id.tv_sign, false);
            TextView tvVoice = helper.getView(R.id.tv_voice);
            // Cleared first so a recycled row does not show the previous user's length while the
            // new one is measured.
            tvVoice.setText("");
            getVoiceLength(tvVoice, item.getAudio());
        } else {
            helper.setGone(R.id.ll_voice, false);
            helper.setGone(R.id.tv_sign, true);
            helper.setText(R.id.tv_sign, TextUtils.isEmpty(item.getSignature()) ? "没有个性签名，不代表我没有性格噢" : item.getSignature());
        }

        ImageView ivVoice = helper.getView(R.id.iv_voice);
        helper.getView(R.id.ll_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time: with no audio, a short toast appears and nothing
                // plays.
                if (TextUtils.isEmpty(item.getAudio())) {
                    ToastUtils.showShortToast(mContext, "该用户尚未上传语音");
                    return;
                }
                AudioPlayManager.getInstance().play(item.getAudio(), new AudioPlayManager.SimplePlayCallback() {
                    @Override
                    public void onStopPlay() {
                        // Only a row that recorded a start is removed and refreshed when playback
                        // stops.
                        if (playList.contains(item.getUid())) {
                            playList.remove(item.getUid());
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onStarPlay() {
                        // The uid is recorded before the refresh so that the rebind below starts
                        // the frame animation.
                        playList.add(item.getUid());
                        notifyItemChanged(position);

                    }
                });
            }
        });

        // The cast requires voice_from_icon to be an animation-list; any failure is only printed,
        // and the row keeps the image just set.
        if (playList.contains(item.getUid())) {
            try {
                ivVoice.setImageResource(R.drawable.voice_from_icon);
                voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
                voiceAnimation.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (ivVoice != null)
                ivVoice.setImageResource(R.drawable.ease_chatfrom_voice_playing_f3);
        }

        // tv_chat clicks go to the adapter's item-child click listener; a tap on the row itself
        // opens the detail screen for this uid.
        helper.addOnClickListener(R.id.tv_chat);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorDetailActivity.start(mContext, item.getUid());
            }
        });
    }

    /**
     * Tags the TextView with the audio path, then measures the audio in the background and writes
     * back the length in whole seconds.
     */
    private void getVoiceLength(TextView tvVoice, String voice) {
        tvVoice.setTag(voice);
        new AsyncTask<String, Integer, Pair<Double, String>>() {
            @Override
            protected Pair<Double, String> doInBackground(String... params) {
                String voicePath = params[0];
                int voiceDuration = CommonUtil.getRingDuring(voicePath);
                // The measured value is treated as milliseconds: 12400 becomes 12.4 and shows as
                // 12s, while 12600 shows as 13s.
                double duration = voiceDuration / 1000.0;
                return new Pair<Double, String>(duration, voicePath);
            }

            @Override
            protected void onPostExecute(Pair<Double, String> result) {
                super.onPostExecute(result);
                if (tvVoice != null) {
                    Double duration = result.first;
                    String voicePath = result.second;
                    // A later bind of a recycled row may have replaced the tag; matching it
                    // against the measured path keeps an old result from overwriting the new row's
                    // text.
                    if (((String) tvVoice.getTag()).equals(voicePath)) {
                        tvVoice.setText(String.format("%.0fs", duration));
                    }
                }
            }
        }.execute(voice);
    }
}
