/*
 * Splits a growing list of dynamic items between a header view and the list rows. setNewData
 * either replaces or extends originData, then sends the first three items, together with the full
 * list, to the DynamicHeaderView and gives the rest to the adapter as rows. addHeaderView must be
 * called with a DynamicHeaderView before setNewData, because setNewData writes to that stored
 * header. convert binds each row's first image, date, like count and image count.
 */
package com.eltetix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.DynamicBean;
import com.eltetix.R;
import com.eltetix.widget.DynamicHeaderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NewDynamicAcapter extends BaseQuickAdapter<DynamicBean.DynamicItem, BaseViewHolder> {

    /**
     * Set only through addHeaderView; the cast there means any other header type fails at once.
     */
    private DynamicHeaderView dynamicHeaderView;
    /**
     * Holds every item received since the last refresh, including those shown in the header, so
     * appended pages can be split again from the start.
     */
    private List<DynamicBean.DynamicItem> originData = new ArrayList<>();

    public NewDynamicAcapter() {

        super(R.layout.dynamic_item_new);
    }

    @Override
    public int addHeaderView(View header) {
        dynamicHeaderView = (DynamicHeaderView) header;
        return super.addHeaderView(header);
    }

    public void setNewData(List<DynamicBean.DynamicItem> data, boolean isRefresh) {

        if (isRefresh) {
            // On refresh the caller's list itself becomes originData, so later appends add to that
            // same list object.
            originData = null == data ? new ArrayList<>() : data;
        } else {
            originData.addAll(data);
        }

        // the first three items go to the header, the rest to the list
        int size = originData.size() > 3 ? 3 : originData.size();
        // With 5 items, size is 3: items 0 to 2 go to firsts and 3 to 4 go to seconds; with 2
        // items, seconds stays empty.
        ArrayList<DynamicBean.DynamicItem> firsts = new ArrayList<>();
        List<DynamicBean.DynamicItem> seconds = new ArrayList<>();
        for (int i = 0; i < originData.size(); i++) {
            if (i < size) {
                firsts.add(originData.get(i));
            } else {
                seconds.add(originData.get(i));
            }
        }
        // The header gets both its own items and the whole list.
        dynamicHeaderView.setData(firsts, originData);
        super.setNewData(seconds);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.DynamicItem item) {
        // Rows with no images get their picture cleared; time and counts are always bound.
        List<String> img = item.getImg();
        ImageView imageView = helper.getView(R.id.iv_img);
        if (img != null && !img.isEmpty()) {
            // Type 0 loads the first image as is; any other type loads it through a blur of radius
            // 30.
            boolean unlocked = item.getType() == 0;
            if (unlocked) {
                Glide.with(mContext).load(img.get(0)).into(imageView);
            } else {
                BlurTransformation multi = new BlurTransformation(30);
                Glide.with(mContext).load(img.get(0)).apply(RequestOptions.bitmapTransform(multi)).into(imageView);
            }
        } else {
            // Clearing stops a recycled view from keeping an earlier row's picture.
            Glide.with(mContext).clear(imageView);
        }
        // The time is in seconds, so it is multiplied by 1000 to get milliseconds for the
        // formatter.
        helper.setText(R.id.tv_time, new SimpleDateFormat("MM/dd").format(item.getTime() * 1000L));
        // A zero or negative hit count leaves the praise text empty instead of showing a count.
        if (item.getHits() > 0) {
            helper.setText(R.id.tv_praise, item.getHits() + "赞");
        } else {
            helper.setText(R.id.tv_praise, "");
        }
        // A null image list counts as zero pictures.
        helper.setText(R.id.tv_num, String.format("%d张", img == null ? 0 : img.size()));
    }

    /**
     * Returns the whole accumulated list, header items included, not only the rows this adapter
     * shows.
     */
    public List<DynamicBean.DynamicItem> getOriginData() {
        return originData;
    }

}
