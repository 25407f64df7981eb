/*
 * Banner adapter over local picture paths: onCreateHolder inflates the item binding and stretches
 * it to fill the page, and onBindView loads each path into that binding's image with Glide.
 */
package com.eltetix.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltetix.databinding.PublishDynamicItemBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of the pictures picked for a new dynamic (local paths).
 */
public class PublishDynamicAdapter extends BannerAdapter<String, PublishDynamicAdapter.ImgHolder> {

    public PublishDynamicAdapter(List<String> paths) {
        super(paths);
    }

    @Override
    public ImgHolder onCreateHolder(ViewGroup parent, int viewType) {
        PublishDynamicItemBinding bind = PublishDynamicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Gives the root fill-the-page params in both directions and replaces whatever layout
        // params inflation left on it.
        bind.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImgHolder(bind);
    }

    @Override
    public void onBindView(ImgHolder holder, String path, int position, int size) {
        Glide.with(holder.itemView).load(path).into(holder.bind.ivImg);
    }

    /**
     * Keeps the binding so onBindView reaches ivImg directly, with no lookup on each bind.
     */
    static class ImgHolder extends RecyclerView.ViewHolder {
        final PublishDynamicItemBinding bind;

        ImgHolder(PublishDynamicItemBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }
}
