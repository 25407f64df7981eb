/*
 * Presents a full-width popup menu of three feed filters and reports the chosen one through
 * MenuClickListener as a type code with its label. Each tap on a menu item closes the popup,
 * whether or not a listener is set.
 */
package com.eltetix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eltetix.R;

public class DynamicFileterPop extends PopupWindow implements View.OnClickListener {
    private MenuClickListener listener;

    public DynamicFileterPop(Context context) {
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lost_pop_menu, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        update();
        // A transparent background together with outside touch lets a tap outside the popup close
        // it without drawing any backdrop.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.tv_hot).setOnClickListener(this);
        view.findViewById(R.id.tv_new).setOnClickListener(this);
        view.findViewById(R.id.tv_city).setOnClickListener(this);
    }

    public void setOnMenuClickListener(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the three menu items are registered, so only their ids arrive here; the listener
        // receives 1 for tv_hot, 0 for tv_new and 2 for tv_city.
        switch (v.getId()) {
            case R.id.tv_city://关注的人
                if (listener != null) {
                    listener.onDyanmicType(2, "关注的人");
                }
                break;
            case R.id.tv_hot://热门动态
                if (listener != null) {
                    listener.onDyanmicType(1, "热门动态");
                }
                break;
            case R.id.tv_new://最新动态
                if (listener != null) {
                    listener.onDyanmicType(0, "最新动态");
                }
                break;
        }
        dismiss();
    }

    public interface MenuClickListener {
        //0: 最新动态，1:热门动态 2:关注的人
        void onDyanmicType(int dynamicType, String dynamicName);
    }
}
