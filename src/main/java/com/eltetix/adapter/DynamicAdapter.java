/*
 * Binds a feed of posts: author, text, an age badge coloured by gender, a paid-view count, like
 * state, post time, and a nested image grid with its own DynamicImgAdapter per row. Tapping the
 * avatar opens the author's detail page and tapping the like area calls like. The delete button
 * appears only on the current user's own posts and opens a TipDialog; delete runs only after
 * confirmation. Both network calls change the item or the list only in their success callback,
 * then redraw the whole list.
 */
package com.eltetix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.DynamicBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.ListUtil;
import com.eltetix.util.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean.DynamicItem, BaseViewHolder> {
    /**
     * User id read once at construction; like sends it, and convert compares each post's uid with
     * it to decide the delete button.
     */
    private final String userId;
    /**
     * Width in pixels, passed to each row's image adapter to size its cells.
     */
    private final int width;

    public DynamicAdapter(int width) {
        super(R.layout.main_dynamic_item);

        userId = MyApplication.getUserId_2();
        this.width = width;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicBean.DynamicItem item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getThead()).apply(GlideUtil.getOptions()).into(imageView);
        helper.setText(R.id.tv_name, item.getNick());
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Content is decoded only when it is non-empty, so null or empty text is set as it is.
            content = Utils.utf8ToString(content);
        }
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
        // Gender "1" and "2" pick the two coloured backgrounds; any other value, null included,
        // gets the neutral one.
        if ("1".equals(item.getGender())) {
            helper.setBackgroundRes(R.id.rel_age, R.drawable.age_bg_boy);
        } else if ("2".equals(item.getGender())) {
            helper.setBackgroundRes(R.id.rel_age, R.drawable.age_bg_girl);
        } else {
            helper.setBackgroundRes(R.id.rel_age, R.drawable.age_bg_no);
        }
        if (item.getPay_num() > 0) {
            // A count of 3 shows 3人付费查看; zero or less clears the line.
            helper.setText(R.id.tv_see, String.format("%d人付费查看", item.getPay_num()));
        } else {
            helper.setText(R.id.tv_see, "");
        }
        // uid is turned into a string to compare with the stored string id; only the delete button
        // differs between the branches, and it is shown for the user's own posts.
        if (String.valueOf(item.getUid()).equals(userId)) {
            helper.setGone(R.id.tv_follow, false);
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.tv_follow, false);
            helper.setGone(R.id.tv_delete, false);
        }
        if (item.getIs_see() == 1) {
            helper.setText(R.id.tv_follow, "取消关注");
        } else {
            helper.setText(R.id.tv_follow, "关注");
        }
        if (item.getIs_hist() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.icon_praise_pressed);
        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.icon_like);
        }
        if (item.getHits() > 0) {
            helper.setText(R.id.tv_likenum, "" + item.getHits());
        } else {
            // With no likes the label shows placeholder text in place of 0.
            helper.setText(R.id.tv_likenum, "点赞");
        }
        // time is in seconds and is scaled by 1000 to milliseconds; a new formatter is built on
        // each bind and uses the device's default time zone.
        helper.setText(R.id.tv_time, new SimpleDateFormat("MM/dd HH:mm").format(item.getTime() * 1000L));


        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // Disabling nested scrolling lets the outer list handle scroll gestures made over the
        // grid.
        recyclerView.setNestedScrollingEnabled(false);
        List<String> img = item.getImg();
        if (!ListUtil.isEmpty(img)) {
            // Exactly two images use two columns; one image, or three or more, use four, and
            // DynamicImgAdapter sizes the cells to match.
            if (img.size() == 2) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            }
            // A new image adapter is built on every bind, so the grid shows this row's images.
            DynamicImgAdapter imgAdapter = new DynamicImgAdapter(item, width);
            recyclerView.setAdapter(imgAdapter);
            helper.addOnClickListener(R.id.tv_follow);
        } else {
            // Clearing the adapter keeps a recycled row from showing another post's images.
            recyclerView.setAdapter(null);
        }

        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorDetailActivity.start(mContext, String.valueOf(item.getUid()));
            }
        });

        helper.getView(R.id.praise_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(item);
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete runs only when the dialog is confirmed; dismissing the dialog leaves the
                // post in place.
                final TipDialog dialog = new TipDialog(mContext, "确定删除该条动态吗？", true);
                dialog.show();
                dialog.setListener(new TipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        delete(item);
                    }
                });

            }
        });
    }

    private void delete(final DynamicBean.DynamicItem item) {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().deleteDynamic(userId, item.getId(), item.getTime()).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                // The row is removed from the backing list and the list redrawn only after the
                // server accepts the delete.
                getData().remove(item);
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Each call sends a praise request; on success the item is marked liked and its count rises by
     * one, so 4 becomes 5.
     */
    private void like(final DynamicBean.DynamicItem item) {
        HttpManager.getInstance().praise(userId, item.getId(), item.getTime()).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                item.setIs_hist(1);
                item.setHits(item.getHits() + 1);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
