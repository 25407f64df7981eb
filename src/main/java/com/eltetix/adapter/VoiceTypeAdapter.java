/*
 * List of voice type names: setSelect stores an index and redraws all rows, and convert gives the
 * row at that position its own text color and the selected state.
 */
package com.eltetix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetix.R;

import java.util.List;

/**
 * The voice type names to choose from in the call settings; the selected one is highlighted.
 */
public class VoiceTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until setSelect is called.
     */
    private int select = -1;

    public VoiceTypeAdapter(List<String> data) {
        super(R.layout.voice_type_item, data);
    }

    public void setSelect(int position) {
        select = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean selected = helper.getLayoutPosition() == select;
        helper.setText(R.id.tv_type, item);
        // Fully opaque ARGB colors, one for the selected row and one for every other row.
        helper.setTextColor(R.id.tv_type, selected ? 0xffff5c8d : 0xff333333);
        // Also sets the view's selected state, for any state-based background or color on tv_type.
        helper.getView(R.id.tv_type).setSelected(selected);
    }
}
