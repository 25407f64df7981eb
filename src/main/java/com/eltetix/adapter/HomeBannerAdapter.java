/*
 * Fills the home header banner: the banner library passes each page's image holder and URL to
 * onBindView, which loads the URL into the page image with Glide.
 */
package com.eltetix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of the home header: one picture URL a page.
 */
public class HomeBannerAdapter extends BannerImageAdapter<String> {
    private final Context context;

    public HomeBannerAdapter(Context context, List<String> pics) {
        super(pics);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // CENTER_CROP fills the whole page and cuts off what overflows, so no bars are left at the
        // edges.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(url).into(holder.imageView);
    }
}
