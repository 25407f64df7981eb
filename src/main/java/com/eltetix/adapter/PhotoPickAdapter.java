/*
 * Shows picked photos in a grid and appends an "add" tile while fewer than eight are picked.
 * setNewData copies the given paths into showList and hands that list to the base adapter. convert
 * tells the tile apart by its "add" string: the tile reports taps through onAdd, each photo loads
 * with Glide and reports its delete button through onDelete.
 */
package com.eltetix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetix.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * May stay null; taps are then ignored.
     */
    private ClickListener listener;
    /**
     * Owned by this adapter and refilled on every setNewData, so the base adapter always works on
     * this one list.
     */
    private List<String> showList = new ArrayList<>();

    public interface ClickListener {
        void onDelete(int position, String imgUrl);

        void onAdd();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public PhotoPickAdapter() {
        super(R.layout.img_item);
    }

    @Override
    public void setNewData(List<String> data) {
        showList.clear();
        showList.addAll(data);
        // append the "add" placeholder while fewer than 8 photos are picked
        if (data.size() < 8) {
            // Three photos give four entries, the last being the tile; eight photos give eight
            // entries and no tile.
            showList.add("add");
        }
        super.setNewData(showList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView img = helper.getView(R.id.iv_img);
        if (item.equals("add")) {
            // The tile hides the delete button and shows the add background.
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.ll_addbg, true);
            // Clears any photo left from a recycled photo row.
            img.setImageDrawable(null);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdd();
                    }
                }
            });

        } else {
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.ll_addbg, false);
            Glide.with(mContext).load(item).into(img);
            helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, so it reflects the row's current
                        // place in the layout.
                        listener.onDelete(helper.getLayoutPosition(), item);
                    }
                }
            });

        }
    }


}
