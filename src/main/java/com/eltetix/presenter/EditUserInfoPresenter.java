package com.eltetix.presenter;

import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.eltetix.MyApplication;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves profile changes: an avatar file is uploaded first, then the fields go out under the
 * UserInfo names. Empty fields are left as they are.
 */
public class EditUserInfoPresenter {
    private final CallbackView view;

    public EditUserInfoPresenter(CallbackView view) {
        this.view = view;
    }

    /**
     * sex is 1 for a man and 2 for a woman; callers that do not edit it pass null.
     */
    public void changeInfo(String uid, String name, String age, Object sex, String height, String wx, String qq, File file) {
        Map<String, Object> fields = new LinkedHashMap<>();
        put(fields, "nick_name", name);
        put(fields, "age", age);
        put(fields, "sex", sex);
        put(fields, "height", height);
        put(fields, "weixin", wx);
        put(fields, "qq", qq);
        if (file == null) {
            save(uid, fields);
            return;
        }
        HttpManager.getInstance().uploadFile(uid, "avatar", file).enqueue(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                save(uid, fields);
            }

            @Override
            public void onFail(int code, String msg) {
                view.onFail(msg);
            }
        });
    }

    public void changeSoundType(Integer soundType) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("sound_type", soundType);
        save(MyApplication.getUserId_2(), fields);
    }

    private void save(String uid, Map<String, Object> fields) {
        HttpManager.getInstance().changeInfo(uid, fields).enqueue(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                view.onFail(msg);
            }
        });
    }

    private static void put(Map<String, Object> fields, String key, Object value) {
        if (value != null && !"".equals(value)) {
            fields.put(key, value);
        }
    }

    public interface CallbackView {
        void onSuccess();

        void onFail(String msg);
    }
}
