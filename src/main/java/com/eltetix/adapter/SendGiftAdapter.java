/*
 * Lists gifts with icon, title and price, and highlights one selected row. setSelectPos stores the
 * chosen position and rebinds every row, convert colours the row whose layout position matches,
 * and getSelectItem returns the item at that stored position.
 */
package com.eltetix.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.GiftShopBean;
import com.eltetix.R;

public class SendGiftAdapter extends BaseQuickAdapter<GiftShopBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected.
     */
    private int selectPos = -1;

    public SendGiftAdapter() {
        super(R.layout.send_gift_item);
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        // Rebinding all rows clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftShopBean item) {
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(item.getIcon())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_gif));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, item.getVal() + "钻石");
        // The selected row gets a fixed grey-blue background; all others get the primary colour,
        // which also resets recycled rows.
        if (selectPos == helper.getLayoutPosition()) {
            helper.itemView.setBackgroundColor(Color.parseColor("#747D9C"));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
    }

    public GiftShopBean getSelectItem() {
        if (selectPos != -1) {
            return getData().get(selectPos);
        } else {
            // Callers get null until a position has been set.
            return null;
        }
    }
}
