/*
 * Turns RxJava BaseModel emissions into onSuccess, onFail and onFinish hooks, with no check on any
 * context. A successful value passes getData to onSuccess, and errors get their message from
 * HttpParser.parseException with code -1.
 */
package com.example.net.net;

import com.example.net.bean.BaseModel;
import com.example.net.bean.event.ShouldLoginEvent;
import com.example.net.util.MyToast;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * RXjava回调
 * 解析返回数据
 *
 * @param <T> 数据类型
 */

public abstract class  HttpObserver<T> implements Observer<BaseModel<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseModel<T> value) {
        if (value != null) {
            if (value.isSuccess()) {
                onSuccess(value.getData());
            } else {
                // Unlike HttpCallback, status 10026 posts the login event and then still reaches
                // onFail, so its message is also shown.
                if (value.getStatus()==10026){
                    logout();
                }
                onFail(value.getStatus(), value.getMsg());
            }
        } else {
            onFail(-1, "服务异常");
        }
        // onFinish runs after every onNext, so a source that emits several values triggers it
        // several times; onComplete adds nothing.
        onFinish();
    }

    /**
     * 重新登录
     */
    private void logout() {
        EventBus.getDefault().post(new ShouldLoginEvent());
    }

    @Override
    public void onError(Throwable e) {
        // Every error type ends in onFail with code -1, followed by onFinish.
        onFail(-1, HttpParser.parseException(e));
        onFinish();
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T response);


    /**
     * 请求失败，详情由子类实现
     */
    public void onFail(int code, String msg) {
        MyToast.errorL(msg);
    }

    public void onFinish() {
    }


}
