/*
 * Row of anchors showing name and avatar: setSelect stores an index and redraws every row, and
 * convert gives the avatar at that position a 2dp border while all others get none.
 */
package com.eltetix.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetix.R;
import com.example.net.bean.VideoAnchor;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The row of video anchors on the video list; the selected one gets a ring round its avatar.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoAnchor, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row has the ring before setSelect is ever called.
     */
    private int select;

    public VideoAdapter() {
        super(R.layout.video_anchor_item);
    }

    public void setSelect(int position) {
        select = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoAnchor item) {
        helper.setText(R.id.tv_name, item.getNick());
        RoundedImageView avatar = helper.getView(R.id.iv_avator);
        Glide.with(mContext).load(item.getThead()).into(avatar);
        // The border width is in pixels, 2dp times density, so density 3 gives a 6px ring.
        avatar.setBorderWidth(helper.getLayoutPosition() == select ? 2 * mContext.getResources().getDisplayMetrics().density : 0);
    }
}
