/*
 * Lets the user write up to 150 characters, pick up to eight images and choose free or paid
 * publishing, then passes all three to DynamicPublishActivity. initUI registers with EventBus and
 * wires up several controls: the image grid with its storage-permission gate before the picker,
 * the paid switch, and a live character counter. onActivityResult appends the picked paths to
 * pickImgList, which the adapter displays. initData loads the user's price text and runs again
 * whenever a CallSettingEvent arrives. A DynamicRefreshEvent closes the screen. onDestroy
 * unregisters from EventBus and resets the static voice fields.
 */
package com.eltetix.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.DynamicRefreshEvent;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.PhotoPickAdapter;
import com.eltetix.event.CallSettingEvent;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.dynamic.DynamicPublishActivity;
import com.eltetix.util.ListUtil;
import com.eltetix.util.MyGlideEngin;
import com.eltetix.util.ToastUtils;
import com.eltetix.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发布动态
 */
public class SendDynamicActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_set_price)
    TextView tvSetPrice;
    @BindView(R.id.ll_tip)
    View llTip;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.sw_switch)
    Switch swSwitch;

    /**
     * Every change to pickImgList is followed by setNewData with that same list.
     */
    private PhotoPickAdapter photoPickAdapter;

    /**
     * Paths of the picked images, in the order they were added; this list is what the commit step
     * hands to the publishing screen.
     */
    private ArrayList<String> pickImgList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, SendDynamicActivity.class);
        context.startActivity(intent);
    }

    /**
     * 发布类型 0 免费 1 付费
     */
    private int type;

    @Override
    protected void initUI() {
        // Required for the two @Subscribe methods below; it is balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        recycler.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        photoPickAdapter = new PhotoPickAdapter();
        recycler.setAdapter(photoPickAdapter);
        photoPickAdapter.setNewData(pickImgList);
        RxPermissions rxPermissions = new RxPermissions(this);
        photoPickAdapter.setListener(new PhotoPickAdapter.ClickListener() {
            @Override
            public void onAdd() {
                // requestEachCombined emits one combined result for both storage permissions. The
                // picker opens only when both are granted. A deniable-again refusal shows a short
                // hint, and a permanent refusal points the user to system settings.
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> { // will emit 1 Permission object
                            if (permission.granted) {
                                addPic();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showMessageShort("请打开存储权限");
                            } else {
                                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(mContext, "请到设置中打开存储权限");
                            }
                        });
            }

            @Override
            public void onDelete(int position, String item) {
                // Removes by value rather than by position, so if the same path was picked twice,
                // only its first copy is removed.
                pickImgList.remove(item);
                photoPickAdapter.setNewData(pickImgList);
            }
        });

        swSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning paid on sets type 1 and shows the tip only when off_talk() is false.
                // Turning it off sets type 0 and always hides the tip.
                if (b) {
                    if (!MyApplication.getOpenConfig().off_talk()) {
                        llTip.setVisibility(View.VISIBLE);
                    }
                    type = 1;
                } else {
                    type = 0;
                    llTip.setVisibility(View.GONE);
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length, so surrounding spaces are not counted. For example,
                // 151 characters shows "151/150" in red, and 150 shows "150/150" in grey.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    int length = s.toString().trim().length();
                    tvLimit.setText(String.format("%1$d/%2$d", length, limit));
                    if (length > limit) {
                        tvLimit.setTextColor(getResources().getColor(R.color.liji_material_red_500));
                    } else {
                        tvLimit.setTextColor(getResources().getColor(R.color.color_9999999));
                    }
                } else {
                    // Empty text resets the counter to "0/150" in grey.
                    tvLimit.setText(String.format("%1$d/%2$d", 0, limit));
                    tvLimit.setTextColor(getResources().getColor(R.color.color_9999999));
                }
            }
        });
    }

    /**
     * Matched in onActivityResult to recognise results coming back from the image picker.
     */
    private int REQUEST_CODE_CHOOSE = 100;//照片返回码

    /**
     * 添加图片
     */
    private void addPic() {
        content = etContent.getText().toString().trim();
        // Caps the total at eight: with 3 images already picked, the picker allows 5 more.
        int maxSelectable = 8 - pickImgList.size();//最多8张，减去已选数量
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSelectable)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return null;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        return null;
                    }
                })
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngin())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void initData() {
        HttpManager.getInstance().getUserInfo(MyApplication.getUserId_2()).enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo userData) {
                if (userData != null) {
                    String attention_val = userData.getAttention_val();
                    // String.valueOf turns a null value into the text "null" instead of throwing.
                    tvPrice.setText(String.format("%s观看卡/24小时", String.valueOf(attention_val)));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            // New paths are appended after the existing ones, never replacing them.
            pickImgList.addAll(list);
            photoPickAdapter.setNewData(pickImgList);
        }
    }

    private String content;
    /**
     * Shared by the live counter and the commit check, so both apply the same 150-character limit.
     */
    private int limit = 150;

    @OnClick({R.id.fl_back, R.id.tv_set_price, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_set_price:
                ApplyStatusActivity.star(mContext);
                break;
            case R.id.btn_commit:
                content = etContent.getText().toString().trim();
                // At least one image is required; the text may be empty.
                if (ListUtil.isEmpty(pickImgList)) {
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(mContext, "请选择图片");
                    return;
                }
                // The check uses the trimmed text, matching what the counter shows.
                if (!TextUtils.isEmpty(content) && content.length() > limit) {
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(mContext, "字数超过限制");
                    return;
                }
                // Passes the images, the text and the free/paid type; this screen closes only when
                // a DynamicRefreshEvent arrives.
                DynamicPublishActivity.start(mContext, pickImgList, content, type);
                break;
        }
    }

    /**
     * Reloads the price text when call settings change elsewhere.
     */
    @Subscribe
    public void callSettingChange(CallSettingEvent event) {
        initData();
    }

    @Subscribe
    public void publishDynamic(DynamicRefreshEvent event) {
        finish();
    }

    /**
     * Static, so these values outlive any one instance; onDestroy resets them to null and 0.
     */
    public static String voicePath, voiceName;
    public static int voiceType;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        voicePath = null;
        voiceName = null;
        voiceType = 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_send_dynamic;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
