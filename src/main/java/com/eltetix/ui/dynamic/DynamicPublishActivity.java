/*
 * Final step of posting a dynamic: shows the chosen images in a banner with the text, lets the
 * user attach either a recorded voice clip or a background track, then compresses the images and
 * uploads everything. setChoise() writes the audio choice to static fields on SendDynamicActivity,
 * and initData() reads them back, so the choice is restored when this screen is opened again.
 * publish() shows a loading dialog, compressImg() shrinks the images off the main thread, and
 * uploadDynamic() sends them. On success, a DynamicRefreshEvent is posted and the activity
 * finishes with RESULT_OK.
 */
package com.eltetix.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.DynamicRefreshEvent;
import com.example.net.bean.MusicType;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.PublishDynamicAdapter;
import com.eltetix.ui.BaseActivity;
import com.eltetix.ui.discover.RecordActivity;
import com.eltetix.ui.setting.SendDynamicActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.Utils;
import com.eltetix.util.XClickUtil;
import com.eltetix.widget.AudioPlayView;
import com.eltetix.widget.LoadingDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.DepthPageTransformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class DynamicPublishActivity extends BaseActivity implements MusicDialog.BgmSelectListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.play_view)
    AudioPlayView playView;
    private String content;
    private int type;
    /**
     * Image paths from the Intent; shown in the banner and compressed on publish.
     */
    private List<String> list;
    private LoadingDialog loadingDialog;
    /**
     * RECORD and CHOISE are the two values voiceType takes once audio is chosen; 0 means no audio
     * has been chosen.
     */
    private static final int RECORD = 1;
    private static final int CHOISE = 2;
    private int voiceType;//1语音动态  2选择背景音乐
    /**
     * Local path of the recording or URL of the chosen track; sent with the upload.
     */
    private String path;

    public static void start(Context context, ArrayList<String> pickImgList, String content, int type) {
        Intent intent = new Intent(context, DynamicPublishActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("type",type);
        intent.putStringArrayListExtra("img", pickImgList);
        context.startActivity(intent);
    }
    @Override
    protected void initUI() {
        content = getIntent().getStringExtra("content");
        type = getIntent().getIntExtra("type",0);
        list = getIntent().getStringArrayListExtra("img");
        tvContent.setText(content);
        PublishDynamicAdapter mAdapter = new PublishDynamicAdapter(list);
        banner.setAdapter(mAdapter);
        //设置banner样式
        banner.setOrientation(Banner.HORIZONTAL);
        //设置指示器
        banner.setIndicator(new CircleIndicator(mContext));
        //设置内置切换动画
        banner.setPageTransformer(new DepthPageTransformer());
        //设置轮播时间
        banner.setLoopTime(3000);
    }

    @Override
    protected void initData() {
        // A non-empty stored path means audio was picked earlier, so the player, path and type are
        // restored from the static fields.
        if (!TextUtils.isEmpty(SendDynamicActivity.voicePath)){
            playView.setVisibility(View.VISIBLE);
            path = SendDynamicActivity.voicePath;
            String voiceName = SendDynamicActivity.voiceName;
            voiceType = SendDynamicActivity.voiceType;
            playView.setAudioUrl(path,voiceName);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dynamic_publish;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @OnClick({R.id.iv_choice, R.id.iv_record, R.id.tv_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choice://选择音乐
                // Shows a warning toast when the other kind of audio is already chosen; the dialog
                // still opens, and a new pick overwrites path and voiceType in onSelect().
                if (voiceType != 0 && voiceType != CHOISE) {
                    ToastUtils.showLongToast(mContext, "录音和背景音只能选择其中一种");
                }
                MusicDialog dialog = new MusicDialog(mContext);
                dialog.show();
                // The listener is set after show(); selections arrive in onSelect().
                dialog.setSelectListener(this);
                break;
            case R.id.iv_record://录制音频
                //只能录制音频或选择音频其中一种。
                if (voiceType != 0 && voiceType != RECORD) {
                    ToastUtils.showLongToast(mContext, "录音和背景音只能选择其中一种");
                }
                recordAudio();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_publish:
                // Ignores rapid repeat taps so the post is not uploaded twice.
                if (XClickUtil.isFastDoubleClick(view)) return;
                publish();
                break;
        }
    }

    private void publish() {
        // The dialog stays open until compression fails or the upload request finishes.
        loadingDialog = new LoadingDialog(mContext, "正在发送...");
        loadingDialog.show();
        compressImg();
    }

    private void compressImg() {
        Flowable.just(list).observeOn(Schedulers.io())
                .map(images -> {
                    // Luban compresses every image in the list on the io thread and leaves files
                    // under 100 KB as they are; the resulting files reach uploadDynamic() on the
                    // main thread.
                    return Luban.with(mContext).load(list).ignoreBy(100).get();
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(files -> {
            //开始上传
            uploadDynamic(files);
        }, (Throwable throwable) -> {
            loadingDialog.close();
            ToastUtils.showLongToast(mContext, "图片压错出错");
        });
    }

    private void recordAudio() {
        // Request code 100 is matched in onActivityResult().
        RecordActivity.startForResult(this, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The recorder returns the file path in the "data" extra.
                    path = data.getStringExtra("data");
                    //将语音播放出来
                    playView.setVisibility(View.VISIBLE);
                    playView.setAudioUrl(path,"语音动态");
                    // Recording switches the mode to RECORD and saves the choice for later
                    // screens.
                    voiceType = RECORD;
                    setChoise(path, "语音动态", voiceType);
                    break;
            }
        }
    }

    @Override
    public void onSelect(MusicType.BgmItem item) {
        //播放音频
        playView.setVisibility(View.VISIBLE);
        playView.setAudioUrl(item.getUrl(),item.getName());
        // For a background track, the path is the track's URL.
        path = item.getUrl();
        voiceType = CHOISE;
        setChoise(path,item.getName(), voiceType);
    }

    private void setChoise(String path,String name, int voiceType) {
        // These static fields are shared with SendDynamicActivity and read back in initData().
        SendDynamicActivity.voicePath = path;
        SendDynamicActivity.voiceName = name;
        SendDynamicActivity.voiceType = voiceType;
    }

    private void uploadDynamic(List<File> images) {
        String sendContent = content;
        // Content is converted only when present; empty or null content is sent unchanged.
        if (!TextUtils.isEmpty(content)) {
            sendContent = Utils.stringToUtf8(content);
        }
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().sendDyanmic(userId, sendContent, type, images,voiceType,path).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                // Tells subscribers, such as the dynamic list screens, to reload.
                EventBus.getDefault().post(new DynamicRefreshEvent());
                ToastUtils.showShortToast(mContext, "发送成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog once the request finishes.
                loadingDialog.close();
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops preview playback when the screen leaves the foreground.
        AudioPlayManager.getInstance().stop();
    }
}
