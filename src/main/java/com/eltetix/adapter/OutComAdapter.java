/*
 * Binds one row of a cost history list. The row's icon is chosen from the item's numeric cost
 * type, and the row shows its description, its time and its amount followed by a unit string.
 */
package com.eltetix.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.OutComBean;
import com.eltetix.R;

public class OutComAdapter extends BaseQuickAdapter<OutComBean.ListBean,BaseViewHolder> {

    public OutComAdapter() {
        super(R.layout.incom_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutComBean.ListBean item) {
        ImageView iv_icon=helper.getView(R.id.iv_icon);
        int costtype=item.getCosttype();

        // Types 20, 21 and 22 share one icon; any type not listed sets no image, so the view keeps
        // what it showed before.
        switch (costtype){
            case 1:
                iv_icon.setImageResource(R.drawable.icon_incom_gift);
                break;
            case 2:
                iv_icon.setImageResource(R.drawable.open_card_userd);
                break;
            case 10:
                iv_icon.setImageResource(R.drawable.icon_incom_call);
                break;
            case 12:
                iv_icon.setImageResource(R.drawable.icon_incom_v);
                break;
            case 13:
                iv_icon.setImageResource(R.drawable.icon_video_incom);
                break;
            case 14:
                iv_icon.setImageResource(R.drawable.icon_guard_incom);
                break;
            case 20:
            case 21:
            case 22:
                iv_icon.setImageResource(R.drawable.icon_incom_open);
                break;

        }

        helper.setText(R.id.tv_type,item.getCosttype_des());
        helper.setText(R.id.tv_time,item.getUtime());
        // Amount and unit are joined with a single space, so 50 and a unit string give "50 "
        // followed by the unit.
        helper.setText(R.id.tv_diamond,item.getUser_num()+" "+item.getUser_item());
    }
}
