/*
 * Form that either submits a video anchor application or edits the existing settings: cover image
 * or video, per-minute price, a do-not-disturb switch and accepted hours, either all day or a
 * custom range. The is_ask extra picks the mode; -1 hides the switch and relabels the screen for
 * application, and initData fills the form from the server config. Save runs check, which
 * validates inputs, compresses an image cover with Luban on an io thread and then calls submit,
 * which builds the request map and calls videoApply or videoSetting. Only the settings path posts
 * VideoSettingEvent, which makes the list screen reload; path, price, startTime and endTime carry
 * state between the picker, the checkbox handler, check and submit.
 */
package com.eltetix.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.net.bean.VideoConfig;
import com.example.net.net.HttpManager;
import com.example.net.net.HttpObserver;
import com.example.net.net.SchedulersUtils;
import com.example.net.util.MyToast;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.databinding.ActivityVideoSettingBinding;
import com.eltetix.event.VideoSettingEvent;
import com.eltetix.ui.BaseActivity2;
import com.eltetix.ui.dialog.TimeRangeDialog;
import com.eltetix.util.MyGlideEngin;
import com.eltetix.util.ToastUtils;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class VideoSettingActivity extends BaseActivity2<ActivityVideoSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Hours as text; check reads them from the labels, submit overwrites them with "0" for all
     * day, and onCheckedChanged clears them when custom hours are off.
     */
    private String startTime, endTime;
    private int is_ask;
    private static final int REQUEST_CODE_CHOOSE = 100;
    /**
     * path is the local file of the picked cover, null until a pick succeeds; price is read from
     * the input in check.
     */
    private String path, price;

    public static void start(Context mContext, int is_ask) {
        Intent intent = new Intent(mContext, VideoSettingActivity.class);
        intent.putExtra("is_ask", is_ask);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra gives -1, so the screen falls back to application mode.
        is_ask = getIntent().getIntExtra("is_ask", -1);
        bind.ivBack.setOnClickListener(this);
        bind.ivCover.setOnClickListener(this);
        bind.btnSave.setOnClickListener(this);
        bind.tvStart.setOnClickListener(this);
        bind.tvEnd.setOnClickListener(this);
        bind.cbAll.setOnCheckedChangeListener(this);
        bind.cbOther.setOnCheckedChangeListener(this);

        if (is_ask == -1) { //未申请
            bind.switchDisturb.setVisibility(View.GONE);
            bind.tvDisturb.setVisibility(View.GONE);
            bind.tvTip.setVisibility(View.VISIBLE);
            bind.tvTitle.setText("申请入驻");
            bind.btnSave.setText("提交申请");
        }
    }

    @Override
    public void initData() {
        // The config is mapped back into the form; in application mode the hidden switch is still
        // set.
        HttpManager.getInstance().getVideoSetting(MyApplication.getUserId_2())
                .compose(SchedulersUtils.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpObserver<VideoConfig>() {
                    @Override
                    protected void onSuccess(VideoConfig result) {
                        if (result != null) {
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.default_avator_list);
                            options.error(R.drawable.default_avator_list);
                            Glide.with(mContext).load(result.getUser_cover()).apply(options).into(bind.ivCover);
                            bind.etPrice.setText(result.getCall_charge() + "");
                            boolean isOpen = result.getIs_call() == 1;
                            bind.switchDisturb.setChecked(isOpen);
                            int btime = result.getBtime();
                            int etime = result.getEtime();
                            // btime and etime both 0 mean all day, the same pair submit sends when
                            // the all-day box is checked.
                            if (btime == 0 && etime == 0) { //全天
                                bind.cbAll.setChecked(true);
                                bind.cbOther.setChecked(false);
                            } else {
                                bind.cbAll.setChecked(false);
                                bind.cbOther.setChecked(true);
                                bind.tvStart.setText("" + btime);
                                bind.tvEnd.setText("" + etime);
                            }
                        }
                    }
                });
    }


    @Override
    public void onCheckedChanged(CompoundButton cbView, boolean isCheck) {
        // isPressed limits this to a user tap, so calls to setChecked from code such as initData
        // skip it; the pressed box is rechecked after both are cleared, so it ends up the only
        // checked one.
        if (cbView.isPressed() && isCheck) { //按钮按下才操作
            bind.cbAll.setChecked(false);
            bind.cbOther.setChecked(false);
            cbView.setChecked(true);
        }
        // Whenever custom hours are off, the labels and stored times are cleared, so no stale
        // range is sent with all day or read back by check.
        if (!bind.cbOther.isChecked()) { //非自定义，初始化时间
            bind.tvStart.setText("");
            bind.tvEnd.setText("");
            startTime = null;
            endTime = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                check();
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                // Both labels open the same dialog, and a valid pick fills both ends at once.
                TimeRangeDialog timeRangeDialog = new TimeRangeDialog(mContext);
                timeRangeDialog.show();
                timeRangeDialog.setOnTimeSelector(new TimeRangeDialog.OnTimeSelector() {
                    @Override
                    public void onTimeSelect(String openTime, String closeTime) {
                        // Times are compared as integers; an equal start and end is accepted, and
                        // a start after the end keeps the old labels.
                        boolean isLarge = Integer.valueOf(openTime) > Integer.valueOf(closeTime);
                        if (isLarge) {
                            ToastUtils.showMessageShort("开始时间不能晚于结束时间");
                            return;
                        }
                        bind.tvStart.setText(openTime);
                        bind.tvEnd.setText(closeTime);
                    }
                });
                break;
            case R.id.iv_cover:
                pickVideo();
                break;
        }
    }

    private void pickVideo() {
        // The picker allows one item, either an image or a video.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        Set<MimeType> myset = new HashSet<MimeType>();
                        myset.addAll(MimeType.ofImage());
                        myset.addAll(MimeType.ofVideo());
                        return myset;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        if (item.isVideo()) {
                            // Item duration is in milliseconds and the division truncates, so
                            // 15999 ms becomes 15 and is allowed while 16000 ms becomes 16 and is
                            // refused.
                            long duration = item.duration / 1000; //秒
                            if (duration > 15) {
                                return new IncapableCause("请选择15s以内视频");
                            }
                        }
                        return null;
                    }
                })
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngin())

                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this picker request is handled; since at most one item can
        // be picked, the first path is the choice.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<String> result = Matisse.obtainPathResult(data);
            // Kept in path so check and submit upload this file; Glide shows it in place of the
            // old cover.
            path = result.get(0);
            //展示
            Glide.with(mContext)
                    .load(path)
                    .into(bind.ivCover);
        }
    }

    /**
     * 提交校验
     */
    private void check() {
        // The price must be non-empty but is not parsed as a number here; the server receives the
        // trimmed text.
        price = bind.etPrice.getText().toString().trim();
        // A new cover is required only in application mode; when editing, the server's cover is
        // kept unless a new one is picked.
        if (is_ask == -1 && TextUtils.isEmpty(path)) {
            MyToast.warn("请选择接单封面");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            MyToast.warn("请设置接单价格");
            return;
        }

        if (!bind.cbOther.isChecked() && !bind.cbAll.isChecked()) {
            MyToast.warn("请选择接单时间段");
            return;
        }
        startTime = bind.tvStart.getText().toString().trim();
        endTime = bind.tvEnd.getText().toString().trim();

        // Custom hours need both ends; all day needs none, since submit sends "0" for both.
        if (bind.cbOther.isChecked() && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
            MyToast.warn("请选择接单时间段");
            return;
        }
        //图片先在io线程压缩
        if (!TextUtils.isEmpty(path) && isImageFile(path)) {
            // The compression is bound to the activity lifecycle, so submit does not run after the
            // screen is gone.
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String s) throws Throwable {
                            // Luban compresses the file at path and returns a list, from which the
                            // first file is sent.
                            return Luban.with(mContext).load(path).get().get(0);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Throwable {
                            submit(file);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // A failed compression shows a warning and nothing is submitted.
                            MyToast.warn("图片处理失败");
                        }
                    });
        } else {
            //视频或没有文件
            submit(TextUtils.isEmpty(path) ? null : new File(path));
        }
    }

    private void submit(File file) {
        Map<String, Object> map = new HashMap<>();
        String myId = MyApplication.getUserId_2();
        map.put("uid", myId);
        // All values go in as text: uid, call_charge, btime and etime.
        map.put("call_charge", price);
        // All day overrides any times with "0" and "0", the pair initData reads back as all day.
        if (bind.cbAll.isChecked()) { //全天
            startTime = "0";
            endTime = "0";
        }
        map.put("btime", startTime);
        map.put("etime", endTime);
        showLoading();
        // Application mode sends only uid, price and hours with videoApply and closes without
        // posting an event.
        if (is_ask == -1) { //未申请
            HttpManager.getInstance().videoApply(map, file)
                    .compose(SchedulersUtils.applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HttpObserver<VideoConfig>() {
                        @Override
                        protected void onSuccess(VideoConfig result) {
                            MyToast.success("提交申请成功");
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            closeLoading();
                        }
                    });
        } else { //已经申请，修改接单配置
            // is_call is sent only when editing: 1 when the switch is on, 0 when off.
            map.put("is_call", bind.switchDisturb.isChecked() ? 1 : 0);
            HttpManager.getInstance().videoSetting(map, file)
                    .compose(SchedulersUtils.applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HttpObserver<VideoConfig>() {
                        @Override
                        protected void onSuccess(VideoConfig result) {
                            MyToast.success("修改成功");
                            // The event makes VideoListActivity reload its list before this screen
                            // closes.
                            EventBus.getDefault().post(new VideoSettingEvent());
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            closeLoading();
                        }
                    });

        }
    }

    /**
     * Tells image files from others by decoding only their bounds, without loading pixels into
     * memory.
     */
    public static boolean isImageFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解码图片的边界信息
        BitmapFactory.decodeFile(filePath, options);
        // When the file cannot be decoded as a bitmap, such as a video, outWidth is -1 and the
        // result is false.
        return options.outWidth != -1;
    }

}
