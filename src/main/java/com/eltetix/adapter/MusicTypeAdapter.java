/*
 * Lists music categories as labels and highlights the one at the selected position.
 */
package com.eltetix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.MusicType;
import com.eltetix.R;

public class MusicTypeAdapter extends BaseQuickAdapter<MusicType, BaseViewHolder> {

    public MusicTypeAdapter() {
        super(R.layout.music_item);
    }

    /**
     * Starts at 0, so the first category stays highlighted until setSelect is called; unlike the
     * item list, it is not reset on new data.
     */
    private int select = 0;

    @Override
    protected void convert(BaseViewHolder helper, MusicType item) {
        helper.setText(R.id.tv_type, item.getBgm_type());

        if (select == helper.getLayoutPosition()) {
            helper.getView(R.id.tv_type).setBackgroundResource(R.drawable.music_shape_select);
        } else {
            helper.getView(R.id.tv_type).setBackgroundResource(R.drawable.music_shape_normal);
        }
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}
