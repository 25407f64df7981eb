/*
 * Collects profile data (avatar, nickname, age, height, sex, WeChat and QQ) and submits it through
 * EditUserInfoPresenter, which reports back via onSuccess or onFail. The avatar is picked with
 * Matisse once storage permissions are held, and its path is kept in selectPath. Confirm validates
 * the fields, compresses the picture with Luban into a compress folder on external storage, and
 * hands the resulting file plus the saved field values to the presenter. On success the stored
 * LoginInfo gets is_new set to 0, a ChangeInfoSuccess event is posted and the screen closes.
 */
package com.eltetix.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.net.bean.LoginInfo;
import com.example.net.bean.event.ChangeInfoSuccess;
import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.presenter.EditUserInfoPresenter;
import com.eltetix.runtimepermissions.PermissionsManager;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.LocationHelper;
import com.eltetix.util.MyGlideEngin;
import com.eltetix.util.PreferencesUtil;
import com.eltetix.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpdateInfoActivity extends BaseActivity implements EditUserInfoPresenter.CallbackView {
    /**
     * Used both as the Matisse request code and as the permission request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_avator)
    RoundedImageView ivAvator;
    @BindView(R.id.ll_avator_tip)
    LinearLayout llAvatorTip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;

    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_wechat)
    EditText etWeChat;
    @BindView(R.id.et_qq)
    EditText etQQ;

    /**
     * Filled from the inputs in applyChange and read later by the compress callback, so they hold
     * the values from the moment confirm was tapped.
     */
    private String name;
    private String age;
    private String height;
    /**
     * 1 means boy and 2 means girl; it starts at 1 to match the boy option highlighted in initUI.
     */
    private int sex = 1;
    private String weChat;
    private String qq;

    /**
     * Path of the picked image; it stays null until onActivityResult succeeds, and applyChange
     * refuses to continue without it.
     */
    private String selectPath;
    private EditUserInfoPresenter infoPresenter;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, UpdateInfoActivity.class));
    }

    @Override
    protected void initUI() {
        // The limits of 10 and 3 characters mirror the length checks in applyChange; the watchers
        // only recolour the field and warn, they don't cut the text.
        etName.addTextChangedListener(new MyTextWatcher(10, etName));
        etAge.addTextChangedListener(new MyTextWatcher(3, etAge));

        llBoy.setBackgroundResource(R.drawable.complete_info_shaep_check);
    }

    @Override
    protected void initData() {
        infoPresenter = new EditUserInfoPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_guid;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @OnClick({R.id.iv_avator, R.id.ll_boy, R.id.ll_girl, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avator:
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // With both storage permissions held the picker opens at once; otherwise only the
                // permission request is made here.
                if (PermissionsManager.getInstance().hasAllPermissions(mContext, permissions)) {
                    selectAvator();
                } else {
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CHOOSE);
                }
                break;

            case R.id.tv_confirm:
                applyChange();
                break;
            case R.id.ll_boy:
                llBoy.setBackgroundResource(R.drawable.complete_info_shaep_check);
                llGirl.setBackgroundResource(R.drawable.complete_info_shaep);
                // Background and selected state are switched together so only one option looks
                // chosen, and sex records the choice.
                llBoy.setSelected(true);
                llGirl.setSelected(false);
                sex = 1;
                break;
            case R.id.ll_girl:
                llBoy.setBackgroundResource(R.drawable.complete_info_shaep);
                llGirl.setBackgroundResource(R.drawable.complete_info_shaep_check);
                llBoy.setSelected(false);
                llGirl.setSelected(true);
                sex = 2;
                break;
        }
    }

    /**
     * 请求修改信息
     */
    private void applyChange() {
        name = etName.getText().toString().trim();
        age = etAge.getText().toString().trim();
        height = etHeight.getText().toString().trim();
        weChat = etWeChat.getText().toString().trim();
        qq = etQQ.getText().toString().trim();

        // The file is checked on disk as well, so a path whose file no longer exists is rejected
        // like a missing one.
        if (selectPath == null || !(new File(selectPath).exists())) {
            ToastUtils.showMessageLong("请选择图像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMessageLong("请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.showMessageLong("请填写年龄");
            return;
        }
        if (TextUtils.isEmpty(height)) {
            ToastUtils.showMessageLong("请填写身高");
            return;
        }
        // Only one contact is required: an empty WeChat passes if QQ is filled, and the other way
        // round.
        if (TextUtils.isEmpty(weChat) && TextUtils.isEmpty(qq)) {
            ToastUtils.showMessageLong("微信和qq至少填写一种");
            return;
        }
        // Length is counted on trimmed text, the same as in the watcher; for example, an age of
        // "1000" (4 characters) fails here.
        if (name.length() > 10 || age.length() > 3) {
            ToastUtils.showMessageLong("请不要超过限定字符");
            return;
        }

        // Submission continues asynchronously; the presenter call is made from the compress
        // listener's onSuccess.
        compress(selectPath);
    }

    private void selectAvator() {
        // Picks exactly one image; the returned path list is read in onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngin())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // maxSelectable(1) makes the first path the only one; the placeholder tip is hidden
            // once a picture is shown.
            List<String> selectedImgs = Matisse.obtainPathResult(data);
            selectPath = selectedImgs.get(0);
            Glide.with(mContext).load(selectPath).into(ivAvator);
            llAvatorTip.setVisibility(View.GONE);
        }
    }

    /**
     * Colours its field red and shows a toast while the trimmed text is longer than limit, and
     * restores the normal colour otherwise.
     */
    public class MyTextWatcher implements TextWatcher {
        private int limit;
        private EditText editText;

        public MyTextWatcher(int limit, EditText editText) {
            this.limit = limit;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null or empty text also resets the colour, so clearing an over-long field removes
            // the red.
            if (s != null && !TextUtils.isEmpty(s.toString())) {
                if (s.toString().trim().length() > limit) {
                    editText.setTextColor(getResources().getColor(R.color.liji_material_red_500));
                    ToastUtils.showMessageLong("请不要超过限定字符");
                } else {
                    editText.setTextColor(Color.parseColor("#a793cf"));
                }
            } else {
                editText.setTextColor(Color.parseColor("#a793cf"));
            }
        }

    }


    private void compress(String path) {
        showLoadingDialog();
        // ignoreBy(100) leaves images under about 100 KB uncompressed. The loading dialog shown
        // here is closed either in onError or, once the presenter answers, in onSuccess or onFail.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // A true result lets Luban compress the file; empty paths and GIFs are
                        // excluded, and the suffix test is case-insensitive, so photo.GIF is
                        // lowercased and skipped too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The loading dialog stays open here; the presenter's onSuccess or onFail
                        // closes it.
                        String userId = MyApplication.getUserId_2();
                        infoPresenter.changeInfo(userId, name, age, sex, height, weChat, qq, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoadingDialog();
                        ToastUtils.showMessageLong("图片压缩出错，请重试");
                    }
                }).launch();

    }

    private String getPath() {
        // Creates the compress folder under external storage the first time it is needed, and
        // returns the same path on later calls.
        String path = Environment.getExternalStorageDirectory().getPath() + "/compress";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    @Override
    public void onSuccess() {
        // Sets is_new to 0 in the saved login info and writes it back before ChangeInfoSuccess is
        // posted, so listeners that read the preferences see the updated value.
        LoginInfo loginInfo = PreferencesUtil.getInstance().getLoginInfo();
        loginInfo.setIs_new(0);
        PreferencesUtil.getInstance().setLoginfo(loginInfo);
        EventBus.getDefault().post(new ChangeInfoSuccess());
        closeLoadingDialog();
        ToastUtils.showMessageLong("修改成功");
        finish();
    }

    @Override
    public void onFail(String error) {
        ToastUtils.showMessageLong(error);
        closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelper.getInstance().stop();//停止定位服务
    }
}
