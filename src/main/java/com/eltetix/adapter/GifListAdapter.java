/*
 * Lists received gifts, each row showing the gift's icon and a label that joins description and
 * count, so description Rose with num 3 gives Rosex3.
 */
package com.eltetix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.ReceivedGift;
import com.eltetix.R;

public class GifListAdapter extends BaseQuickAdapter<ReceivedGift.GifBean, BaseViewHolder> {

    public GifListAdapter() {
        super(R.layout.gif_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivedGift.GifBean item) {
        helper.setText(R.id.tv_count, item.getDes() + "x" + item.getNum());
        ImageView imageView = helper.getView(R.id.iv_img);
        // An empty RequestOptions adds no transformation, so the icon loads with Glide's defaults.
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(item.getIcon()).apply(options).into(imageView);
    }
}
