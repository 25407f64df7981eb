/*
 * Bottom-sheet dialog that lists comments for one dynamic post, pages through them, and sends new
 * comments or replies. onCreate() builds the list and starts the first loadCommont(). The
 * load-more listener, item clicks and sendCommont() all change the shared page, timeMillis and
 * linkId fields that the next request reads. After each successful load, the number of loaded
 * comments is shown in the title and posted as an AddCommentEvent so the screen behind can update
 * its counter.
 */
package com.eltetix.ui.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.net.bean.Commont;
import com.example.net.bean.DynamicBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.CommontAdapter;
import com.eltetix.event.AddCommentEvent;
import com.eltetix.util.ToastUtils;
import com.eltetix.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_input)
    EditText etInput;
    private CommontAdapter commontAdapter;
    /**
     * Timestamp sent with every comment page request; it starts at the time the dialog opens and
     * is then replaced by the server's rtime.
     */
    private long timeMillis;
    private int page = 1;
    /**
     * Id of the comment being replied to; 0 means a top-level comment.
     */
    private int linkId;
    private DynamicBean.DynamicItem dynamic;

    public CommentDialog(Context context, DynamicBean.DynamicItem dynamic) {
        super(context, R.style.custom_dialog2);
        this.dynamic = dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_comment_dialog, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        //点击返回键是否可取消）
        setCancelable(true);
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = getWindow();
        // Gives the dialog full screen width, anchors it to the bottom and sizes its height to the
        // content; clearing the decor padding lets it reach the screen edges.
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(wlp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commontAdapter = new CommontAdapter();
        recyclerView.setAdapter(commontAdapter);
        // Binding to the RecyclerView lets setEmptyView() accept a layout resource id later.
        commontAdapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each pull-up requests the next page; page 1 is only requested again after a
                // send.
                page++;
                loadCommont();
            }
        });
        commontAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking toggles reply mode. With no target set, the clicked comment becomes the
                // reply target and its nickname goes into the hint. With a target set, any click
                // returns to a plain comment.
                if (linkId == 0) {
                    //回复
                    Commont.CommontItem item = commontAdapter.getItem(position);
                    String nick = item.getNick();
                    etInput.setHint(String.format("回复%s", nick));
                    //回复评论的id
                    linkId = item.getId();
                } else {
                    etInput.setHint("输入您的评论");
                    //默认发评论id为0
                    linkId = 0;
                }
            }
        });
        timeMillis = System.currentTimeMillis();
        loadCommont();
    }


    @OnClick({R.id.iv_close, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_send:
                sendCommont();
                break;
        }
    }

    private void loadCommont() {
        String usrId = MyApplication.getUserId_2();
        HttpManager.getInstance().loadCommont(usrId, formatDynamicId(),page,timeMillis).enqueue(new HttpCallback<Commont>() {
            @Override
            public void onSuccess(Commont commont) {
                List<Commont.CommontItem> list = commont.getList();
                // The stored rtime is sent with the next page request.
                timeMillis = commont.getRtime();
                // Page 1 replaces the list; later pages are appended.
                if(page == 1){
                    commontAdapter.setNewData(list);
                }else{
                    commontAdapter.addData(list);
                }
                List<Commont.CommontItem> data = commontAdapter.getData();
                // Shows how many comments have been loaded so far, not a server total.
                tvTitle.setText(String.format("%d条评论",data.size()));
                // Nothing is posted while the list is empty.
                if (data.size() > 0){
                    //提供给上一界面更新
                    EventBus.getDefault().post(new AddCommentEvent(dynamic.getId(), data.size()));
                }
                commontAdapter.setEmptyView(R.layout.empty_view_comment);
            }

            @Override
            public void onFinish() {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The trimmed input must be non-empty; it is converted with Utils.stringToUtf8 and sent with
     * the current linkId.
     */
    private void sendCommont() {
        String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessageLong("请输入评论内容");
            return;
        }
        String utf8 = Utils.stringToUtf8(content);
        String dynamicId = formatDynamicId();
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().sendCommnt(userId, dynamicId, linkId, utf8).enqueue(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // After a successful send, reply mode is cleared, paging restarts at page 1 with a
                // fresh timestamp, and the list reloads so the new comment appears.
                linkId = 0;
                page = 1;
                timeMillis = System.currentTimeMillis();
                loadCommont();
                etInput.setText("");
                etInput.setHint("输入您的评论");
            }
        });
    }

    @NonNull
    private String formatDynamicId() {
        return dynamic.getYmonth() + dynamic.getId();
    }
}
