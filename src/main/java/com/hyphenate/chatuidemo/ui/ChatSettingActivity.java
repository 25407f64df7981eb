/*
 * Chat settings screen for one peer, whose id arrives in the "userId" intent extra. onCreate shows
 * the peer's avatar and nickname, then fetches the peer's profile for the signed-in user. The
 * fetched profile is kept in mAnchorBean and drives the follow label. Taps go through onClick:
 * back finishes, info opens another screen by intent action, report opens ReportDialog and posts
 * the chosen code, and follow toggles the follow state. Each successful follow or unfollow
 * refetches the profile so that the label and mAnchorBean match the server.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.net.bean.AnchorBean;
import com.example.net.bean.BaseModel;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.hyphenate.chat.EMClient;
import com.example.chatmodel.ui.dialog.ReportDialog;
import com.hyphenate.chatuidemo.R;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSettingActivity extends Activity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvTitle;
    RoundedImageView ivAvatar;
    TextView tvName;
    RelativeLayout relInfo;
    RelativeLayout relJubao;
    RelativeLayout relFollow;
    private TextView tvFollow;
    private String userId;
    /**
     * Null until the first profile fetch succeeds, then replaced on every later successful fetch.
     */
    private AnchorBean mAnchorBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting_);
        findView();
        // getStringExtra returns null when the extra is absent; the value is used as a string id
        // and later parsed as an int.
        userId = getIntent().getStringExtra("userId");
        EaseUserUtils.setUserAvatar(this, userId, ivAvatar);
        EaseUserUtils.setUserNick(userId, tvName);
        loadAnchorInfoData();
    }

    private void findView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivAvatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFollow = (TextView) findViewById(R.id.tv_follow);
        relInfo = (RelativeLayout) findViewById(R.id.rel_info);
        relJubao = (RelativeLayout) findViewById(R.id.rel_jubao);
        relFollow = (RelativeLayout) findViewById(R.id.rel_follow);

        ivBack.setOnClickListener(this);
        relInfo.setOnClickListener(this);
        relFollow.setOnClickListener(this);
        relJubao.setOnClickListener(this);

        tvTitle.setText("聊天详情");

    }

    /**
     * 获取主播信息
     */
    private void loadAnchorInfoData() {
        String currentUser = EMClient.getInstance().getCurrentUser();
        // Both user ids are sent. A successful result goes to initHeadView, while a failure leaves
        // mAnchorBean and the label as they were.
        HttpManager.getInstance().getAnchorInfo(currentUser, userId).enqueue(new HttpCallback<AnchorBean>() {
            @Override
            public void onSuccess(AnchorBean data) {
                initHeadView(data);
            }

            @Override
            public boolean onFailToast(String error) {
                return true;
            }
        });
    }

    private void initHeadView(AnchorBean data) {
        mAnchorBean = data;
        // An is_see value of 1 selects the first label and any other value, 0 included, selects
        // the second; follow() uses the same test to choose between cancelFollow and doFollow.
        if (mAnchorBean.getIs_see() == 1) {
            tvFollow.setText("已关注");
        } else {
            tvFollow.setText("关注");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.rel_info) {
            Intent intent = new Intent();
            intent.putExtra("anchorId", userId);
            // Implicit intent: the target screen is resolved by its action and receives the peer
            // id under "anchorId".
            intent.setAction("com.eltetix.anchor.info");
            startActivity(intent);

        } else if (i == R.id.rel_jubao) {
            reportDialog();

        } else if (i == R.id.rel_follow) {
            // Taps are ignored until a profile has loaded, since follow() reads mAnchorBean.
            if (mAnchorBean != null) {
                follow();
            }

        }
    }

    private void reportDialog() {
        // A new dialog is created per tap; the listener is attached right after show(), which is
        // still before any item can be tapped.
        ReportDialog reportDialog = new ReportDialog(this);
        reportDialog.show();
        reportDialog.setOnItemClickListener(new ReportDialog.OnItemClickListener() {

            @Override
            public void OnItemClick(int pos) {
                report(pos);
            }
        });
    }

    /**
     * reason is the 0 to 5 code taken from ReportDialog's label map.
     */
    private void report(int reason) {
        String currentUser = EMClient.getInstance().getCurrentUser();
        HttpManager.getInstance().report(currentUser, userId, reason).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                Toast.makeText(ChatSettingActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Toast.makeText(ChatSettingActivity.this, "举报失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void follow() {
        String currentUser = EMClient.getInstance().getCurrentUser();
        if (mAnchorBean.getIs_see() == 1) {
            // userId must be a decimal integer string here, since Integer.valueOf throws
            // NumberFormatException otherwise; for example "42" is passed as 42.
            cancelFollow(currentUser, Integer.valueOf(userId));
        } else {
            doFollow(currentUser, Integer.valueOf(userId));
        }
    }

    /**
     * The int parameter shadows the userId field inside this method.
     */
    private void doFollow(String currentUser, int userId) {

        HttpManager.getInstance().follow(currentUser, userId).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                Toast.makeText(ChatSettingActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                // Refetching replaces mAnchorBean, so once the server reports is_see as 1, the
                // next follow tap goes to cancelFollow.
                loadAnchorInfoData();
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Toast.makeText(ChatSettingActivity.this, "关注失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void cancelFollow(String currentUser, int userId) {

        HttpManager.getInstance().cancelFollow(currentUser, userId).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                Toast.makeText(ChatSettingActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                // Reloads the profile so the label and the next toggle reflect the new state.
                loadAnchorInfoData();
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Toast.makeText(ChatSettingActivity.this, "取消关注失败", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
