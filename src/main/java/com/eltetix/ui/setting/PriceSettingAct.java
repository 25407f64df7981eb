/*
 * An input screen for a price. It returns the entered text to whichever Activity or Fragment
 * started it for a result. The "type" extra only chooses the unit label: 0 shows diamonds per
 * minute, and any other value shows viewing cards per 24-hour post. The confirm button checks that
 * the text is not empty and parses to a number above zero, then finishes with RESULT_OK and the
 * text under "price". The back icon finishes with no result set.
 */
package com.eltetix.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetix.R;

public class PriceSettingAct extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_down)
    TextView tvDown;

    private static final String REQUEST_CODE = "REQUEST";

    public static void start(Activity context, int type, int requestCode){
        Intent intent = new Intent(context, PriceSettingAct.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult. The
     * context is used only to build the Intent.
     */
    public static void start(Context context, Fragment fragment, int type, int requestCode){
        Intent intent = new Intent(context, PriceSettingAct.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_setting);
        ButterKnife.bind(this);
        // A missing extra counts as 0, which shows the diamond-per-minute label.
        int type = getIntent().getIntExtra("type", 0);
        if(type == 0){
            tv_type.setText("钻石/分钟");
        }else {
            tv_type.setText("观看卡/每24小时动态");
        }
    }
    @OnClick({R.id.iv_back, R.id.tv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:
                String price = etName.getText().toString().trim();
                if(TextUtils.isEmpty(price)){
                    Toast.makeText(this, "价格不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }else if(parsePrice(price) <= 0){
                    Toast.makeText(this, "价格必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The caller receives the trimmed text, not the parsed number, so it must parse
                // the value again itself.
                setResult(RESULT_OK, new Intent().putExtra("price", price));
                finish();
                break;
        }
    }

    /**
     * A NumberFormatException becomes 0 so that invalid input takes the same path as a zero or
     * negative price.
     */
    private static double parsePrice(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
