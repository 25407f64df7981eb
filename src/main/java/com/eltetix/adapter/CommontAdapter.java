/*
 * Renders comments, each with avatar, name, verification badge, sound type, time, text and a
 * praise toggle. A reply is shown after an HTML-coloured @nickname, and the whole string goes
 * through Html.fromHtml. Tapping the praise area calls changePraise, which posts the opposite
 * state to the server. Only on success does it flip the item's flag, move its count by one and
 * redraw the list. Tapping the avatar opens the commenter's detail page.
 */
package com.eltetix.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.Commont;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.SoundType;
import com.eltetix.util.Utils;

public class CommontAdapter extends BaseQuickAdapter<Commont.CommontItem, BaseViewHolder> {

    public CommontAdapter() {
        super(R.layout.commont_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Commont.CommontItem item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getThead()).apply(GlideUtil.getOptions()).into(imageView);
        helper.setText(R.id.tv_name, item.getNick());
        // setGone(id, false) hides the badge; only an is_auth of exactly "0" hides it, so null or
        // any other value shows it.
        if ("0".equals(item.getIs_auth())) {
            helper.setGone(R.id.iv_renzhen, false);
        } else {
            helper.setGone(R.id.iv_renzhen, true);
        }
        helper.setText(R.id.tv_type, SoundType.getSoundType(item.getSound_type()));
        helper.setText(R.id.tv_time, item.getCtime());
        String content = Utils.utf8ToString(item.getContent());
        String u_content = Utils.utf8ToString(item.getU_content());
        // With content "hi", reply "ok" and nick "N" this yields hi <font ...>@N</font> ok; an
        // empty reply leaves just the content.
        String str = !TextUtils.isEmpty(u_content) ? content + " <font color='#88a0f0'>@" + item.getU_nick() + "</font> " + u_content : content;
        helper.setText(R.id.tv_content, Html.fromHtml(str));
        if (item.getIs_hits() == 0) {
            helper.setImageResource(R.id.iv_praise, R.drawable.icon_zan_white);
        } else {
            helper.setImageResource(R.id.iv_praise, R.drawable.icon_praise_pressed);
        }
        // A zero or negative count leaves the number blank instead of showing 0.
        if (item.getHits() > 0) {
            helper.setText(R.id.tv_num, "" + item.getHits());
        } else {
            helper.setText(R.id.tv_num, "");
        }
        // Listeners are set on every bind because views are recycled; setOnClickListener replaces
        // the previous row's listener, so the click acts on this item.
        helper.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request asks for the opposite of the current state: is_hits 0 sends 1, and
                // any other value sends 0.
                if (item.getIs_hits() == 0) {
                    changePraise(item, 1);
                } else {
                    changePraise(item, 0);
                }
            }
        });
        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorDetailActivity.start(mContext, "" + item.getUid());
            }
        });
    }

    /**
     * Sends praise state praise (1 praise, 0 undo) and then updates the item's flag and count by one in
     * place.
     */
    private void changePraise(final Commont.CommontItem item, final int praise) {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().changePraise(userId, praise, item.getId()).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object data) {
                if (praise == 0) {
                    item.setIs_hits(0);
                    item.setHits(item.getHits() - 1);
                } else {
                    item.setIs_hits(1);
                    item.setHits(item.getHits() + 1);
                }
                // The whole list is redrawn so that the icon and the count rebind from the updated
                // item.
                notifyDataSetChanged();
            }

            // On failure nothing is changed, so the row keeps its previous state.
            @Override
            public void onFail(int code, String msg) {

            }

        });
    }
}
