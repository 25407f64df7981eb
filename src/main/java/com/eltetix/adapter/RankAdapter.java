/*
 * Binds one row of a ranking list: avatar, computed rank number, name, area, value and age. The
 * age background follows gender, the value label follows the type given at construction, and
 * tapping the avatar opens AnchorDetailActivity for the item's uid.
 */
package com.eltetix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.RankBean;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;

public class RankAdapter extends BaseQuickAdapter<RankBean.CharmRankBean, BaseViewHolder> {

    /**
     * Fixed at construction; 0 selects the first value label and any other number the second.
     */
    private int type;

    public RankAdapter(int type) {
        super(R.layout.rank_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankBean.CharmRankBean item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getThead()).into(iv_avatar);
        // Rank numbers start at 4: layout position 0 shows "4" and position 5 shows "9".
        helper.setText(R.id.tv_index, (helper.getLayoutPosition() + 4) + "");
        helper.setText(R.id.tv_name, item.getNick());
        helper.setText(R.id.tv_area, item.getArea());
        // Numbers are turned into text, because the setText overload taking an int reads it as a
        // string resource id.
        helper.setText(R.id.tv_meili, item.getVal() + "");
        helper.setText(R.id.tv_age, item.getAge() + "");
        // Gender 1 and 2 each get their own background; every other value gets the third.
        if (item.getGender() == 1) {
            helper.setBackgroundRes(R.id.rel_age, R.drawable.age_bg_boy);
        } else if (item.getGender() == 2) {
            helper.setBackgroundRes(R.id.rel_age, R.drawable.age_bg_girl);
        } else {
            helper.setBackgroundRes(R.id.rel_age, R.drawable.age_bg_no);
        }
        if (type == 0) {
            helper.setText(R.id.tv_valueName, "魅力值");
        } else {
            helper.setText(R.id.tv_valueName, "财富值");
        }
        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorDetailActivity.start(mContext, String.valueOf(item.getUid()));

            }
        });
    }
}
