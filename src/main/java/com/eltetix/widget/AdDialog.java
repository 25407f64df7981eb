/*
 * Shows a full-screen ad image built from an AdBean. The bean must be supplied through setData
 * before the dialog is first shown, because onCreate reads it. Only the first entry of the bean's
 * list is used: its background image is loaded into the view, and tapping it either opens a web
 * page or just closes the dialog.
 */
package com.eltetix.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.net.bean.AdBean;
import com.eltetix.R;
import com.eltetix.ui.WebActivity;
import com.eltetix.util.ListUtil;

public class AdDialog extends Dialog {

    private AdBean adBean;
    private ImageView imageView;
    private Context mContext;
    private View ivClose;

    public AdDialog(Context context) {
        super(context, R.style.dialog_center);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_dialog);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        imageView = (ImageView) findViewById(R.id.iv_img);
        ivClose = findViewById(R.id.iv_close);
        setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With an empty list no image is loaded and no image tap handler is set, so the close view
        // or the back key are the only ways out.
        if (ListUtil.isEmpty(adBean.getList())) {
            return;
        }
        Glide.with(mContext).load(adBean.getList().get(0).getPage_bg()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a redirect value of 1 opens the page link with its title; any other value
                // falls through to dismiss.
                if (adBean.getList().get(0).getPage_redirect() == 1) {
                    String act_title = adBean.getList().get(0).getAct_title();
                    WebActivity.start(mContext, adBean.getList().get(0).getPage_link(), act_title, 1);
                }
                dismiss();
            }
        });
    }

    public void setData(AdBean adBean) {
        this.adBean = adBean;
    }
}
