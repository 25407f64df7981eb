/*
 * Collects a name and ID card number and hands them back to the caller through setResult, with no
 * network call of its own. sartForResult starts it with request code 100 and a type extra that
 * only picks the title: 0 for the phone title, 1 for the ID card title. Any other type keeps the
 * layout's title. Both fields must be non-empty after trimming before the result is set.
 */
package com.eltetix.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetix.R;

public class BindPhoneActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_down)
    TextView tvDown;
    private int type;

    /**
     * The caller's onActivityResult must match request code 100 and read the "name" and "cardId"
     * extras.
     */
    public static void sartForResult(Activity context, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, which selects the phone title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("修改绑定手机号码");
        } else if (type == 1) {
            tvTitle.setText("修改身份证号码");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:
                String name = etName.getText().toString().trim();
                String cardId = etCard.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cardId)) {
                    Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("cardId", cardId);
                // Leaving through the back icon calls finish() without setResult, so the caller
                // then receives RESULT_CANCELED and no extras.
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }
}
