/*
 * Shows recommended users as avatar tiles; tapping a whole tile opens AnchorDetailActivity for
 * that user's uid as a string.
 */
package com.eltetix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.Recommond;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;

public class RecommondAdapter extends BaseQuickAdapter<Recommond, BaseViewHolder> {

    public RecommondAdapter() {
        super(R.layout.recommond_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Recommond item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getThead()).into(iv_avatar);
        // The listener is set on each bind, so a recycled tile opens the item it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorDetailActivity.start(mContext, String.valueOf(item.getUid()));
            }
        });
    }
}
