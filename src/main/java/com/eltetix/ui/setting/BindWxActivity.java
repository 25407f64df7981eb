/*
 * Fetches a URL from the server, renders it as a 500 by 500 QR bitmap in ivCode, and lets the user
 * save that image to the device media. initData requests the code data and keeps the response in
 * codeData. saveCode snapshots the image view rather than using codeData, so it saves whatever
 * ivCode currently displays. copy is a standalone helper that copies one file's bytes into
 * another.
 */
package com.eltetix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.net.bean.CodeData;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;
import com.eltetix.R;
import com.eltetix.ui.BaseActivity;
import com.eltetix.util.CommonUtil;
import com.eltetix.util.ToastUtils;
import com.eltetix.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BindWxActivity extends BaseActivity {


    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds the last successful response, assigned in onSuccess before the QR image is drawn.
     */
    private CodeData codeData;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindWxActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initUI() {
        tvTitle.setText("绑定二维码");
    }

    @Override
    protected void initData() {
        MyApplication mInstance = MyApplication.mInstance;
        String userId = MyApplication.getUserId_2();
        HttpManager.getInstance().getWxCode(userId)
                .enqueue(new HttpCallback<CodeData>() {
                    @Override
                    public void onSuccess(CodeData code) {
                        codeData = code;
                        // If createQRImage returns null, the view keeps whatever image it already
                        // had.
                        Bitmap bitmap = CommonUtil.createQRImage(code.getUrl(), 500, 500);
                        if (bitmap != null) {
                            ivCode.setImageBitmap(bitmap);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    /**
     * Copies in 1024-byte chunks until read returns a non-positive count; read returns -1 at end
     * of file. For example, a 2500-byte file is written as 1024, 1024, then 452 bytes. Exceptions
     * are printed and not rethrown, so the caller gets no signal of a failed or partial copy.
     */
    public void copy(File oldfile, File newfile) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(oldfile);
            fileOutputStream = new FileOutputStream(newfile);
            byte[] bytes = new byte[1024];
            int n;
            while ((n = fileInputStream.read(bytes)) > 0) {
                fileOutputStream.write(bytes, 0, n);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                saveCode();
                break;
        }
    }


    /**
     * Draws ivCode into a bitmap and writes it to a timestamp-named .jpg at the cache path from
     * Utils. It then registers that file with the device media through insertMedia. The
     * millisecond timestamp gives each save its own file name.
     */
    private void saveCode() {
        Bitmap viewBitmap = Utils.getViewBitmap(ivCode);
        String fileName = System.currentTimeMillis() + ".jpg";
        String cacheFilePath = Utils.getCacheFilePath(mContext, fileName);
        Utils.saveBitmap(viewBitmap, cacheFilePath);
        Utils.insertMedia(mContext, new File(cacheFilePath));
        ToastUtils.showMessageShort("保存成功");
    }


}
