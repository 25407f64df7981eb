/*
 * Shows a centered dialog of six tappable report reasons and turns the tapped label's text into an
 * integer code from 0 to 5. The code goes to the registered listener before the dialog closes. The
 * constructor fills the label map, onCreate wires the views, and onClick does the lookup.
 */
package com.example.chatmodel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.chatmodel.R;

import java.util.HashMap;

public class ReportDialog extends Dialog implements View.OnClickListener {

    /**
     * Keys must equal the exact texts of the six reason views, because onClick unboxes the
     * looked-up value.
     */
    HashMap<String, Integer> reasonMap = new HashMap<>();
    public OnItemClickListener onItemClickListener;

    public ReportDialog(Context context) {
        super(context, R.style.dialog_center);

        reasonMap.put("其他", 0);
        reasonMap.put("恶意骚扰", 1);
        reasonMap.put("色情信息", 2);
        reasonMap.put("性别不符", 3);
        reasonMap.put("垃圾广告", 4);
        reasonMap.put("盗用资料", 5);

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_1).setOnClickListener(this);
        findViewById(R.id.tv_2).setOnClickListener(this);
        findViewById(R.id.tv_3).setOnClickListener(this);
        findViewById(R.id.tv_4).setOnClickListener(this);
        findViewById(R.id.tv_5).setOnClickListener(this);
        findViewById(R.id.tv_6).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        String s = textView.getText().toString();
        if (onItemClickListener != null) {
            // The code comes from the displayed text rather than the view id, so the layout
            // strings and these keys must stay identical.
            int pos = reasonMap.get(s);
            onItemClickListener.OnItemClick(pos);
        }
        // Dismisses whether or not a listener was set.
        dismiss();
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }
}
