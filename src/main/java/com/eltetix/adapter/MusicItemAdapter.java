/*
 * Lists the background music items of one category and highlights the row at the selected
 * position. Binding a row queues a preload of its URL, and the queued task is removed once the
 * row's view is attached to the window.
 */
package com.eltetix.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.MusicType;
import com.eltetix.R;
import com.eltetix.cache.PreloadManager;

import java.util.List;

public class MusicItemAdapter extends BaseQuickAdapter<MusicType.BgmItem, BaseViewHolder> {

    public MusicItemAdapter() {
        super(R.layout.music_item_choice);
    }

    /**
     * Position of the highlighted row; -1 means none.
     */
    private int select = -1;

    @Override
    public void setNewData(List<MusicType.BgmItem> data) {
        // Reset so that a position from the old list does not highlight a row in the new one.
        select = -1;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicType.BgmItem item) {
        helper.setText(R.id.tv_name, item.getName());
        if (select == helper.getLayoutPosition()) {
            helper.itemView.setBackgroundResource(R.drawable.music_item_select);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.music_item_normal);
        }

        if (!TextUtils.isEmpty(item.getUrl())) {
            PreloadManager.getInstance(mContext).addPreloadTask(item.getUrl(), helper.getLayoutPosition());
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getItem returns null for positions outside the data, so header or stale positions are
        // skipped.
        MusicType.BgmItem item = getItem(holder.getLayoutPosition());
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            PreloadManager.getInstance(mContext).removePreloadTask(item.getUrl());
        }
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one is drawn.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}
