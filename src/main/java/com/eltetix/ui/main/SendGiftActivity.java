/*
 * Shows a full-window gift picker anchored at the bottom for one anchor, whose id, nickname and
 * avatar arrive as intent extras. initData loads the gift list into a three-column grid and also
 * loads the user's diamond balance; tapping a cell marks it selected in the adapter. Sending reads
 * the selected gift and the typed count, then asks for confirmation showing the total cost. On
 * success it clears the selection, animates the gift icon, reloads the balance, posts a
 * SendGiftgSuccEvent and stores a gift message in the local chat database. A failure with code 500
 * instead offers the wallet screen.
 */
package com.eltetix.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.chatmodel.AEvent;
import com.example.chatmodel.MessageCreater;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.ConversationTable;
import com.example.chatmodel.db.DBManager;
import com.example.net.PreferenceManager;
import com.example.net.bean.GiftShopBean;
import com.example.net.bean.SendGiftgSuccEvent;
import com.example.net.bean.UserInfo;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.eltetix.R;
import com.eltetix.adapter.SendGiftAdapter;
import com.eltetix.databinding.ActivitySendGiftBinding;
import com.eltetix.ui.BaseActivity2;
import com.eltetix.ui.setting.MyWallActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendGiftActivity extends BaseActivity2<ActivitySendGiftBinding> implements View.OnClickListener {

    /**
     * Holds both the gift list and the selected position; onClick reads the selection back from
     * it, and a successful send resets it to -1.
     */
    private SendGiftAdapter sendGiftAdapter;
    /**
     * Set in initData from PreferenceManager; sendGift reads the user id again rather than using
     * this field.
     */
    private String uid;
    /**
     * anchorId is both the send target and the peer passed to the gift chat message; nick and
     * avatar are used only to build the conversation row.
     */
    private String anchorId;
    private String avatar;
    private String nick;

    /**
     * These extra keys must match the ones init reads back; note that icon is stored under
     * "avatar".
     */
    public static void start(Context mContext, String anchorId,String nick,String icon) {
        Intent intent = new Intent(mContext, SendGiftActivity.class);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("nick", nick);
        intent.putExtra("avatar", icon);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        Window window = this.getWindow();
        // -1 is MATCH_PARENT for both width and height, so together with bottom gravity the picker
        // fills the window from the bottom edge.
        window.setLayout(-1, -1);
        window.setGravity(Gravity.BOTTOM);
        window.getAttributes().windowAnimations = R.style.dialogAnim;
        bind.llShop.setOnClickListener(this);
        bind.btnSend.setOnClickListener(this);
        bind.ivClose.setOnClickListener(this);
        anchorId = getIntent().getStringExtra("anchorId");
        nick = getIntent().getStringExtra("nick");
        avatar = getIntent().getStringExtra("avatar");
        // Three gift cells per row.
        bind.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        sendGiftAdapter = new SendGiftAdapter();
        bind.recyclerview.setAdapter(sendGiftAdapter);
        sendGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sendGiftAdapter.setSelectPos(position);
            }
        });
    }

    @Override
    public void initData() {
        uid = PreferenceManager.getInstance().getUserId();
        HttpManager.getInstance().getGiftShopList(uid).enqueue(new HttpCallback<List<GiftShopBean>>(mContext) {
            @Override
            public void onSuccess(List<GiftShopBean> data) {
                // A null list leaves the adapter's current data in place.
                if (data != null) {
                    sendGiftAdapter.setNewData(data);
                }
            }

            // This override does not call super.onFail, unlike the other failure handlers here, so
            // the base class's failure handling is skipped when the gift list fails to load.
            @Override
            public void onFail(int code, String msg) {

            }
        });
        getAvaiableDiamond(uid);
    }

    /**
     * 获取用户拥有钻石数量
     */
    private void getAvaiableDiamond(String userId) {
        // Called at start and again after each successful send, so the label shows the balance
        // after diamonds are spent; the value displayed is userInfo.getItem().
        HttpManager.getInstance().getUserInfo(userId).enqueue(new HttpCallback<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    bind.tvAvaiable.setText(userInfo.getItem() + "");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop:
                MyWallActivity.start(mContext);
                break;
            case R.id.btn_send:
                GiftShopBean selectItem = sendGiftAdapter.getSelectItem();
                if (selectItem == null) {
                    Toast.makeText(mContext, "请选择礼物", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Empty or non-numeric input lands in the catch and becomes 0, so "" and "abc" get
                // the same rejection toast as a typed 0.
                Long count;
                try {
                    count = Long.valueOf(bind.etCount.getText().toString());
                } catch (NumberFormatException e) {
                    count = 0L;
                }
                // count is a Long and this comparison unboxes it; the try/catch above means it is
                // never null here.
                if (count == 0) {
                    Toast.makeText(mContext, "赠送数量必须大于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                showSendDialog(selectItem, count);
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    /**
     * 显示赠送礼物对话框
     */
    private void showSendDialog(GiftShopBean giftBean, Long count) {
        // The total shown is unit value times count; for example, a gift worth 10 sent 3 times
        // shows 30.
        String content = String.format("赠送该礼物需要消耗%d个钻石，确定赠送吗？", giftBean.getVal() * count);
        TipDialog tipDialog = new TipDialog(mContext, content, true);
        tipDialog.show();
        // Nothing is sent unless the dialog reports a confirm; the gift and count are captured at
        // this moment.
        tipDialog.setListener(new TipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                sendGift(giftBean, count);
            }
        });
    }

    private void showSendAnimate(String url) {
        // The icon view is added straight to the window's content root so it overlays the picker,
        // and it is removed in onAnimationEnd so views don't pile up across sends.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        ImageView imageView = new ImageView(mContext);
        contentView.addView(imageView);
        Glide.with(mContext).load(url).into(imageView);
        // Scales from 0 to full size over 700 ms around the point (0.5, 0.5). Animation.RESTART is
        // passed as the pivot type; its constant value equals Animation.RELATIVE_TO_SELF, so that
        // point is the image's own centre.
        ScaleAnimation showAnim = new ScaleAnimation(0.f, 1f, 0.f, 1f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
        showAnim.setDuration(700);
        imageView.startAnimation(showAnim);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.removeView(imageView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * 赠送礼物
     */
    private void sendGift(final GiftShopBean giftBean, final Long count) {
        // The id is read fresh from preferences, and the same value is used below to refresh the
        // balance.
        String userId = PreferenceManager.getInstance().getUserId();
        HttpManager.getInstance().sendGift(userId, anchorId, giftBean.getId(), count).enqueue(new HttpCallback<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(mContext, "赠送成功", Toast.LENGTH_SHORT).show();
                // -1 clears the selection, so another send needs a new pick.
                sendGiftAdapter.setSelectPos(-1);
                //播放送出礼物动画
                showSendAnimate(giftBean.getIcon());
                getAvaiableDiamond(userId);
                //赠送礼物成功后发送通知事件
                EventBus.getDefault().post(new SendGiftgSuccEvent());
                //发送礼物富文本消息
                sendRichMessage(giftBean,count);
            }

            @Override
            public void onFail(int code, String msg) {
                // super.onFail runs first for every failure; only code 500 also opens the recharge
                // dialog.
                super.onFail(code, msg);
                if (code == 500) {
                    //钻石余额不足
                    showCharge();
                }
            }
        });

    }

    /**
     * 发送礼物富文本消息
     */
    private void sendRichMessage(GiftShopBean giftBean, Long count) {
        // The message row is inserted before the conversation row is built from it; listeners
        // registered for AEVENT_C2C_REV_MSG are then handed the same message.
        ChatMessageTable message = MessageCreater.createGiftMessage(giftBean.getName(),giftBean.getIcon(),count,anchorId);
        DBManager.getInstance().insertMessage(message);
        ConversationTable conversation = MessageCreater.createConversation(message,nick,avatar);
        DBManager.getInstance().insertOrReplace(conversation);
        AEvent.notifyListener("AEVENT_C2C_REV_MSG", true, message);
    }

    /**
     * Offers a jump to the wallet screen after a failed send; the shop row in onClick opens the
     * same screen.
     */
    private void showCharge() {
        TipDialog tipDialog = new TipDialog(mContext, "钻石余额不足快去充值吧", true);
        tipDialog.show();
        tipDialog.setListener(new TipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                MyWallActivity.start(mContext);
            }
        });
    }


}
