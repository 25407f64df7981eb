/*
 * Binds User rows into the list_pic layout as fixed-height cards: cover image, name, age, area, a
 * count from getGuard_value(), sound type, badges, and a voice button shown only when the user has
 * audio. Tapping the voice button plays the audio through the shared AudioPlayManager. The start
 * and stop callbacks add or remove the audio URL in playList and refresh the row, and binding
 * reads playList to choose the animated or the static icon. A row tap opens the detail screen for
 * the host id, and the ll_guard area opens it with an extra true argument.
 */
package com.eltetix.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.User;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.SoundType;

import java.util.ArrayList;
import java.util.List;

public class ListPicAdatper extends BaseQuickAdapter<User, BaseViewHolder> {

    public ListPicAdatper() {
        super(R.layout.list_pic);
    }

    /**
     * Audio URLs currently playing, so rows that share one URL animate together; only the play
     * callbacks change it.
     */
    private List<String> playList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        int position = helper.getLayoutPosition();
        ImageView ivImg = helper.getView(R.id.iv_img);

        // Both sizes are pixel values from dimension resources; the cover is decoded at this size,
        // and the row height is fixed to the second value.
        float width = mContext.getResources().getDimension(R.dimen.px_500);
        float height = mContext.getResources().getDimension(R.dimen.px_650);

        RequestOptions options = GlideUtil.getOptions2().override((int) width, (int) height);
        // Replaces the row's layout params on every bind, giving full width and the fixed height.
        helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height));
        Glide.with(mContext).load(item.getIcon()).apply(options).into(ivImg);

        helper.setText(R.id.tv_name, item.getNick());
        helper.setText(R.id.tv_age,item.getAge() + "");
        helper.setText(R.id.tv_area, item.getArea() + "");
        helper.setText(R.id.tv_num, item.getGuard_value() + "人");
        helper.setText(R.id.tv_voice_type, SoundType.getSoundType(item.getSound_type()));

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

        // setGone(id, true) shows the view; without audio, the voice button is removed from the
        // layout.
        if (!TextUtils.isEmpty(item.getAudio())){
            helper.setGone(R.id.iv_voice, true);
        } else {
            helper.setGone(R.id.iv_voice, false);
        }

        ImageView ivVoice = helper.getView(R.id.iv_voice);
        // Reset to the static icon before the playList check so a recycled row does not keep
        // another row's animation.
        ivVoice.setImageResource(R.drawable.icon_home_voice);
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getAudio())) {
                    ToastUtils.showShortToast(mContext, "该用户尚未上传语音");
                    return;
                }

                // A tap while this URL is marked as playing is ignored, so playback is not
                // restarted.
                if (playList.contains(item.getAudio())) return;

                AudioPlayManager.getInstance().play(item.getAudio(), new AudioPlayManager.SimplePlayCallback() {
                    @Override
                    public void onStopPlay() {
                        Log.d("lhq", "停止播放=" + position);
                        if (playList.contains(item.getAudio())) {
                            playList.remove(item.getAudio());
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onStarPlay() {
                        Log.d("lhq", "开始播放 =" + position + " url=" + item.getAudio());
                        // Checked before adding so the list holds each URL at most once.
                        if (!playList.contains(item.getAudio())){
                            playList.add(item.getAudio());
                            notifyItemChanged(position);
                        }
                    }
                });
            }
        });

        // Runs on the rebind that onStarPlay triggers; the cast requires voice_from_icon to be an
        // animation-list, and a failure is only printed.
        if (playList.contains(item.getAudio())) {
            try {
                Log.d("lhq", "开始播放动画 =" + position);
                ivVoice.setImageResource(R.drawable.voice_from_icon);
                AnimationDrawable voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
                voiceAnimation.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (ivVoice != null)
                ivVoice.setImageResource(R.drawable.icon_home_voice);
        }

        // iv_call clicks go to the adapter's item-child click listener rather than being handled
        // here.
        helper.addOnClickListener(R.id.iv_call);
        // The host id, not the uid, is passed as a string.
        helper.itemView.setOnClickListener(v -> AnchorDetailActivity.start(mContext, item.getHost_id() + ""));
        helper.getView(R.id.ll_guard).setOnClickListener(v -> AnchorDetailActivity.start(mContext, item.getHost_id() + "", true));
    }
}
