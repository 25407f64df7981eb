/*
 * Feeds VoiceListBean entries to a CardAdapter-based card view: the card view asks for the count,
 * layout and item, and bindView fills each card_item view. Each card shows a blurred avatar, a VIP
 * mark, a gender tag, the age and the city. A play button toggles audio through the shared
 * AudioPlayManager and swaps its own icon from the start and stop callbacks.
 */
package com.eltetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.net.bean.VoiceListBean;
import com.eltetix.R;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.widget.cardview.CardAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MyCardAdapter extends CardAdapter {
    private Context mContext;

    /**
     * Starts empty so getCount works before setData. setData keeps the passed list itself, and a
     * null list would make getCount and getItem throw.
     */
    private List<VoiceListBean.ListBean> dataList = new ArrayList<>();

    public MyCardAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<VoiceListBean.ListBean> list){
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_item;
    }

    @Override
    public VoiceListBean.ListBean getItem(int position) {
        return dataList.get(position);
    }

    /**
     * The holder is created once per view and cached in its tag, so later binds to the same view
     * skip the findViewById lookups.
     */
    @Override
    public void bindView(View view, int position) {
        ViewHolder holder = null;
        Object tag = view.getTag();
        if (tag != null) {
            holder = (ViewHolder) tag;
        } else {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.bindData(dataList.get(position));
    }

    class ViewHolder {
        ImageView imageView;

        private final ImageView ivPlay;
        private final ImageView ivVip;
        private final ImageView ivGender;

        TextView tv_age;

        TextView tv_area;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.iv_header);
            ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            ivVip = (ImageView) view.findViewById(R.id.iv_vip);
            ivGender = (ImageView) view.findViewById(R.id.iv_gender);
            tv_age = (TextView) view.findViewById(R.id.tv_age);
            tv_area = (TextView) view.findViewById(R.id.tv_area);
        }

        public void bindData(VoiceListBean.ListBean bean) {
            // A blur radius of 55 is passed to BlurTransformation, so the avatar is always shown
            // blurred.
            BlurTransformation blurTransformation = new BlurTransformation(40 + 15);
            Glide.with(mContext)
                    .load(bean.getThead()).apply(RequestOptions.bitmapTransform(blurTransformation)).into(imageView);

            if (bean.isIs_v()){
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }

            if (bean.getGender() == 1) {
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageResource(R.drawable.icon_boy_tag);
                tv_age.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else if (bean.getGender()== 2){
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageResource(R.drawable.icon_girl_tag);
                tv_age.setTextColor(mContext.getResources().getColor(R.color.pink));
            } else {
                // Any other gender hides the tag and gives the age a grey colour.
                ivGender.setVisibility(View.GONE);
                tv_age.setTextColor(mContext.getResources().getColor(R.color.color_9999999));
            }

            // Appending an empty string sends the age through the CharSequence setter instead of a
            // resource id lookup.
            tv_age.setText(bean.getAge() + "");
            tv_area.setText(bean.getCity());

            // The listener is replaced on each bind so that it always refers to the current bean.
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(bean.getVoice())) return;
                    // Any playing audio is stopped, whichever card started it; only when nothing
                    // is playing does a tap start this card's voice.
                    if (AudioPlayManager.getInstance().isPlaying()){
                        AudioPlayManager.getInstance().stop();
                    }else {
                        AudioPlayManager.getInstance().play(bean.getVoice(), true, new AudioPlayManager.SimplePlayCallback() {
                            // The callbacks update this holder's button, so it shows pause while
                            // playing and play after stopping.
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
                }
            });
        }
    }
}
