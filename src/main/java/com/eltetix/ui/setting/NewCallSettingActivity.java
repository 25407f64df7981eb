/*
 * Call settings screen with three tabs (voice, dynamic and order), each shown as a fragment in one
 * container, plus a five-column grid of voice-type labels. The grid uses the male or female label
 * set according to the user's sex. The current choice is marked once the user profile arrives.
 * Tapping a label sends its numeric code through EditUserInfoPresenter, whose outcome comes back
 * through onSuccess and onFail as a toast. The voice tab opens automatically through a posted
 * click on tvVoice.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.VoiceTypeAdapter;
import com.eltetix.presenter.EditUserInfoPresenter;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.SoundType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewCallSettingActivity extends BaseActivity implements EditUserInfoPresenter.CallbackView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.sw_switch)
    Switch swSwitch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    private EditUserInfoPresenter presenter;

    /**
     * Each label array has five entries, matching the five grid columns, and every label must also
     * be a key in typeMap.
     */
    String[] femaleTypes = {"元气音", "御姐音", "萝莉音", "妖孽音", "女王音"};

    String[] maleTypes = {"元气音", "正太音", "青年音", "大叔音", "帝王音"};

    private List<String> list;

    /**
     * Fragments are created on first tab selection and afterwards reused by hiding and showing
     * them.
     */
    private CallSettingFragment settingFragment;
    private DynamicSettingFragment dynamicSettingFragment;
    private OrderSettingFragment orderSettingFragment;

    VoiceTypeAdapter voiceTypeAdapter;

    /**
     * Maps each voice label to the numeric code sent to the server; it is built in initUI.
     */
    private HashMap<String, Integer> typeMap;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewCallSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("通话设置");
        // Sex 1 gets the male voice names; any other value gets the female ones.
        if (MyApplication.getUserInfo().getSex() == 1) {
            list = Arrays.asList(maleTypes);
        } else {
            list = Arrays.asList(femaleTypes);
        }
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        voiceTypeAdapter = new VoiceTypeAdapter(list);

        recyclerview.setAdapter(voiceTypeAdapter);
        voiceTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is shown at once, before the server confirms the change.
                voiceTypeAdapter.setSelect(position);
                String type = voiceTypeAdapter.getItem(position);
                // A label missing from typeMap would yield null here, and null would be passed to
                // the presenter.
                Integer soundType = typeMap.get(type);
                presenter.changeSoundType(soundType);
            }
        });

        // Posting defers the click until the view is attached, so the voice fragment is added
        // through the normal tab path.
        tvVoice.post(new Runnable() {
            @Override
            public void run() {
                tvVoice.performClick();
            }
        });

        // The map is filled during initUI, before any posted click or item tap can run. Example:
        // the first label, shared by both sets, maps to 1; the other female labels map to 2–5 and
        // the other male ones to 6–9.
        typeMap = new HashMap<>();
        typeMap.put("元气音", 1);
        typeMap.put("御姐音", 2);
        typeMap.put("萝莉音", 3);
        typeMap.put("妖孽音", 4);
        typeMap.put("女王音", 5);
        typeMap.put("正太音", 6);
        typeMap.put("青年音", 7);
        typeMap.put("大叔音", 8);
        typeMap.put("帝王音", 9);
    }

    @Override
    protected void initData() {
        presenter = new EditUserInfoPresenter(this);

        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2())
                .enqueue(new HttpCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // Converts the stored numeric sound type back to a label so it can be
                        // matched against the grid entries.
                        String soundType = SoundType.getSoundType(userInfo.getSound_type());
                        List<String> data = voiceTypeAdapter.getData();
                        for (String s : data) {
                            if (s.equals(soundType)) {
                                // Labels within a set are distinct, so indexOf finds the matched
                                // entry. A label belonging only to the other set finds no match,
                                // and nothing is selected.
                                int index = data.indexOf(s);
                                voiceTypeAdapter.setSelect(index);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Hides whichever fragments already exist; fragments never created are skipped.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (settingFragment != null) {
            fragmentTransaction.hide(settingFragment);
        }
        if (dynamicSettingFragment != null) {
            fragmentTransaction.hide(dynamicSettingFragment);
        }
        if (orderSettingFragment != null) {
            fragmentTransaction.hide(orderSettingFragment);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.tv_voice, R.id.tv_dynamic, R.id.tv_order})
    public void onViewClicked(View view) {
        // All three tab labels are deselected first, so exactly one ends up selected below.
        clearStatus();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After the activity is recreated, these fields are null while the FragmentManager may
        // still hold the tagged fragments. They are therefore looked up by tag before any new one
        // is created, which avoids duplicates in the container.
        if (settingFragment == null) {
            settingFragment = (CallSettingFragment) fragmentManager.findFragmentByTag("voice");
        }
        if (dynamicSettingFragment == null) {
            dynamicSettingFragment = (DynamicSettingFragment) fragmentManager.findFragmentByTag("dynamic");
        }
        if (orderSettingFragment == null) {
            orderSettingFragment = (OrderSettingFragment) fragmentManager.findFragmentByTag("order");
        }
        // Every known fragment is hidden in the same transaction that shows the chosen one, so
        // only one is visible after commit.
        hideFragment(fragmentTransaction);
        switch (view.getId()) {
            case R.id.tv_voice:
                tvVoice.setSelected(true);
                if (settingFragment == null) {
                    settingFragment = new CallSettingFragment();
                    // The tag passed here must match the one used in findFragmentByTag above.
                    fragmentTransaction.add(R.id.fl_container, settingFragment, "voice");
                }
                fragmentTransaction.show(settingFragment).commit();
                break;
            case R.id.tv_dynamic:
                tvDynamic.setSelected(true);
                if (dynamicSettingFragment == null) {
                    dynamicSettingFragment = new DynamicSettingFragment();
                    fragmentTransaction.add(R.id.fl_container, dynamicSettingFragment, "dynamic");
                }
                fragmentTransaction.show(dynamicSettingFragment).commit();
                break;
            case R.id.tv_order:
                tvOrder.setSelected(true);
                if (orderSettingFragment == null) {
                    orderSettingFragment = new OrderSettingFragment();
                    fragmentTransaction.add(R.id.fl_container, orderSettingFragment, "order");
                }
                fragmentTransaction.show(orderSettingFragment).commit();
                break;
        }
    }

    private void clearStatus() {
        tvVoice.setSelected(false);
        tvDynamic.setSelected(false);
        tvOrder.setSelected(false);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShortToast(mContext, "更新成功");
    }

    @Override
    public void onFail(String message) {
        // Shows the presenter's failure message as given.
        ToastUtils.showShortToast(mContext, message);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_call_setting;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
