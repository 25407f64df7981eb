/*
 * Binds each dynamic to a full-screen page. convert keeps a ViewHolder in the item view's tag,
 * then fills in the author, text, time, a picture banner, a voice player and the praise and
 * comment counts, and wires the delete and praise buttons. Praise and delete call the server, and
 * only on success do they change the local item or list and then post DynamicRefreshEvent or
 * DynamicDeleteEvent on EventBus. Taps on the comment area go to the base adapter's child-click
 * listener.
 */
package com.eltetix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.databinding.ItemDynamicPageBinding;
import com.eltetix.event.DynamicDeleteEvent;
import com.eltetix.util.Utils;
import com.example.net.bean.DynamicBean;
import com.example.net.bean.DynamicRefreshEvent;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the dynamic slide screens: pictures, voice, text, praise and comments. On one's own
 * dynamics (self) the page can delete it. Each page keeps a ViewHolder in its view tag for the screens.
 */
public class Tiktok2Adapter extends BaseQuickAdapter<DynamicBean.DynamicItem, BaseViewHolder> {
    /**
     * When true, every page shows the delete button; when false, it is hidden on every page.
     */
    private final boolean self;

    public Tiktok2Adapter(List<DynamicBean.DynamicItem> data, boolean self) {
        super(R.layout.item_dynamic_page, data);
        this.self = self;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.DynamicItem item) {
        // The tag stays with a recycled view across rebinds, so the binding and ViewHolder are
        // built once per item view, not once per bind.
        ViewHolder holder = (ViewHolder) helper.itemView.getTag();
        if (holder == null) {
            holder = new ViewHolder(ItemDynamicPageBinding.bind(helper.itemView));
            helper.itemView.setTag(holder);
        }
        ItemDynamicPageBinding bind = holder.bind;
        Glide.with(mContext).load(item.getThead()).into(bind.ivAvator);
        bind.tvName.setText(item.getNick());
        bind.tvAge.setText(String.valueOf(item.getAge()));
        // Null or empty content shows as an empty string; any other content goes through
        // Utils.utf8ToString before it is displayed.
        bind.tvContent.setText(TextUtils.isEmpty(item.getContent()) ? "" : Utils.utf8ToString(item.getContent()));
        // getTime is in seconds, and the long multiply turns it into milliseconds: 1700000000
        // becomes 1700000000000, formatted as month/day hour:minute in the device time zone.
        bind.tvTime.setText(new SimpleDateFormat("MM/dd HH:mm").format(item.getTime() * 1000L));
        // A null picture list is replaced with an empty one, so the banner still gets an adapter
        // and shows no pages.
        List<String> img = item.getImg() == null ? new ArrayList<>() : item.getImg();
        bind.banner.setAdapter(new BannerImageAdapter<String>(img) {
            @Override
            public void onBindView(BannerImageHolder imageHolder, String url, int position, int size) {
                Glide.with(imageHolder.imageView).load(url).into(imageHolder.imageView);
            }
        }).setIndicator(new CircleIndicator(mContext));
        // The player is hidden when there is no sound URL, but setAudioUrl below is still called
        // with that empty value.
        bind.playView.setVisibility(TextUtils.isEmpty(item.getSound()) ? View.GONE : View.VISIBLE);
        bind.playView.setAudioUrl(item.getSound(), item.getNick());
        holder.showPraise(item);
        bind.tvDelete2.setVisibility(self ? View.VISIBLE : View.GONE);
        bind.tvDelete2.setOnClickListener(v -> {
            TipDialog dialog = new TipDialog(mContext, "确定删除该条动态吗？", true);
            dialog.show();
            dialog.setListener(new TipDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    delete(item);
                }
            });
        });
        // The lambda below needs an effectively final copy, because holder may be reassigned
        // above.
        ViewHolder finalHolder = holder;
        bind.llPraise.setOnClickListener(v -> {
            // is_hist 1 marks a dynamic that is already praised; a tap then does nothing, so this
            // page can praise each dynamic only once.
            if (item.getIs_hist() != 1) {
                praise(item, finalHolder);
            }
        });
        // Registers ll_commont for the base adapter's item-child click callback, which the screen
        // handles.
        helper.addOnClickListener(R.id.ll_commont);
    }

    private void praise(DynamicBean.DynamicItem item, ViewHolder holder) {
        HttpManager.getInstance().praise(MyApplication.getUserId_2(), item.getId(), item.getTime()).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                // Marks the item praised and adds one to hits, then redraws only the praise views
                // of this page instead of the whole list.
                item.setIs_hist(1);
                item.setHits(item.getHits() + 1);
                holder.showPraise(item);
                EventBus.getDefault().post(new DynamicRefreshEvent(item));
            }
        });
    }

    private void delete(DynamicBean.DynamicItem item) {
        HttpManager.getInstance().deleteDynamic(MyApplication.getUserId_2(), item.getId(), item.getTime()).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                // Removes the item by identity from the adapter's data and then redraws all pages.
                getData().remove(item);
                notifyDataSetChanged();
                EventBus.getDefault().post(new DynamicDeleteEvent(item.getId()));
            }
        });
    }

    /**
     * Gives the slide screens direct fields for the page's banner, player and praise and comment
     * views, alongside the binding.
     */
    public static class ViewHolder {
        final ItemDynamicPageBinding bind;
        public final com.youth.banner.Banner banner;
        public final com.eltetix.widget.AudioPlayView playView;
        public final android.widget.ImageView ivPraise;
        public final android.widget.TextView tvPraise;
        public final android.widget.TextView tvCommont;

        ViewHolder(ItemDynamicPageBinding bind) {
            this.bind = bind;
            banner = bind.banner;
            playView = bind.playView;
            ivPraise = bind.ivPraise;
            tvPraise = bind.tvPraise;
            tvCommont = bind.tvCommont;
        }

        void showPraise(DynamicBean.DynamicItem item) {
            ivPraise.setImageResource(item.getIs_hist() == 1 ? R.drawable.icon_praise_pressed : R.drawable.icon_praise_normal);
            // A count above zero is shown as a number; zero or less shows the text label instead.
            tvPraise.setText(item.getHits() > 0 ? "" + item.getHits() : "点赞");
            tvCommont.setText(item.getTalk_num() > 0 ? "" + item.getTalk_num() : "评论");
        }
    }
}
