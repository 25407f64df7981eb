/*
 * Hosts the post feed as the only page of a pager and shows the count of unread interaction
 * messages on the message entry. The count is fetched on each onResume and hidden when zero.
 * Tapping the message entry hides it at once before opening PushMessageActivity.
 */
package com.eltetix.ui.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.net.bean.UnRead;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.adapter.MainPagerAdapter;
import com.eltetix.databinding.FragmentHomeDynamicBinding;
import com.eltetix.ui.main.DynamicFragment;
import com.eltetix.ui.setting.SendDynamicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The 动态 tab: the post feed, the entry to write a post and the interaction messages with their
 * unread count.
 */
public class HomeDynamicFragment extends Fragment {
    private FragmentHomeDynamicBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeDynamicBinding.inflate(inflater, container, false);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DynamicFragment.newInstance());
        List<String> titles = new ArrayList<>();
        titles.add("动态");
        // The pager holds a single page with a single title, matching the hidden radio2.
        binding.viewpager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragments, titles));
        binding.radio1.setText("动态");
        binding.radio1.setSelected(true);
        binding.radio2.setVisibility(View.GONE);
        binding.tvNew.setVisibility(View.GONE);
        binding.tvMessageNum.setVisibility(View.GONE);
        binding.llSend.setOnClickListener(v -> SendDynamicActivity.start(getContext()));
        binding.llMessage.setOnClickListener(v -> {
            // Hidden at tap time; the next onResume sets it again from the server.
            binding.tvMessageNum.setVisibility(View.GONE);
            PushMessageActivity.start(getContext());
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        HttpManager.getInstance().getUnRead(MyApplication.getUserId_2()).enqueue(new HttpCallback<UnRead>(getActivity()) {
            @Override
            public void onSuccess(UnRead data) {
                // binding is null after onDestroyView, so a late answer is dropped; a null body is
                // dropped too.
                if (binding == null || data == null) {
                    return;
                }
                int total = data.getMsgTotal();
                // Counts above 99 show as 99, so 150 gives 99; zero hides the badge.
                binding.tvMessageNum.setText(total > 99 ? "99" : String.valueOf(total));
                binding.tvMessageNum.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            }

            // Empty override: a failed request leaves the badge as it was and does not call the
            // superclass handler.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
