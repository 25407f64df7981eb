/*
 * Bottom sheet for picking background music. Categories from getMusicList fill a horizontal list,
 * and the chosen category's tracks fill a vertical list below it. Tapping a track marks it, plays
 * it through AudioPlayManager and reports it to the listener. The first category's tracks appear
 * once the list arrives, and playback stops on dismiss.
 */
package com.eltetix.ui.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.net.bean.MusicType;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.MusicItemAdapter;
import com.eltetix.adapter.MusicTypeAdapter;
import com.eltetix.cache.PreloadManager;
import com.eltetix.databinding.MusicChoiceLayoutBinding;
import com.eltetix.util.AudioPlayManager;

import java.util.List;

/**
 * 选择背景音乐：上方为音乐分类，下方为该分类的曲目，点击曲目试听并选中
 */
public class MusicDialog extends Dialog {

    public interface BgmSelectListener {
        void onSelect(MusicType.BgmItem item);
    }

    /**
     * Optional; with no listener, tracks are still played but not reported.
     */
    private BgmSelectListener selectListener;
    private MusicTypeAdapter typeAdapter;
    private MusicItemAdapter itemAdapter;

    public MusicDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    public void setSelectListener(BgmSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicChoiceLayoutBinding binding = MusicChoiceLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchored to the bottom and stretched to the full screen width.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        binding.ivBack.setOnClickListener(v -> dismiss());
        typeAdapter = new MusicTypeAdapter();
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView1.setAdapter(typeAdapter);
        itemAdapter = new MusicItemAdapter();
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView2.setAdapter(itemAdapter);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.setSelect(position);
            // Swaps the track list to the tapped category; a track already playing keeps playing.
            itemAdapter.setNewData(typeAdapter.getItem(position).getList());
        });
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            MusicType.BgmItem item = itemAdapter.getItem(position);
            itemAdapter.setSelect(position);
            // The URL goes through PreloadManager.getPlayUrl before playing. Every tap reports its
            // item, so the listener can be called many times and the last call is the current
            // choice.
            AudioPlayManager.getInstance().play(PreloadManager.getInstance(getContext()).getPlayUrl(item.getUrl()), null);
            if (selectListener != null) {
                selectListener.onSelect(item);
            }
        });
        loadMusic();
    }

    private void loadMusic() {
        HttpManager.getInstance().getMusicList(MyApplication.getUserId_2()).enqueue(new HttpCallback<List<MusicType>>() {
            @Override
            public void onSuccess(List<MusicType> list) {
                typeAdapter.setNewData(list);
                // A null or empty list leaves the track list as it was.
                if (list != null && !list.isEmpty()) {
                    itemAdapter.setNewData(list.get(0).getList());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Stops the preview before closing, whether closed by ivBack or by any other dismiss call.
        AudioPlayManager.getInstance().stop();
        super.dismiss();
    }
}
