/*
 * Fills one post's image grid with one square cell per image URL, sized from the image count and
 * the screen width. Images of posts whose type is not 0 are loaded blurred. A tap finds the
 * hosting AppCompatActivity through scanForActivity and opens PhotoPreviewFragment on the tapped
 * position. It also tells the preview whether the viewer may see the image unblurred: always for
 * the author, otherwise only for type 0 posts.
 */
package com.eltetix.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.DynamicBean;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.setting.PhotoPreviewFragment;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DynamicImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Screen width in pixels; it is unboxed when a cell size is computed for two or more images.
     */
    private final Integer screenWidth;
    /**
     * The post whose images form the data list; its type and uid decide the blur and the preview
     * access.
     */
    private DynamicBean.DynamicItem dynamicItem;

    public DynamicImgAdapter(DynamicBean.DynamicItem dynamicItem, Integer screenWidth) {
        // The post's image list becomes the adapter's data, so getData().size() below is the image
        // count.
        super(R.layout.dynamic_item_img, dynamicItem.getImg());

        this.dynamicItem = dynamicItem;
        this.screenWidth = screenWidth;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        int size = getData().size();
        int width;
        // For a screenWidth of 1080, one image gets a fixed 600 px. Two images get (1080-220)/2 =
        // 430 px each. Three or more get (1080-250)/4 = 207 px each after integer division. Width
        // and height are set equal, which gives square cells.
        if (size == 1) {
            width = 600;
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
        } else if (size == 2) {
            width = (screenWidth - 220) / 2;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            width = (screenWidth - 250) / 4;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        helper.itemView.setLayoutParams(layoutParams);

        //设置图片，非公开动态做模糊处理
        if (dynamicItem.getType() == 0) {
            Glide.with(mContext).load(item).into(imageView);
        } else {
            // A blur radius of 30 applies to every post whose type is not 0, the author's own
            // included.
            BlurTransformation transformation = new BlurTransformation(30);
            Glide.with(mContext).load(item).apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //本人或公开动态可直接查看
                boolean see;
                String uId = MyApplication.getUserId_2();
                if(String.valueOf(dynamicItem.getUid()).equals(uId)) {
                    see = true;
                }else{
                    if(dynamicItem.getType()==0){
                        see = true;
                    }else{
                        see = false;
                    }
                }

                // The adapter's context may be a wrapper, so it is unwrapped to reach the
                // activity; if none is found, the tap does nothing.
                AppCompatActivity activity = scanForActivity(mContext);
                if(activity!=null){
                    // getLayoutPosition gives the index of the tapped image, so the preview opens
                    // on that image.
                    PhotoPreviewFragment.start(activity.getSupportFragmentManager(), dynamicItem, helper.getLayoutPosition(), see);
                }
            }
        });
    }


    private void reSizeView(Bitmap resource, ImageView imageView, String item) {
        //按控件宽度等比计算图片显示高度

        if (((String) imageView.getTag(R.id.tag_first)).equals(item)) {

            int width = resource.getWidth();
            int bitmapHeight = resource.getHeight();
            int targetWidth = imageView.getWidth()==0?450:imageView.getWidth();//控件宽度，未测量时按450计
            int h = bitmapHeight * targetWidth / width;
            //最大高度为900
            int maxH = 900;
            if (h > maxH) {
                h = maxH;
            }
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = h;
            imageView.setLayoutParams(params);
            resource.recycle();
        }
    }

    /**
     * Walks ContextWrapper base contexts recursively until it reaches an AppCompatActivity, and
     * returns null for a null context or one that is neither. The activity check comes first
     * because an activity is itself a ContextWrapper.
     */
    public static AppCompatActivity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof AppCompatActivity)
            return (AppCompatActivity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }
}
