/*
 * Lets the user look up one anchor by id. The search button trims the typed id and rejects it when
 * empty; otherwise it requests that anchor's info for the current user. The result panel is hidden
 * before each request and shown again only when the request succeeds, and initView then fills it;
 * a failure only changes the result label. Tapping the filled panel opens the anchor's detail
 * screen using the uid carried in the result.
 */
package com.eltetix.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.net.bean.AnchorBean;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.GlideUtil;
import com.eltetix.util.ToastUtils;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.iv_renzhen)
    ImageView ivRenzhen;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_area)
    TextView tvArea;

    /**
     * Starts this screen with no extras; everything it shows comes from what the user types.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected int getTitleBarId() {
        // Reports 0 as the title bar id to the base class; the title text itself is set on tvTitle
        // in initUI.
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        tvTitle.setText("搜索");
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // Trimmed so that input of only spaces counts as empty and is rejected with a
                // toast before any request is made.
                String id = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showMessageShort("请输入id");
                    return;
                }
                search(id);
                break;
        }
    }

    private void search(String id) {
        // Hide the previous result first so a stale anchor is not on show while the new request is
        // pending or after it fails.
        llResult.setVisibility(View.GONE);
        showLoadingDialog();
        String userId = MyApplication.getUserId_2();
        // The loading dialog opened above is closed in onFinish, not in onSuccess or onFail.
        HttpManager.getInstance().getAnchorInfo(userId, id).enqueue(new HttpCallback<AnchorBean>(mContext) {
            @Override
            public void onSuccess(AnchorBean bean) {
                llResult.setVisibility(View.VISIBLE);
                initView(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // The panel stays hidden on this path, so only this label tells the user the
                // search found nothing.
                tvResult.setText("未搜索到该用户");
            }


            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    /**
     * Fills the result panel from one AnchorBean and makes the whole panel a link to that anchor's
     * detail page.
     */
    private void initView(AnchorBean item) {
        tvResult.setText("搜索结果");
        tvName.setText(item.getNick_name());
        // Appending an empty string converts the age to a String before it is passed to setText.
        tvAge.setText(item.getAge() + "");
        tvArea.setText(item.getArea());
        Glide.with(mContext).load(item.getAvatar()).apply(GlideUtil.getOptions2()).into(ivImg);
        // Sex code 2 selects the girl badge background and 1 the boy one; any other value, such as
        // 0, gets the neutral one.
        if (item.getSex() == 2) {
            tvAge.setBackgroundResource(R.drawable.age_bg_girl);
        } else if (item.getSex() == 1) {
            tvAge.setBackgroundResource(R.drawable.age_bg_boy);
        } else {
            tvAge.setBackgroundResource(R.drawable.age_bg_no);
        }
        // The verification icon shows for any non-zero is_auth value, not just 1.
        if (item.getIs_auth() == 0) {
            ivRenzhen.setVisibility(View.GONE);
        } else {
            ivRenzhen.setVisibility(View.VISIBLE);
        }
        // A null or empty signature is replaced by a fixed placeholder line, so this field is
        // never blank.
        String sign = TextUtils.isEmpty(item.getSignature()) ? "没有个性签名，不代表我没有性格噢" : item.getSignature();
        tvSign.setText(sign);
        // The listener is replaced on each successful search, so a tap opens the anchor shown
        // last; to_uid is converted to a String for the detail screen.
        llResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorDetailActivity.start(mContext, String.valueOf(item.getTo_uid()));
            }
        });
    }
}
