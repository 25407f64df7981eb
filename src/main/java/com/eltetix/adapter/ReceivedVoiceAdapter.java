/*
 * Shows received voice entries in two layouts: view type 0 for rows without a voice and any other
 * type for rows with one. Voice rows fill their length from a background task, and a tap on the
 * voice area hides the unseen dot, sends a play request and starts playback through
 * AudioPlayManager. The playback callbacks swap the play icon and start or stop an animation kept
 * in one field shared by all rows. Both layouts expose ll_match as a child click for the host to
 * handle.
 */
package com.eltetix.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.ReceivedVoice;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReceivedVoiceAdapter extends BaseMultiItemQuickAdapter<ReceivedVoice.ListBean, BaseViewHolder> {

    /**
     * Shared by every row: each start of playback replaces it, so onStopPlay stops the most
     * recently started animation.
     */
    private AnimationDrawable voiceAnimation;

    public ReceivedVoiceAdapter(List<ReceivedVoice.ListBean> list) {
        super(list);
        // The base adapter picks the layout from each item's type: 0 for matched_voice_item, 1 for
        // receive_voice_item.
        addItemType(0, R.layout.matched_voice_item);
        addItemType(1, R.layout.receive_voice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReceivedVoice.ListBean item) {
        // Any view type other than 0 is bound as a voice row.
        if (helper.getItemViewType() == 0) {
            noViceItem(helper, item);
        } else {
            haveVoiceItem(helper, item);
        }
    }

    private void haveVoiceItem(final BaseViewHolder helper, final ReceivedVoice.ListBean item) {
        ImageView iv_avator = helper.getView(R.id.iv_avator);
        Glide.with(mContext).load(item.getThead()).into(iv_avator);
        TextView view = helper.getView(R.id.tv_length);
        // Sets the text later from a background task; see getVoiceLength.
        getVoiceLength(view, item.getVoice());
        // Converting to text avoids the setText overload that treats an int as a string resource
        // id.
        helper.setText(R.id.tv_age, item.getAge() + "");
        helper.setText(R.id.tv_area, item.getCity() + "");
        if (item.getGender() == 1) {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.iv_tag, R.drawable.icon_boy_tag);
        } else if (item.getGender() == 2) {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.pink));
            helper.setImageResource(R.id.iv_tag, R.drawable.icon_girl_tag);
        } else {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.white));
            // Resource 0 leaves the tag view with no image for an unknown gender.
            helper.setImageResource(R.id.iv_tag, 0);
        }

        // The time is in seconds, multiplied by 1000 for Date.
        helper.setText(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.getTime() * 1000l)));
        // Status 0 shows the matching icon and white text; any other status shows the matched icon
        // and green text.
        if (item.getStatus() == 0) {
            helper.setImageResource(R.id.iv_status, R.drawable.icon_matching);
            helper.setText(R.id.tv_status, "与ta匹配");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setImageResource(R.id.iv_status, R.drawable.icon_mathed);
            helper.setText(R.id.tv_status, "匹配成功");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green));
        }
        // Is_see 0 shows the unseen dot.
        if (item.getIs_see() == 0) {
            helper.setVisible(R.id.iv_dot, true);
        } else {
            helper.setVisible(R.id.iv_dot, false);
        }
        // Registers ll_match as a child click, so a child-click listener set on the adapter
        // receives these taps.
        helper.addOnClickListener(R.id.ll_match);
        final ImageView voiceImageView = helper.getView(R.id.iv_paly_tag);
        helper.getView(R.id.ll_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userId = MyApplication.getUserId_2();
                // The dot is hidden at once, but the item's is_see only changes when the request
                // succeeds, so a rebind before that shows the dot again.
                helper.setVisible(R.id.iv_dot, false);
                // The request is sent before playback starts and playback does not wait for its
                // result.
                playRequest(userId, item);
                AudioPlayManager.getInstance().play(item.getVoice(), new AudioPlayManager.SimplePlayCallback() {
                    @Override
                    public void onStopPlay() {

                        // The field can still be null if stop is reported before any start.
                        if (voiceAnimation != null) {
                            voiceAnimation.stop();
                        }
                        if (voiceImageView != null) {
                            voiceImageView.setImageResource(R.drawable.icon_voice_tag);
                        }

                    }

                    @Override
                    public void onStarPlay() {
                        try {
                            voiceImageView.setImageResource(R.drawable.voice_from_icon);

                            // The cast depends on voice_from_icon being an AnimationDrawable; the
                            // catch keeps a failed cast or start from ending the callback with an
                            // exception.
                            voiceAnimation = (AnimationDrawable) voiceImageView.getDrawable();
                            voiceAnimation.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    private void noViceItem(BaseViewHolder helper, final ReceivedVoice.ListBean item) {
        ImageView iv_avator = helper.getView(R.id.iv_avator);
        Glide.with(mContext).load(item.getThead()).into(iv_avator);
        helper.setText(R.id.tv_name, item.getNick());
        helper.setText(R.id.tv_age, item.getAge() + "");
        helper.setText(R.id.tv_area, item.getCity() + "");
        if (item.getGender() == 1) {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.iv_tag, R.drawable.icon_boy_tag);
        } else if (item.getGender() == 2) {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.pink));
            helper.setImageResource(R.id.iv_tag, R.drawable.icon_girl_tag);
        } else {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.white));
            helper.setImageResource(R.id.iv_tag, 0);
        }
        // Unlike voice rows, only matched rows set the time text here, with a prefix.
        if (item.getStatus() == 0) {
            helper.setImageResource(R.id.iv_status, R.drawable.icon_matching);
            helper.setText(R.id.tv_status, "与ta匹配");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setImageResource(R.id.iv_status, R.drawable.icon_mathed);
            helper.setText(R.id.tv_status, "匹配成功");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green));
            helper.setText(R.id.tv_time, "匹配于" + new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.getTime() * 1000l)));
        }
        // Gives this layout's ll_match the same child-click handling as voice rows.
        helper.addOnClickListener(R.id.ll_match);


    }

    private void playRequest(String userId, final ReceivedVoice.ListBean item) {
        // Failures are ignored, leaving is_see at its old value.
        HttpManager.getInstance().playVoice(userId, item.getUid()).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                // Marks the item as seen so later binds hide the dot.
                item.setIs_see(1);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    private void getVoiceLength(final TextView tvLength, String mMediaFileName) {
        // Tagging the view with the file path lets onPostExecute check that the view was not
        // rebound to another voice meanwhile.
        tvLength.setTag(mMediaFileName);
        new AsyncTask<String, Integer, Pair<Double, String>>() {

            @Override
            protected Pair<Double, String> doInBackground(String... voice) {
                String path = voice[0];

                //单位是毫秒
                double recordTime = CommonUtil.getRingDuring(path) / 1000.0;

                return new Pair<Double, String>(recordTime, path);
            }

            @Override
            protected void onPostExecute(Pair<Double, String> result) {
                super.onPostExecute(result);
                Double voiceLength = result.first;
                String file = result.second;
                // only update if the view still shows the same voice file
                if (tvLength.getTag().equals(file)) {
                    tvLength.setText(voiceLength + "s");
                }

            }
        }.execute(mMediaFileName);
    }

}
