/*
 * Shows the settings screen for one chat partner, opened through start with the partner's id,
 * nickname and avatar URL as extras. onCreate binds the views, fills in the name and avatar from
 * those extras, then fetches the partner's details from the server. The returned bean sets the
 * follow button's label and decides whether a tap follows or unfollows. Follow and unfollow
 * requests refetch the details on success so the label tracks the server state, while the report
 * row opens a dialog whose chosen item id is posted as a report. All requests are asynchronous
 * Retrofit calls whose callbacks show toasts.
 */
package com.example.chatmodel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.chatmodel.R;
import com.example.chatmodel.ui.dialog.ReportDialog;
import com.example.net.PreferenceManager;
import com.example.net.bean.AnchorBean;
import com.example.net.bean.BaseModel;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSettingActivity extends Activity implements View .OnClickListener {
    ImageView ivBack;
    TextView tvTitle;
    RoundedImageView ivAvatar;
    TextView tvName;
    RelativeLayout relInfo;
    RelativeLayout relJubao;
    Button followBtn;
    private String targetId;
    private String nick;
    private String avatar;
    /**
     * Last details returned by the server; it stays null until the first fetch succeeds, and
     * follow taps are ignored until then.
     */
    private AnchorBean mAnchorBean;
    /**
     * Current user's id from preferences, sent with every request.
     */
    private String userId;

    /**
     * targetId is used both as a string for the info and report calls and parsed as an int for
     * follow calls.
     */
    public static void start(Context context, String targetId, String nickName, String avatar) {
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("nick", nickName);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findView looks up the views, and findView must run before
        // the name and avatar are written into them; userId must be read before loadAnchorInfoData
        // because the request sends it.
        setContentView(R.layout.activity_chat_setting_);
        findView();
        targetId = getIntent().getStringExtra("targetId");
        nick = getIntent().getStringExtra("nick");
        avatar = getIntent().getStringExtra("avatar");
        userId = PreferenceManager.getInstance().getUserId();
        tvName.setText(nick);
        Glide.with(this).load(avatar).into(ivAvatar);
        loadAnchorInfoData();

    }

    private void findView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivAvatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        relInfo = (RelativeLayout) findViewById(R.id.rel_info);
        relJubao = (RelativeLayout) findViewById(R.id.rel_jubao);
        // The generic findViewById infers Button here, so the view with this id must be a Button.
        followBtn = findViewById(R.id.rel_follow);

        ivBack.setOnClickListener(this);
        relInfo.setOnClickListener(this);
        followBtn.setOnClickListener(this);
        relJubao.setOnClickListener(this);


        tvTitle.setText("聊天详情");

    }

    private void loadAnchorInfoData() {
        // Runs asynchronously; only onSuccess is overridden, and a null bean leaves mAnchorBean
        // and the button label unchanged.
        HttpManager.getInstance().getAnchorInfo(userId, targetId).enqueue(new HttpCallback<AnchorBean>(this) {
            @Override
            public void onSuccess(AnchorBean data) {
                if (data != null) initHeadView(data);
            }
        });
    }

    private void initHeadView(AnchorBean data) {
        mAnchorBean = data;
        // is_see equal to 1 means already followed, so the button shows the followed label and the
        // next tap unfollows; any other value shows the follow label and the next tap follows.
        if (data.getIs_see() == 1) {
            followBtn.setText("已关注");
        } else {
            followBtn.setText("关注");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rel_info) {
            ARouter.getInstance().build("/app/AnchorDetailActivity")
                    .withString("anchorId", targetId)
                    .navigation();
        } else if (id == R.id.rel_jubao) {
            reportDialog();
        } else if (id == R.id.rel_follow) {
            // Taps before the first successful fetch do nothing, because the follow direction
            // depends on is_see.
            if (mAnchorBean == null) return;
            follow();
        }
    }

    private void reportDialog() {
        // The listener is attached after show(); the selected item's id is passed unchanged to
        // report.
        ReportDialog reportDialog = new ReportDialog(this);
        reportDialog.show();
        reportDialog.setOnItemClickListener(new ReportDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                report(id);
            }
        });
    }

    private void report(int id) {
        HttpManager.getInstance().report(userId, targetId, id).enqueue(new Callback<BaseModel>() {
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

    /**
     * Toggles on the cached is_see: 1 calls cancelFollow, anything else calls doFollow. targetId
     * must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
     */
    private void follow() {
        if (mAnchorBean != null) {
            if (mAnchorBean.getIs_see() == 1) {
                cancelFollow(userId, Integer.valueOf(targetId));
            } else {
                doFollow(userId, Integer.valueOf(targetId));
            }
        } else {
            doFollow(userId, Integer.valueOf(targetId));
        }
    }

    private void doFollow(String userId, int anchorId) {
        HttpManager.getInstance().follow(userId, anchorId).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                Toast.makeText(ChatSettingActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                // Refetching replaces mAnchorBean so the label flips and the next tap goes the
                // other way; without it the cached is_see would stay unchanged and a second tap
                // would follow again.
                loadAnchorInfoData();
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Toast.makeText(ChatSettingActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void cancelFollow(String userId, int anchorId) {
        HttpManager.getInstance().cancelFollow(userId, anchorId)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        Toast.makeText(ChatSettingActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();

                        // Refetching makes the cached is_see match the server, so the button
                        // returns to the follow label.
                        loadAnchorInfoData();
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        Toast.makeText(ChatSettingActivity.this, "取消关注失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
