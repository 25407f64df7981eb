/*
 * Lets the user edit their profile and send the changes to the server. initData loads the current
 * UserInfo and fills the avatar and edit fields. Tapping the avatar asks for storage permission
 * and opens a one-image picker, whose path is kept in avatorPath and previewed. Tapping done reads
 * the fields and passes them to EditUserInfoPresenter, compressing a picked image first; the
 * presenter reports back through onSuccess or onFail. Back navigation compares the fields with the
 * loaded UserInfo and asks for confirmation before discarding edits.
 */
package com.eltetix.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.net.bean.UserInfo;
import com.example.net.bean.event.ChangeInfoSuccess;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.util.MyToast;
import com.example.net.widget.TipDialog;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.databinding.ActivityEditBinding;
import com.eltetix.presenter.EditUserInfoPresenter;
import com.eltetix.ui.BaseActivity2;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.MyGlideEngin;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditUserInfoActivity extends BaseActivity2<ActivityEditBinding> implements EditUserInfoPresenter.CallbackView {
    public static void start(Context context) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Read from MyApplication each time uploadChange runs, just before the presenter call.
     */
    private String userId;

    private static final int REQUEST_CODE_CHOOSE = 100;
    /**
     * Null until an image is picked. Once set, it makes changed() return true and sends
     * uploadChange down the compression path.
     */
    private String avatorPath;
    private RxPermissions rxPermissions;
    private EditUserInfoPresenter infoPresenter;
    /**
     * Snapshot from initData used as the baseline in changed(). It stays null until the profile
     * response arrives.
     */
    private UserInfo userInfo;

    @Override
    protected void init() {
        rxPermissions = new RxPermissions(this);

        bind.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestEachCombined emits a single Permission for both storage permissions. It
                // is granted only if both are granted; otherwise the rationale flag picks which
                // hint toast to show.
                rxPermissions.requestEachCombined(

                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            selectAvator();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            MyToast.show("请打开存储权限");
                        } else {
                            MyToast.show("请到设置中打开存储权限");
                        }
                    }
                });
            }
        });

        bind.tvEditdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadChange();
            }
        });
        bind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void uploadChange() {
        String nick = bind.etName.getText().toString().trim();
        String age = bind.etAge.getText().toString().trim();
        String sign = null;
        String height = bind.etHeight.getText().toString().trim();
        String wechat =bind.etWechat.getText().toString().trim();
        String qq =bind.etQq.getText().toString().trim();
        // A new presenter is created on each tap of done, with this activity as the callback view.
        infoPresenter = new EditUserInfoPresenter(this);
        userId = MyApplication.getUserId_2();
        // A picked avatar is compressed before upload, and the request is sent from the
        // compression callback. If compression fails, the original picked file is sent instead.
        if (avatorPath != null) {
            // The presenter is called from the compression callbacks, so the request starts only
            // after Luban finishes.
            Luban.with(this)
                    .load(avatorPath)
                    .ignoreBy(200)
                    .setTargetDir(getPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIF files are excluded from compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    infoPresenter.changeInfo(userId, nick, age, sign,height,wechat,qq, file);
                }

                @Override
                public void onError(Throwable e) {
                    infoPresenter.changeInfo(userId, nick, age, sign,height,wechat,qq, new File(avatorPath));
                }
            }).launch();
        } else {
            // No image was picked, so a null file is passed and only the text fields are sent.
            infoPresenter.changeInfo(userId, nick, age, sign,height,wechat,qq, null);
        }
    }

    private void selectAvator() {
        Matisse.from(EditUserInfoActivity.this)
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
        // Other results and cancelled picks leave avatorPath unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // The picker allows only one selection, so index 0 is the picked image.
            avatorPath = Matisse.obtainPathResult(data).get(0);
            Glide.with(mContext).load(avatorPath).into(bind.ivAvatar);

        }
    }

    private String getPath() {
        // Compressed output goes to a "compress" folder under the external storage root, created
        // on first use.
        String path = Environment.getExternalStorageDirectory().getPath() + "/compress";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // Screens subscribed on the default EventBus get a ChangeInfoSuccess event before this
        // activity closes.
        EventBus.getDefault().post(new ChangeInfoSuccess());
        finish();
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void initData() {
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getUserInfo(userId).enqueue(new HttpCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                userInfo = data;
                if (data != null) {
                    Glide.with(mContext)
                            .load(data.getAvatar())
                            .apply(GlideUtil.getOptions())
                            .into(bind.ivAvatar);
                    bind.etName.setText(data.getNick_name());
                    // Age and height are numbers and are shown as text. changed() uses
                    // String.valueOf on the same values, so untouched fields compare equal: an age
                    // of 25 shows as "25" and matches.
                    bind.etAge.setText(data.getAge() + "");
                    bind.etHeight.setText(data.getHeight()+"");
                    bind.etWechat.setText(data.getWeixin());
                    bind.etQq.setText(data.getQq());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog appears only when an edit is detected. Its confirm action finishes
        // the activity directly.
        if (changed()) {
            TipDialog dialog = new TipDialog(mContext, "正在编辑个人资料，确定放弃退出吗", true);
            dialog.show();
            dialog.setListener(new TipDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    private boolean changed() {
        String nick = bind.etName.getText().toString().trim();
        String age = bind.etAge.getText().toString().trim();
        String height = bind.etHeight.getText().toString().trim();
        String weChat =bind.etWechat.getText().toString().trim();
        String qq =bind.etQq.getText().toString().trim();
        // Before the profile loads there is no baseline, so back exits without asking.
        if (userInfo == null) return false;
        // Trimmed field text is compared with the loaded values. A null nick, WeChat or QQ counts
        // as "", so an empty QQ field with a null server value is unchanged. Any picked avatar
        // counts as a change.
        return !orEmpty(userInfo.getNick_name()).equals(nick)
               || !(String.valueOf(userInfo.getAge())).equals(age)
                || !(String.valueOf(userInfo.getHeight())).equals(height)
                || !orEmpty(userInfo.getWeixin()).equals(weChat)
                || !orEmpty(userInfo.getQq()).equals(qq)
                || !TextUtils.isEmpty(avatorPath);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
