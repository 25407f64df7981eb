/*
 * Turns Retrofit results wrapped in BaseModel into onSuccess, onFail and onFinish hooks for
 * subclasses. A successful body passes getData to onSuccess. Status 10026 goes to gotoLogin, while
 * other statuses and a null body go to onFail, which shows a toast by default. Transport failures
 * map exception types to fixed messages with code -1.
 */
package com.example.net.net;

import android.content.Context;
import android.util.Log;

import com.example.net.bean.BaseModel;
import com.example.net.bean.event.ShouldLoginEvent;
import com.example.net.util.ContextKit;
import com.example.net.util.MyToast;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit返回解析基类
 * 成功回调
 *
 * @param <T> 数据类型
 */

public abstract class HttpCallback<T> implements Callback<BaseModel<T>> {

    /**
     * Set only by the Context constructor; when true, results that arrive after ContextKit reports
     * the activity is no longer alive are dropped.
     */
    private boolean checkAlive;
    private Context mContext;

    public HttpCallback() {
        checkAlive = false;
    }

    public HttpCallback(Context mContext) {
        this.mContext = mContext;
        checkAlive = true;
    }

    @Override
    public void onResponse(Call<BaseModel<T>> call, Response<BaseModel<T>> response) {
        // This early return also skips onFinish, so a subclass cannot count on onFinish running
        // for every call.
        if (checkAlive&&!ContextKit.activityIsAlive(mContext)){
            Log.d("lhq","截断");
            return;
        }
        BaseModel<T> baseModel = response.body();
        if (baseModel != null) {
            if (baseModel.isSuccess()) {
                onSuccess(response.body().getData());
            } else {
                // Status 10026 calls gotoLogin instead of onFail, so no toast is shown for it.
                if (baseModel.getStatus()
                        ==10026){
                    gotoLogin();
                }else {
                    onFail(baseModel.getStatus(), baseModel.getMsg()); }
            }
        } else {
            onFail(-1, "服务器错误");
        }
        onFinish();
    }

    @Override
    public void onFailure(Call<BaseModel<T>> call, Throwable t) {
        if (checkAlive&&!ContextKit.activityIsAlive(mContext)){
            Log.d("lhq","截断");
            return;
        }
        Log.d("OkHttp", "onFailure:" + t.toString());
        // JsonSyntaxException is a RuntimeException, so it must be tested before the
        // RuntimeException branch, or it would get the generic network message.
        if (t instanceof SocketTimeoutException) {
            onFail(-1, "请求超时");
        } else if (t instanceof ConnectException) {
            onFail(-1, "连接异常");
        } else if (t instanceof JsonSyntaxException) {
            onFail(-1, "解析异常");
        } else if (t instanceof RuntimeException || t instanceof UnknownHostException) {
            onFail(-1, "网络异常");
        } else {
            onFail(-1, "服务异常");
        }
        onFinish();

    }

    /**
     * 重新登录
     */
    protected void gotoLogin() {
        EventBus.getDefault().post(new ShouldLoginEvent());
    }

    public abstract void onSuccess(T data);

    public void onFail(int code, String msg) {
        MyToast.show(msg);
    }

    public void onFinish() {
    }
}
