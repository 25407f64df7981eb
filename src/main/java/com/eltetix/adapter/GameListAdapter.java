/*
 * Shows a list of games, each row loading the game's image with Glide and showing its title; no
 * click handling is set here.
 */
package com.eltetix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.Game;
import com.eltetix.R;

public class GameListAdapter extends BaseQuickAdapter<Game, BaseViewHolder> {

    public GameListAdapter() {
        super(R.layout.game_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Game item) {
        ImageView imageView = helper.getView(R.id.iv_game);
        Glide.with(mContext).load(item.getImg()).into(imageView);
        helper.setText(R.id.tv_name,item.getTitle());
    }
}
