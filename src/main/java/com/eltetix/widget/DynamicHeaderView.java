/*
 * Shows up to three post tiles, each an image with a date, a like count and an image count, and
 * opens a slide screen when a filled tile is tapped. Construction inflates the layout into this
 * view and binds the twelve child views. setData then fills the tiles from the first three list
 * items. Items with type 0 show their first image as is, and every other item shows it blurred.
 * The tile click listeners read type, page, yMonth and id at tap time, so setPageInfo or setInfo
 * still take effect when called after setData.
 */
package com.eltetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.net.bean.DynamicBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;
import com.eltetix.ui.dynamic.AnchorDynamicSlideActivity;
import com.eltetix.ui.dynamic.SelfDynamicSlideActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DynamicHeaderView extends FrameLayout {

    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.iv_img2)
    RoundedImageView ivImg2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_praise2)
    TextView tvPraise2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.iv_img3)
    RoundedImageView ivImg3;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_praise3)
    TextView tvPraise3;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    /**
     * Picks the screen a tap opens: 0 opens SelfDynamicSlideActivity, and any other value opens
     * AnchorDynamicSlideActivity with id.
     */
    private int type;
    /**
     * Read only inside the tile click listeners and handed on to the slide screen together with
     * yMonth.
     */
    int page;
    String yMonth;//年份月份
    /**
     * Passed only to AnchorDynamicSlideActivity, so it matters only when type is not 0.
     */
    String id;

    /**
     * Sets all four values the tile listeners read when tapped. setInfo changes only page and
     * yMonth.
     */
    public void setPageInfo(int type, int page, String yMonth,String id) {
        this.type = type;
        this.page = page;
        this.yMonth = yMonth;
        this.id=id;
    }

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and binding run
     * exactly once whichever is used.
     */
    public DynamicHeaderView(Context context) {
        this(context, null);
    }

    public DynamicHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    private void inflate(Context context) {
        // With attachToRoot true, the layout's children are added to this FrameLayout and the
        // returned view is this view itself, so the bind below finds the tiles by id under it.
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_header_view, this, true);
        // Fills the bound fields and installs the onViewClicked listeners. setData later replaces
        // those listeners on each tile it fills.
        ButterKnife.bind(this, view);
    }


    /**
     * Fills tile N from list item N-1, for N up to three. A tile whose item is missing, or whose
     * image list is null or empty, keeps whatever it showed before. The indexes 0, 1 and 2 passed on click
     * are positions in originData, so the list's first three items must sit at those same
     * positions there.
     */
    public void setData(ArrayList<DynamicBean.DynamicItem> list, final List<DynamicBean.DynamicItem> originData) {
        // An empty list leaves all three tiles untouched. Each later block needs a larger size, so
        // a two-item list fills tiles one and two only.
        if (list.size() > 0) {
            DynamicBean.DynamicItem dynamicItem = list.get(0);
            List<String> imgs = dynamicItem.getImg();
            if (imgs != null && !imgs.isEmpty()) {
                boolean isUnlock = dynamicItem.getType() == 0;
                if (isUnlock) {
                    // Only the first image is shown.
                    Glide.with(getContext()).load(dynamicItem.getImg().get(0)).into(ivImg);
                } else {
                    // A radius-30 blur applied as a bitmap transform, so only a blurred copy of
                    // the first image reaches the tile.
                    BlurTransformation blurTransformation = new BlurTransformation(30);
                    Glide.with(getContext()).load(dynamicItem.getImg().get(0)).apply(RequestOptions.bitmapTransform(blurTransformation)).into(ivImg);
                }
                // Date takes milliseconds, hence the factor 1000, and the L suffix makes the
                // product long. For example 86400 becomes 86400000 ms, which is 01/02 in UTC,
                // though the format uses the device's default time zone.
                String time = new SimpleDateFormat("MM/dd").format(new Date(dynamicItem.getTime() * 1000L));
                tvTime.setText(time);
                // A hit count of 0 or less clears the label instead of showing 0赞, so a reused
                // tile doesn't keep an earlier count.
                if (dynamicItem.getHits() > 0) {
                    tvPraise.setText(dynamicItem.getHits() + "赞");
                } else {
                    tvPraise.setText("");
                }
                // Counts every image although only the first is drawn; four images give 4张.
                tvNum.setText(String.format("%d张", imgs.size()));
                // A view holds one click listener, so this replaces the onViewClicked listener
                // installed at bind time.
                ivImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            // Index 0 is this tile's position, used by the slide screen within
                            // originData; the final true is passed as is.
                            SelfDynamicSlideActivity.start(getContext(), originData, 0, page, yMonth, true);
                        } else {
                            AnchorDynamicSlideActivity.start(getContext(), originData, 0,id, page, yMonth);
                        }
                    }
                });
            }
        }
        // Same steps as the first tile, for list item 1 and index 1.
        if (list.size() > 1) {
            DynamicBean.DynamicItem dynamicItem2 = list.get(1);
            List<String> imgs2 = dynamicItem2.getImg();
            if (imgs2 != null && !imgs2.isEmpty()) {
                boolean isUnlock2 = dynamicItem2.getType() == 0;
                if (isUnlock2) {
                    Glide.with(getContext()).load(imgs2.get(0)).into(ivImg2);
                } else {
                    BlurTransformation blurTransformation = new BlurTransformation(30);
                    Glide.with(getContext()).load(imgs2.get(0)).apply(RequestOptions.bitmapTransform(blurTransformation)).into(ivImg2);
                }
                String time = new SimpleDateFormat("MM/dd").format(new Date(dynamicItem2.getTime() * 1000L));
                tvTime2.setText(time);
                if (dynamicItem2.getHits() > 0) {
                    tvPraise2.setText(dynamicItem2.getHits() + "赞");
                } else {
                    tvPraise2.setText("");
                }
                tvNum2.setText(String.format("%d张", imgs2.size()));
                ivImg2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            SelfDynamicSlideActivity.start(getContext(), originData, 1, page, yMonth, true);
                        } else {
                            AnchorDynamicSlideActivity.start(getContext(), originData, 1,id, page, yMonth);
                        }
                    }
                });
            }
        }

        // Same steps for list item 2 and index 2; items past the third are never shown.
        if (list.size() > 2) {
            DynamicBean.DynamicItem dynamicItem3 = list.get(2);
            List<String> imgs3 = dynamicItem3.getImg();
            if (imgs3 != null && !imgs3.isEmpty()) {
                boolean isUnlock3 = dynamicItem3.getType() == 0;
                if (isUnlock3) {
                    Glide.with(getContext()).load(imgs3.get(0)).into(ivImg3);
                } else {
                    BlurTransformation blurTransformation = new BlurTransformation(30);
                    Glide.with(getContext()).load(imgs3.get(0)).apply(RequestOptions.bitmapTransform(blurTransformation)).into(ivImg3);
                }
                String time = new SimpleDateFormat("MM/dd").format(new Date(dynamicItem3.getTime() * 1000L));
                tvTime3.setText(time);
                if (dynamicItem3.getHits() > 0) {
                    tvPraise3.setText(dynamicItem3.getHits() + "赞");
                } else {
                    tvPraise3.setText("");
                }
                tvNum3.setText(String.format("%d张", imgs3.size()));
                ivImg3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            SelfDynamicSlideActivity.start(getContext(), originData, 2, page, yMonth, true);
                        } else {
                            AnchorDynamicSlideActivity.start(getContext(), originData, 2,id, page, yMonth);
                        }
                    }
                });
            }
        }
    }


    @OnClick({R.id.iv_img, R.id.iv_img2, R.id.iv_img3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:

                break;
            case R.id.iv_img2:

                break;
            case R.id.iv_img3:

                break;
        }
    }

    /**
     * Leaves type and id as setPageInfo set them; taps after this call use the new page and
     * yMonth.
     */
    public void setInfo(String ym, int page) {
        yMonth = ym;
        this.page = page;
    }
}
