/*
 * Backs a ViewPager shown inside a DialogFragment: each page inflates photo_preview, loads one URL
 * with Glide, either plain or blurred, and a tap on the picture dismisses the dialog.
 * setDynamicStatus changes the blur flag and notifies the pager, and because getItemPosition
 * returns POSITION_NONE every page is then rebuilt with the new flag.
 */
package com.eltetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltetix.R;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Pages of a dynamic's pictures; until the dynamic is public (paid for) they are shown blurred. A tap closes the preview.
 */
public class PhotoPreviewAdapter extends PagerAdapter {
    private final Context context;
    private final DialogFragment fragment;
    private final List<String> list;
    private boolean isPublic;

    public PhotoPreviewAdapter(Context context, DialogFragment fragment, List<String> list, boolean isPublic) {
        this.context = context;
        this.fragment = fragment;
        this.list = list;
        this.isPublic = isPublic;
    }

    public void setDynamicStatus(boolean isPublic) {
        this.isPublic = isPublic;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // here.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as stale on notifyDataSetChanged and forces
        // re-instantiation; without it, pages already built would keep their old blur after
        // setDynamicStatus(true).
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_preview, container, false);
        ImageView photoView = view.findViewById(R.id.photo_view);
        if (isPublic) {
            Glide.with(context).load(list.get(position)).into(photoView);
        } else {
            // A BlurTransformation with radius 25 is applied as the bitmap transform, so the
            // picture stays unreadable while isPublic is false.
            Glide.with(context).load(list.get(position)).apply(RequestOptions.bitmapTransform(new BlurTransformation(25))).into(photoView);
        }
        photoView.setOnClickListener(v -> fragment.dismiss());
        container.addView(view);
        // The returned view is the key that isViewFromObject and destroyItem receive later.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
