/*
 * Shows the voice-matching screen: a header with the user's own recorded voice and like count, and
 * a list that the radio group switches between received super-likes and successful matches. Data
 * goes from HttpManager requests into updateUI or updateRecyclerView, and each of them builds a
 * new adapter every time. The latest received payload is kept in voiceBean and read by the card,
 * filter and play actions. Actions that change server state (uploading a recording, deleting,
 * agreeing, a successful payment) end by calling initData, which reloads the received list.
 * EventBus registration in initUI is paired with unregistration in onDestroy, and playback is
 * stopped in onPause.
 */
package com.eltetix.ui.discover;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.chatmodel.ui.ChatActivity;
import com.example.net.bean.MatchedVoice;
import com.example.net.bean.PayStatusEvent;
import com.example.net.bean.ReceivedVoice;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.widget.TipDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.MatchedVoiceAdapter;
import com.eltetix.adapter.ReceivedVoiceAdapter;
import com.eltetix.event.SexFileterEvent;
import com.eltetix.presenter.ShareHelper;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.AudioPlayManager;
import com.eltetix.util.FileUtils;
import com.eltetix.util.ToastUtils;
import com.eltetix.util.XClickUtil;
import com.eltetix.widget.SexFileterPop;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReceivedVoiceActivity extends BaseActivity {


  /**
   * Starts the screen with a plain intent and no extras, so all of its data comes from the
   * requests made once the screen is up.
   */
  public static void start(Context mContext) {
    mContext.startActivity(new Intent(mContext, ReceivedVoiceActivity.class));
  }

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
  @BindView(R.id.tv_likenum)
  TextView tvLikenum;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.iv_filter)
  ImageView ivFilter;
  @BindView(R.id.tv_received)
  TextView tvReceived;
  @BindView(R.id.tv_limit_time)
  TextView tvLimitTime;
  @BindView(R.id.tv_vcard)
  TextView tvVcard;
  @BindView(R.id.ll_card)
  RelativeLayout llCard;
  @BindView(R.id.rb_all)
  RadioButton rbAll;
  @BindView(R.id.rb_matched)
  RadioButton rbMatched;
  @BindView(R.id.rg)
  RadioGroup rg;
  /**
   * Bound as a plain View; the only change ever made to it is in updateUI, which makes it visible
   * when the payload reports is_v.
   */
  @BindView(R.id.ll_vcard_limit)
  View ll_vcard;

  /**
   * Last payload from loadSuperLike. It stays null until the first successful load, so every
   * reader (showPop, the ll_card click, downloadVoice, setMatchFilter) checks it first.
   */
  private ReceivedVoice voiceBean;
  private ReceivedVoiceAdapter voiceAdapter;
  private MatchedVoiceAdapter matchedVoiceAdapter;
  /**
   * Paging values sent with both list requests; page stays 0 and size stays 100 in this class, so
   * every request asks for the first page of size 100.
   */
  private int page = 0;
  private int size = 100;
  /**
   * Refreshed from MyApplication at the start of each list load; agreeMatch, sendMyVoice,
   * deleteVoice and setMatchFilter reuse whatever value the last load stored.
   */
  private String userId;

  @Override
  protected int getTitleBarId() {
    return 0;
  }

  @Override
  public int getLayout() {
    return R.layout.activity_received_voice;
  }

  @Override
  protected void initUI() {
    // Registration lets the @Subscribe method payResult receive PayStatusEvent; onDestroy undoes
    // it.
    EventBus.getDefault().register(this);
    // Each tab change sends a fresh request rather than switching to cached data, so the list
    // shows the server's state at the moment of the switch.
    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
          case R.id.rb_all:
            loadSuperLike();
            break;
          case R.id.rb_matched:
            loadMatchedSuccess();
            break;

        }
      }
    });
  }

  /**
   * Loads the matched list; unlike loadSuperLike it leaves voiceBean and the header views alone
   * and only replaces the list and the count label.
   */
  private void loadMatchedSuccess() {
    showLoadingDialog();
    userId = MyApplication.getUserId_2();
    HttpManager.getInstance().getMatchedList(userId,page, size).enqueue(new HttpCallback<MatchedVoice>(mContext) {
      @Override
      public void onSuccess(MatchedVoice matchedVoice) {
        List<MatchedVoice.MatchedBean> list = matchedVoice.getList();
        updateRecyclerView(list);
        // The count comes from getTotal and overwrites the label text that updateUI set for the
        // other tab.
        tvReceived.setText(String.format("匹配成功 %d",matchedVoice.getTotal()));
      }

      @Override
      public void onFail(int code, String msg) {
      }

      @Override
      public void onFinish() {
        super.onFinish();
        closeLoadingDialog();
      }
    });
  }

  /**
   * A new layout manager and adapter are created on every load, so the previous adapter and its
   * listener are dropped; setEmptyView with a layout id inflates into the bound RecyclerView,
   * which is why bindToRecyclerView comes first.
   */
  private void updateRecyclerView(List<MatchedVoice.MatchedBean> list) {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    matchedVoiceAdapter = new MatchedVoiceAdapter(list);
    recyclerView.setAdapter(matchedVoiceAdapter);
    matchedVoiceAdapter.bindToRecyclerView(recyclerView);
    matchedVoiceAdapter.setEmptyView(R.layout.empty_view_voice);
    matchedVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MatchedVoice.MatchedBean item = matchedVoiceAdapter.getItem(position);
        int uid = item.getUid();
        int status = item.getStatus();
        // Only status 1 opens the chat; a tap on an item with any other status does nothing.
        if (status == 1) {
          ChatActivity.start(mContext, String.valueOf(uid));
        }
      }
    });
  }

  /**
   * Accepts a received super-like; on success initData reloads the received list so the item's new
   * status is shown.
   */
  private void agreeMatch(int uid) {
    HttpManager.getInstance().agreeMatch(userId, uid).enqueue(new HttpCallback<Object>(mContext) {
      @Override
      public void onSuccess(Object match) {
        initData();
      }
    });
  }

  @Override
  protected void initData() {
    loadSuperLike();
  }

  /**
   * Loads the received super-likes together with the header data; updateUI does all the view work,
   * and the loading dialog is closed in onFinish after the superclass call.
   */
  private void loadSuperLike() {
    showLoadingDialog();
    userId = MyApplication.getUserId_2();
    HttpManager.getInstance().getMatchVoiceList(userId,page, size).enqueue(new HttpCallback<ReceivedVoice>(ReceivedVoiceActivity.this) {
      @Override
      public void onSuccess(ReceivedVoice receivedVoice) {
        updateUI(receivedVoice);
      }

      @Override
      public void onFail(int code, String msg) {
      }

      @Override
      public void onFinish() {
        super.onFinish();
        closeLoadingDialog();
      }
    });
  }

  /**
   * Every click the binding class wires up lands here; the fast double-click check runs first, so
   * a repeated tap is dropped before any navigation or request.
   */
  @OnClick({R.id.iv_back, R.id.rel_record_layout, R.id.iv_delete, R.id.iv_play, R.id.iv_record, R.id.iv_filter, R.id
          .ll_card, R.id.free_share, R.id.rel_vcard})
  public void onViewClicked(View view) {
    if (XClickUtil.isFastDoubleClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.rel_record_layout:
        // Request code 100 is the code onActivityResult checks before uploading the recording.
        RecordActivity.startForResult(this,100);
        break;
      case R.id.iv_delete:
        showDeleteDialog();
        break;
      case R.id.iv_play:
        downloadVoice();
        break;
      case R.id.iv_record:
        // Stops any current playback before opening the recorder.
        AudioPlayManager.getInstance().stop();
        RecordActivity.startForResult(this,100);
        break;
      case R.id.iv_filter:
        showPop();
        break;
      case R.id.ll_card:
        // A null voiceBean (nothing loaded yet) is handled like a user without the card and leads
        // to the shop.
        if (voiceBean == null || !voiceBean.isIs_v()) {
          CardShopActivity.start(mContext);
        } else {
          MatchListActivity.start(mContext);
        }
        break;
      case R.id.free_share:
        ShareHelper.showShareQQ(this);
        break;
      case R.id.rel_vcard:
        CardShopActivity.start(mContext);
        break;
    }
  }

  /**
   * The delete request is sent only after the user confirms in the dialog.
   */
  private void showDeleteDialog() {
    TipDialog dialog = new TipDialog(mContext, "确定删除该条语音吗?", true);
    dialog.show();
    dialog.setListener(new TipDialog.ConfirmListener() {
      @Override
      public void onConfirm() {
        deleteVoice();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the result code and request code 100 must match; any other result leaves the recording
    // untouched.
    if (resultCode == Activity.RESULT_OK && requestCode == 100) {
      // sendMyVoice only enqueues the upload here; the cleanup below targets getMyVoicePath, which
      // is also the path downloadVoice writes to.
      sendMyVoice(data.getStringExtra("data"));
      String myVoicePath = FileUtils.getMyVoicePath(mContext);
      File file = new File(myVoicePath);
      if (file.exists()){
        file.delete();
      }
    }
  }

  /**
   * The popup's checked item is preset from voiceBean only when data has loaded; the chosen type
   * goes to setMatchFilter.
   */
  private void showPop() {
    SexFileterPop sexPop = new SexFileterPop(mContext);
    sexPop.showAsDropDown(ivFilter);
    sexPop.setOnMenuClickListener(new SexFileterPop.MenuClickListener() {
      @Override
      public void onFilter(int type) {
        setMatchFilter(type);
      }
    });
    if (voiceBean != null) {
      sexPop.setCheckItem(voiceBean.getCheck());
    }
  }

  /**
   * Caches the payload and refreshes the header: the record prompt shows when the voice URL is
   * empty, and the play controls show otherwise. The card row is changed only when is_v is true,
   * and nothing here resets it when is_v is false.
   */
  private void updateUI(ReceivedVoice receivedVoice) {
    voiceBean = receivedVoice;
    int lovesum = receivedVoice.getLovesum();
    tvLikenum.setText(lovesum + "人喜欢我的声音");
    tvReceived.setText(String.format("我收到的超级喜欢 %d",receivedVoice.getSum()));
    if (TextUtils.isEmpty(receivedVoice.getVoice())) {
      relRecordLayout.setVisibility(View.VISIBLE);
      llPlayLayout.setVisibility(View.GONE);
    } else {
      relRecordLayout.setVisibility(View.GONE);
      llPlayLayout.setVisibility(View.VISIBLE);
    }
    if (receivedVoice.isIs_v()) {
      ll_vcard.setVisibility(View.VISIBLE);
      tvLimitTime.setText(receivedVoice.getV_time());
      tvVcard.setText("续费");
      tvVcard.setTextColor(mContext.getResources().getColor(R.color.white));
    }
    // The list is rebuilt only while the All tab is checked, so a reload started from the Matched
    // tab updates the header but not the matched list.
    if (rg.getCheckedRadioButtonId() == R.id.rb_all){
      recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
      voiceAdapter = new ReceivedVoiceAdapter(voiceBean.getList());
      recyclerView.setAdapter(voiceAdapter);
      voiceAdapter.bindToRecyclerView(recyclerView);
      voiceAdapter.setEmptyView(R.layout.empty_view_voice);
      voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          ReceivedVoice.ListBean item = voiceAdapter.getItem(position);
          int uid = item.getUid();
          int status = item.getStatus();
          // Status 0 sends an agree request; any other value opens the chat with that uid.
          if (status == 0) {
            agreeMatch(uid);
          } else {
            ChatActivity.start(mContext, String.valueOf(uid));
          }
        }
      });
    }

  }

  /**
   * Uploads the file at the given path; on success initData reloads so the header reflects the new
   * voice.
   */
  private void sendMyVoice(String voiceFilePath) {
    File file = new File(voiceFilePath);
    HttpManager.getInstance().sendMyVoice(userId, file).enqueue(new HttpCallback<Object>(ReceivedVoiceActivity.this) {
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
   * Swaps the play icon as playback starts and stops; the null checks cover callbacks that arrive
   * after unbind has cleared ivPlay.
   */
  private void playVoice(String filePath) {
    AudioPlayManager.getInstance().play(filePath, new AudioPlayManager.SimplePlayCallback() {
      @Override
      public void onStopPlay() {
        if (ivPlay != null)
          ivPlay.setImageResource(R.drawable.icon_me_voice);
      }

      @Override
      public void onStarPlay() {
        if (ivPlay != null)
          ivPlay.setImageResource(R.drawable.icon_my_voice_pause);
      }

      @Override
      public void onError() {
        super.onError();
      }
    });
  }

  /**
   * Deletes the user's voice on the server, then reloads so the header follows the server's new
   * state.
   */
  private void deleteVoice() {
    HttpManager.getInstance().deleteVoice(userId).enqueue(new HttpCallback<Object>(this) {
      @Override
      public void onSuccess(Object o) {
        initData();
      }
    });
  }

  /**
   * Sends the filter choice, then posts SexFileterEvent so other subscribers can react.
   */
  private void setMatchFilter(int type) {
    HttpManager.getInstance().setMatchFilter(userId,type).enqueue(new HttpCallback<Object>(this) {
      @Override
      public void onSuccess(Object o) {
        // The cached choice is updated only after the server accepts it, and only if data has
        // loaded.
        if (voiceBean != null) {
          voiceBean.setCheck(type);
        }
        EventBus.getDefault().post(new SexFileterEvent());
      }

      @Override
      public void onFail(int code, String msg) {
      }
    });
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Ends playback whenever the screen leaves the foreground, including when RecordActivity is
    // opened.
    AudioPlayManager.getInstance().stop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Plays the user's own clip by downloading voiceBean's URL to getMyVoicePath and playing the
   * file in the completed callback. With no loaded payload or an empty URL it shows a toast
   * instead. FileDownloader.setup must run before getImpl is used.
   */
  private void downloadVoice() {
    if (voiceBean == null || TextUtils.isEmpty(voiceBean.getVoice())) {
      ToastUtils.showMessageShort("暂无语音信息");
      return;
    }
    FileDownloader.setup(mContext);
    FileDownloader.getImpl().create(voiceBean.getVoice())
            .setPath(FileUtils.getMyVoicePath(mContext))
            .setListener(new FileDownloadSampleListener() {
              @Override
              protected void completed(BaseDownloadTask task) {
                super.completed(task);
                String targetFilePath = task.getTargetFilePath();
                playVoice(targetFilePath);
              }
            }).start();
  }

  /**
   * Only a "success" result reloads; "failed", "cancel" and any other value are ignored, as are
   * null events and empty results.
   */
  @Subscribe
  public void payResult(PayStatusEvent event) {
    if (event == null || TextUtils.isEmpty(event.getPayResult())) return;
    String payResult = event.getPayResult();
    switch (payResult) {
      case "success":
        initData();
        break;
      case "failed":
        break;
      case "cancel":
        break;
      default:
        break;
    }
  }
}
