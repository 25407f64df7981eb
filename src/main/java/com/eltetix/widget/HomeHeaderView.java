/*
 * Builds a home-list header with an auto-scrolling ad banner, a three-way radio filter, a
 * horizontal recommendation row, a recharge entry and a search entry. Construction inflates the
 * layout into this frame, binds the fields and reads the open config once. That config hides the
 * recharge entry and later decides which banner redirects may open. The host supplies data through
 * startBanner and setRecommondList, and learns of filter changes through the CheckListerner it
 * registers.
 */
package com.eltetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.net.bean.BannerBean;
import com.example.net.bean.OpenConfig;
import com.example.net.bean.Recommond;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.adapter.HomeBannerAdapter;
import com.eltetix.adapter.RecommondAdapter;
import com.eltetix.ui.WebActivity;
import com.eltetix.ui.main.SearchActivity;
import com.eltetix.ui.setting.GetCodeActivity;
import com.eltetix.ui.setting.MyWallActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderView extends FrameLayout {
    @BindView(R.id.banner)
    Banner banner ;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.ll_charge)
    LinearLayout llCharge;

    @BindView(R.id.recyclerView_recommond)
    RecyclerView recyclerRecommond;
    @BindView(R.id.radio_mm)
    RadioButton radioMm;
    @BindView(R.id.radio_gg)
    RadioButton radioGg;
    @BindView(R.id.radio_chat)
    RadioButton radioChat;

    @BindView(R.id.ll_recommond)
    LinearLayout ll_recommond;

    String[] arr = new String[]{"全部","男","女"};
    /**
     * Optional; when it is null, filter changes still update the recommendation row but notify
     * nobody.
     */
    private CheckListerner checkListerner;
    private RecommondAdapter recommondAdapter;
    private OpenConfig openConfig;

    public HomeHeaderView(Context context) {
        this(context,null);

    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();

    }

    public void setCheckListerner(CheckListerner checkListerner) {
        this.checkListerner = checkListerner;
    }

    /**
     * Hides the filter group and forces the recommendation row visible without calling the
     * listener, so the host's last reported index stays as it was.
     */
    public void offMmet(){
        radio_group.setVisibility(View.GONE);
        ll_recommond.setVisibility(View.VISIBLE);
    }

    private void inflate() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.header_home_list, this, true);
        // Binding must follow inflation because it looks up the views just attached to this frame;
        // every @BindView field is null before this line.
        ButterKnife.bind(this,inflate);

        // Kept for banner clicks, which check it again before opening the recharge or code
        // screens.
        openConfig = MyApplication.getOpenConfig();
        if (openConfig.offRecharge()){
            llCharge.setVisibility(View.GONE);
        }

        // Maps the checked button to the index passed on: chat gives 0 and shows the
        // recommendation row, gg gives 1 and mm gives 2, and both of those hide it. Any other id
        // reports 0 and leaves visibility unchanged.
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            int index = 0;
            switch (checkedId) {
                case R.id.radio_chat:
                    ll_recommond.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_gg:
                    ll_recommond.setVisibility(View.GONE);
                    index=1;
                    break;
                case R.id.radio_mm:
                    ll_recommond.setVisibility(View.GONE);
                    index=2;
                    break;
            }
            if (checkListerner!=null)
                checkListerner.onCheck(index);
        });
        // Horizontal and not reversed; the adapter starts empty until setRecommondList fills it.
        recyclerRecommond.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recommondAdapter = new RecommondAdapter();
        recyclerRecommond.setAdapter(recommondAdapter);
    }


    /**
     * Turns each ad into its cover image and keeps list order, so a clicked banner position
     * indexes straight back into adList; a null list yields an empty banner.
     */
    public void startBanner(List<BannerBean> adList) {
        ArrayList<String> pics = new ArrayList<>();
        ArrayList<String> descs = new ArrayList<>();
        if (adList!=null){
            for (BannerBean bannerBean: adList) {
                pics.add(bannerBean.getAdv_conver());
                descs.add(bannerBean.getAdv_title());
            }
        }

        banner.setIndicator(new CircleIndicator(getContext()), true);
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setAdapter(new HomeBannerAdapter(getContext(),pics));
        // The banner advances every 5000 ms.
        banner.setLoopTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Redirect type 2 opens an in-app screen chosen by the ad url. Any other type
                // merges the url with the common params and user id, then opens it in WebActivity
                // under the ad title.
                int adv_redirect = adList.get(position).getAdv_redirect();
                if (adv_redirect!=2){
                    String adv_title = adList.get(position).getAdv_title();
                    String adv_url = adList.get(position).getAdv_url();
                    String url = HttpManager.getInstance().mergeComParam(adv_url, MyApplication.getUserId_2());
                    WebActivity.start(getContext(),url,adv_title,1);
                }else {
                    if (adv_redirect==2){
                        String adv_url = adList.get(position).getAdv_url();
                        // Url "1" opens the wall screen unless recharge is off, and "2" opens the
                        // code screen unless profit is off; other values do nothing. For example,
                        // redirect 2 with url "1" while recharge is off: the click is ignored.
                        switch (adv_url){
                            case "1":
                                if (!openConfig.offRecharge()){
                                    MyWallActivity.start(getContext());
                                }
                                break;
                            case "2":
                                if (!openConfig.off_profit())
                                    GetCodeActivity.start(getContext());
                                break;
                        }
                    }
                }
            }
        });
        banner.start();
    }

    /**
     * The recharge entry is GONE whenever recharge is off, so its click needs no config check
     * here.
     */
    @OnClick({R.id.ll_charge, R.id.rel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_charge:
                MyWallActivity.start(getContext());
                break;
            case R.id.rel_search:
                SearchActivity.start(getContext());
                break;
        }
    }

    /**
     * Receives 0, 1 or 2, as mapped in the radio listener.
     */
    public interface CheckListerner{
        void onCheck(int index);
    }

    /**
     * Replaces the row's items through the adapter; it works any time after construction, since
     * the constructor creates the adapter.
     */
    public void setRecommondList(List<Recommond> list) {
        recommondAdapter.setNewData(list);
    }
}
