/*
 * Shows the signed-in user's profile page: signature, voice intro length, withdrawable income, and
 * rows that open other screens. initUI hides rows that the OpenConfig switches turn off, and
 * initData fetches UserInfo, which setInfo stores in userInfo and writes into the views. Taps pass
 * a fast-repeat check, then viewClick dispatches them; the voice, signature and bind-code actions
 * wait until userInfo has loaded. Child screens opened for a result report back through
 * onActivityResult, which either reloads the profile or uploads a recorded voice file whose
 * accepted upload reloads it again.
 */
package com.eltetix.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.BaseModel;
import com.example.net.bean.OpenConfig;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.presenter.EditUserInfoPresenter;
import com.eltetix.ui.BaseFragment;
import com.eltetix.ui.discover.RecordActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.CommonUtil;
import com.eltetix.util.XClickUtil;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's callback view: onSuccess shows the same toast and reload as a voice
 * upload, while onFail does nothing.
 */
public class NoramlSettingFragment extends BaseFragment implements EditUserInfoPresenter.CallbackView {

    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_mySing)
    TextView tvMySing;
    @BindView(R.id.tv_editSign)
    TextView tvEditSign;
    @BindView(R.id.tv_incom)
    TextView tvIncom;
    @BindView(R.id.rel_wall)
    RelativeLayout relWall;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.tv_callprice)
    TextView tvCallprice;
    @BindView(R.id.rel_call)
    RelativeLayout relCall;
    @BindView(R.id.rel_setting)
    RelativeLayout relSetting;
    @BindView(R.id.rel_bindcode)
    RelativeLayout relBindcode;

    public static NoramlSettingFragment newInstance() {
        return new NoramlSettingFragment();
    }

    /**
     * Created in initUI with this fragment as its callback view.
     */
    private EditUserInfoPresenter presenter;
    /**
     * Null until the first getUserInfo success; the voice, signature and bind-code taps check it
     * and do nothing while it is null.
     */
    private UserInfo userInfo;

    @Override
    protected void initUI() {
        presenter = new EditUserInfoPresenter(this);
        // Each flag that is on hides its row; nothing here shows a row again, so a hidden row
        // stays hidden for the life of the fragment.
        OpenConfig config = MyApplication.getOpenConfig();
        if (config.offRecharge()) {
            relWall.setVisibility(View.GONE);
        }
        if (config.off_profit()) {
            relShare.setVisibility(View.GONE);
        }
        if (config.off_talk()) {
            relCall.setVisibility(View.GONE);
        }
        if (config.off_bind_code()) {
            relBindcode.setVisibility(View.GONE);
        }
        if (config.off_money()) {
            tvIncom.setVisibility(View.GONE);
        }
    }

    /**
     * Public way for a host to reload the profile; it runs the same request as initData.
     */
    public void refresh() {
        initData();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_noraml_setting;
    }

    @Override
    protected void initData() {
        String userid = MyApplication.getUserId_2();
        // Only the success path is handled here; setInfo then replaces userInfo and refreshes the
        // views.
        HttpManager.getInstance().getUserInfo(userid).enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo data) {
                setInfo(data);
            }
        });

    }

    @OnClick({R.id.ll_voice, R.id.tv_record, R.id.tv_editSign, R.id.rel_wall, R.id.rel_share, R.id.rel_call, R.id.rel_setting, R.id.rel_bindcode, R.id.rel_apply})
    public void onViewClicked(View view) {
        // Taps that XClickUtil reports as a fast repeat are dropped before dispatch, on top of the
        // debouncing listener the binding installs.
        if (XClickUtil.isFastDoubleClick(view)) {
            return;
        }
        viewClick(view);
    }

    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_voice:///播放音频
                if (userInfo != null)
                    playVoice();
                break;
            case R.id.tv_record://录音
                recordVoice();
                break;
            case R.id.tv_editSign:///编辑个性签名
                if (userInfo != null) {
                    // Request code 103 makes onActivityResult reload the profile when the
                    // signature screen returns RESULT_OK.
                    ChangeSignActivity.start(mContext, this, 103, userInfo.getSignature());
                }
                break;
            case R.id.rel_wall:///我的微钻

                MyWallActivity.start(mContext);
                break;
            case R.id.rel_share://我的收益
                GetCodeActivity.start(mContext);
                break;
            case R.id.rel_call:
                ApplyStatusActivity.star(mContext);
                break;
            case R.id.rel_setting:///设置
                NormalSettingAct.start(mContext);
                break;
            case R.id.rel_bindcode:
                if (userInfo != null) {
                    // A bind code of 0 opens the binding screen; any other value only shows a
                    // toast.
                    if (userInfo.getBind_code() == 0)
                        BindCodeActivity.start(mContext);
                    else
                        ToastUtils.showShortToast(mContext, "你已绑过推广码");
                }
                break;
            case R.id.rel_apply:
                ApplyInfoActivity.start(mContext);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act: 103 and 104 reload the profile, and 500 takes the recorded
        // file path from the "data" extra and uploads it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 103) {
                initData();
            } else if (requestCode == 104) {
                initData();
            } else if (requestCode == 500) {
                String path = data.getStringExtra("data");
                updateVoice(path);
            }
        }
    }

    private void setInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is switched
        // back on right after each underline.
        tvRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRecord.getPaint().setAntiAlias(true);
        tvEditSign.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvEditSign.getPaint().setAntiAlias(true);


        // A null or empty signature shows the fixed placeholder text instead.
        if (TextUtils.isEmpty(userInfo.getSignature())) {
            tvMySing.setText("没有个性签名，不代表我没有性格噢");
        } else {
            tvMySing.setText(userInfo.getSignature());
        }
        // With no audio path the duration is not recomputed, and tvDuration keeps whatever text it
        // had.
        if (!TextUtils.isEmpty(userInfo.getAudio())) {
            getVoiceLength(tvDuration, userInfo.getAudio());
        }
        // A surplus of zero leaves tvIncom with its previous text.
        if (userInfo.getSurplus() != 0) {
            tvIncom.setText("可提现收益￥" + userInfo.getSurplus());
        }
    }

    /**
     * Plays the stored audio path and swaps the icon as playback starts and stops.
     */
    private void playVoice() {
        AudioPlayManager.getInstance().play(userInfo.getAudio(), new AudioPlayManager.SimplePlayCallback() {
            @Override
            public void onStopPlay() {
                // unbind sets ivAudio to null, and playback can end after the view is gone, so the
                // icon is only changed while the field is set.
                if (ivAudio != null)
                    ivAudio.setImageResource(R.drawable.icon_voice_stop);
            }

            @Override
            public void onStarPlay() {
                if (ivAudio != null)
                    ivAudio.setImageResource(R.drawable.icon_voice_play);
            }
        });
    }

    private void recordVoice() {
        // Request code 500 routes the recorded path back to updateVoice through onActivityResult.
        RecordActivity.startForResult(mContext, this, 500);
    }

    /**
     * An empty or null path is ignored; otherwise the file is uploaded for the current user id.
     */
    public void updateVoice(String path) {
        if (!TextUtils.isEmpty(path)) {
            String userid = MyApplication.getUserId_2();
            // Only a reply that the server accepted shows the toast and reloads. Error statuses,
            // refusals and network failures are silent.
            HttpManager.getInstance().upLoadVoice(userid, new File(path)).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        ToastUtils.showShortToast(mContext, "更新成功");
                        initData();
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShortToast(mContext, "更新成功");
        initData();
    }

    @Override
    public void onFail(String msg) {

    }


    /**
     * 异步加载 长度
     */
    private void getVoiceLength(TextView tvLength, String path) {
        // The tag records the newest path asked for, so a slower task for an older path can't
        // overwrite the label when setInfo runs again first.
        tvLength.setTag(path);
        AsyncTask<String, Integer, Pair<Double, String>> task = new AsyncTask<String, Integer, Pair<Double, String>>() {

            @Override
            protected Pair<Double, String> doInBackground(String... strings) {
                String path1 = strings[0];
                // The duration is read on a background thread and divided by 1000.0; for example
                // 3600 becomes 3.6.
                double length = CommonUtil.getRingDuring(path1) / 1000.0;

                return new Pair<>(length, path1);
            }

            @Override
            protected void onPostExecute(Pair<Double, String> doubleStringPair) {
                super.onPostExecute(doubleStringPair);
                if (tvLength != null) {
                    Double pLength = doubleStringPair.first;
                    String pPath = doubleStringPair.second;
                    String dPath = (String) tvLength.getTag();
                    // Only the result whose path still matches the tag updates the label.
                    if (dPath.equals(pPath)) {
                        // The value is rounded to whole units, so 3.6 prints as "4s" and 3.4 as
                        // "3s".
                        tvLength.setText(String.format("%.0fs", pLength));
                    }
                }
            }
        };
        task.execute(path);
    }


}
