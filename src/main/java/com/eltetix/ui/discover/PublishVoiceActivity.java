/*
 * Shows the user's own voice clip, lets them record, upload, play or delete it, and lists the
 * likes they received in two tabs. initUI registers for EventBus events and wires the radio group
 * to a two-page ViewPager. initData fetches the user's voice data, and updateUI stores it in
 * voiceBean and sets the visible layout. An upload, a delete and a successful payment all call
 * initData again to refresh the screen. Playback first downloads the clip to
 * FileUtils.getMyVoicePath and plays it from there; onPause stops any playback.
 */
package com.eltetix.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.PayStatusEvent;
import com.example.net.bean.ReceivedVoice;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.event.SexFileterEvent;
import com.eltetix.presenter.ShareHelper;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.FileUtils;
import com.eltetix.util.ToastUtils;
import com.eltetix.util.XClickUtil;
import com.eltetix.widget.SexFileterPop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发布语音界面
 */
public class PublishVoiceActivity extends BaseActivity {

    @BindView(R.id.rel_record_layout)
    RelativeLayout relRecordLayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.ll_play_layout)
    LinearLayout llPlayLayout;
    @BindView(R.id.heart)
    ImageView heart;
    @BindView(R.id.tv_likenum)
    TextView tvLikenum;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.ll_vcard_limit)
    LinearLayout llVcardLimit;
    @BindView(R.id.tv_vcard)
    TextView tvVcard;
    @BindView(R.id.rel_vcard)
    RelativeLayout relVcard;
    @BindView(R.id.ll_card)
    RelativeLayout llCard;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.free_share)
    TextView freeShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_matched)
    RadioButton rbMatched;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Both fragments are created in initUI and returned by the pager adapter; the radio listener
     * reads their title counts to build the header text.
     */
    private SuperLikeFragment superLikeFragment;
    private MatchSuccessFragment matchSuccessFragment;
    /**
     * page and size are passed to getMatchVoiceList and are not reassigned in this class, so every
     * fetch asks for page 0 with 10 items.
     */
    private int page=0;
    private int size=10;
    /**
     * Holds the latest reply stored by updateUI and stays null until the first list reply arrives.
     * The card click, the filter popup, the download and the filter callback all read it.
     */
    public ReceivedVoice voiceBean;
    /**
     * Set in initData, then reused by the upload, filter and delete requests.
     */
    private String userId;//用户id

    public static void start(Context mContext){
        Intent intent=new Intent(mContext,PublishVoiceActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_publish_voice;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initUI() {
        // Paired with unregister in onDestroy; payResult receives PayStatusEvent only while this
        // registration is active.
        EventBus.getDefault().register(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Moves the pager to the chosen page and rewrites the header with that fragment's
                // count. For example, a matched count of 4 gives the matched label followed by 4.
                // The listener reads fragments that are assigned further down in initUI.
                switch (checkedId){
                    case R.id.rb_all://超级喜欢
                        viewpager.setCurrentItem(0);
                        int titleNum = superLikeFragment.getTitleNum();
                        tvReceived.setText(String.format("我收到的超级喜欢 %d",titleNum));
                        break;
                    case R.id.rb_matched://匹配成功
                        viewpager.setCurrentItem(1);
                        int titleNum2 = matchSuccessFragment.getTitleNum();
                        tvReceived.setText(String.format("匹配成功 %d",titleNum2));

                        break;
                }
            }
        });


        // The adapter has exactly two positions: index 0 returns the super-like fragment and any
        // other index returns the match fragment.
        superLikeFragment = SuperLikeFragment.newInstance();
        matchSuccessFragment = MatchSuccessFragment.newInstance();
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                if(i == 0) return superLikeFragment;
                else return matchSuccessFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes the title field declared below, whose two entries match getCount.
                return title[position];
            }

            @Override
            public int getCount() {
                return 2;
            }
        });


    }

    String[] title = {"超级喜欢", "匹配成功"};

    @Override
    protected void initData() {
        // Also rerun after an upload, a delete and a successful payment, so the screen re-reads
        // the server state each time.
        userId = MyApplication.getUserId_2();

       // On failure nothing is changed, and the screen keeps whatever updateUI last set.
       HttpManager.getInstance()
                .getMatchVoiceList(userId,page,size)
                .enqueue(new HttpCallback<ReceivedVoice>(this) {
                    @Override
                    public void onSuccess(ReceivedVoice receivedVoice) {
                        updateUI(receivedVoice);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    /**
     * One handler serves all nine clickable ids. Fast repeat clicks reported by XClickUtil return
     * before the switch runs.
     */
    @OnClick({R.id.rel_record_layout, R.id.iv_delete, R.id.iv_play, R.id.ll_card, R.id.rel_vcard,R.id.iv_filter,R.id.iv_back,R.id.free_share,R.id.iv_record})
    public void onViewClicked(View view) {
        if(XClickUtil.isFastDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.free_share:
                ShareHelper.showShareQQ(this);
                break;
            case R.id.iv_filter:
                showPop();
                break;
            case R.id.rel_record_layout:
                // Request code 100 is the value onActivityResult checks before uploading.
                RecordActivity.startForResult(this, 100);
                break;
            case R.id.iv_delete:
                showDeleteDialog();
                break;
            case R.id.iv_record:
                // Stops any clip that is still playing before recording again.
                AudioPlayManager.getInstance().stop();
                RecordActivity.startForResult(this, 100);
                break;
            case R.id.iv_play:
                downloadVoice();
                break;
            case R.id.rel_vcard:
                CardShopActivity.start(mContext);
                break;
            case R.id.ll_card:
                // Opens the match list only when loaded data reports is_v true. Otherwise,
                // including before any data has arrived (voiceBean null), it opens the card shop.
                if(voiceBean!=null&&voiceBean.isIs_v()){
                    MatchListActivity.start(mContext);
                }else{
                    CardShopActivity.start(mContext);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 is handled: the path in the "data" extra is uploaded,
        // then the file at the path downloadVoice writes to is removed. The deletion runs as soon
        // as the upload is queued, not after it finishes.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String voicePath = data.getStringExtra("data");
            sendMyVoice(voicePath);
            String myVoicePath = FileUtils.getMyVoicePath(mContext);
            //delete myVoice file
            File file=new File(myVoicePath);
            if(file.exists()){
                file.delete();
            }
        }
    }

    /**
     * A successful upload reloads the data, so updateUI switches from the record layout to the
     * play layout; a failure is ignored.
     */
    private void sendMyVoice(String voicePath) {
        File file=new File(voicePath);
       HttpManager.getInstance()
                .sendMyVoice(userId,file)
                .enqueue(new HttpCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        initData();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * The popup is anchored under the filter icon and sends the chosen type to setMatchFilter.
     * When data has loaded, it also pre-checks the type currently stored in voiceBean.
     */
    private void showPop() {
        SexFileterPop pop = new SexFileterPop(mContext);
        pop.showAsDropDown(ivFilter);
        pop.setOnMenuClickListener(new SexFileterPop.MenuClickListener() {
            @Override
            public void onFilter(int type) {
                setMatchFilter(type);
            }
        });
        //设置勾选
        if(voiceBean!=null)
        pop.setCheckItem(voiceBean.getCheck());
    }

    /**
     * 设置过滤条件  男，女，全部
     * @param type
     */
    private void setMatchFilter(int type) {
       // The local check value changes and SexFileterEvent is posted only after the server accepts
       // the filter. On failure, neither the stored value nor any subscriber is touched.
       HttpManager.getInstance()
                .setMatchFilter(userId,type)
                .enqueue(new HttpCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // Runs only after the server accepts the filter. voiceBean may still be
                        // null here if no list reply has arrived yet.
                        if(voiceBean!=null)
                        voiceBean.setCheck(type);
                        // Posted even when voiceBean is null, so subscribers still hear about an
                        // accepted filter.
                        EventBus.getDefault().post(new SexFileterEvent());
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 更新UI
     * @param receivedVoice
     */
    private void updateUI(ReceivedVoice receivedVoice) {
        // The header always shows the super-like sum, whichever tab is selected. An empty or null
        // voice URL shows the record layout; otherwise the play layout is shown. When is_v is
        // false the card views are left as they are, because only the true case sets them.
        voiceBean = receivedVoice;
        int lovesum = receivedVoice.getLovesum();
        tvLikenum.setText(lovesum+"人喜欢我的声音");
        tvReceived.setText(String.format("我收到的超级喜欢 %d",receivedVoice.getSum()));
        if (TextUtils.isEmpty(receivedVoice.getVoice())) {//无语音
            relRecordLayout.setVisibility(View.VISIBLE);
            llPlayLayout.setVisibility(View.GONE);
        }else{//有语音
            relRecordLayout.setVisibility(View.GONE);
            llPlayLayout.setVisibility(View.VISIBLE);
        }
        if (receivedVoice.isIs_v()) {//是vip
            llVcardLimit.setVisibility(View.VISIBLE);
            tvLimitTime.setText(receivedVoice.getV_time());
            tvVcard.setText("续费");
            tvVcard.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
    /**
     * 删除弹窗
     */
    private void showDeleteDialog() {
        // Confirming the dialog starts the delete request; dismissing it does nothing.
        TipDialog dialog=new TipDialog(mContext,"确定删除该条语音吗?",true);
        dialog.show();
        dialog.setListener(new TipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                //删除请求
                deleteVoice();
            }
        });

    }

    /**
     * 删除语音
     */
    private void deleteVoice() {
      // Only onSuccess is overridden, so a failure is left to HttpCallback's own handling; a
      // success reloads the data to show the record layout.
      HttpManager.getInstance()
                .deleteVoice(userId)
                .enqueue(new HttpCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        initData();
                    }
                });

    }

    /**
     * 下载语音
     */
    private void downloadVoice(){
        // Without loaded data or a voice URL, a toast is shown and no download starts.
        if(voiceBean==null||TextUtils.isEmpty(voiceBean.getVoice())){
            ToastUtils.showMessageShort("暂无语音信息");
            return;
        }
        // Each tap sets up the downloader and downloads the clip again to the fixed voice path.
        // Playback starts from the listener's completed callback using the task's target path.
        FileDownloader.setup(mContext);
        FileDownloader.getImpl().create(voiceBean.getVoice())
                .setPath(FileUtils.getMyVoicePath(mContext))
                .setListener(new FileDownloadSampleListener(){
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        String targetFilePath = task.getTargetFilePath();
                        playVoice(targetFilePath);
                    }
                }).start();
    }

    /**
     * 播放语音
     * @param targetFilePath
     */
    private void playVoice(String targetFilePath) {
        // The callbacks swap the play and pause icons. The null checks matter because unbind sets
        // ivPlay to null, and playback callbacks can arrive after that.
        AudioPlayManager.getInstance().play(targetFilePath, new AudioPlayManager.SimplePlayCallback(){

            @Override
            public void onStopPlay() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.icon_me_voice);
                }
            }

            @Override
            public void onStarPlay() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.icon_my_voice_pause);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops playback, so audio never keeps playing behind another
        // screen.
        AudioPlayManager.getInstance().stop();
    }

    @Subscribe
    public void payResult(PayStatusEvent event){
        // A null event or an empty result is ignored. Only "success" reloads the data; "failed"
        // and "cancel" change nothing.
        if(event!=null&&!TextUtils.isEmpty(event.getPayResult())){
            switch (event.getPayResult()){
                case "success":
                    initData();
                    break;
                case "failed":
                    break;
                case "cancel":
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
