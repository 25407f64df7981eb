/*
 * A lazily created singleton with two entry points. wxPay registers the app id, copies each order
 * field from WxPayConfig into a PayReq and hands it to the WeChat SDK; only when sendReq returns
 * false does it post a failure itself. aliPay ignores both its arguments and posts failure at
 * once.
 */
package com.eltetix.presenter;

import android.app.Activity;

import com.example.net.bean.PayStatusEvent;
import com.example.net.bean.WxPayConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 拉起支付，结果以 PayStatusEvent（"success"、"cancel"、"failed"）发出。
 * 微信没能接起支付时结果为失败；支付宝 SDK 不在本构建中（计费服务无法接入），支付宝订单一律以失败结束，从不成为已支付。
 */
public class PayHelper {

    private static PayHelper instance;

    public static synchronized PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    public void wxPay(Activity activity, WxPayConfig config) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, config.getAppid(), true);
        // Registers the same app id that the request carries before sending it.
        api.registerApp(config.getAppid());
        PayReq req = new PayReq();
        req.appId = config.getAppid();
        req.partnerId = config.getPartnerid();
        req.prepayId = config.getPrepayid();
        req.packageValue = config.getPackageValue();
        req.nonceStr = config.getNoncestr();
        req.timeStamp = config.getTimestamp();
        req.sign = config.getSign();
        // A false return means the request never reached WeChat; a true return only means it was
        // sent, and no result is posted here.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayStatusEvent("failed"));
        }
    }

    public void aliPay(Activity activity, String orderInfo) {
        EventBus.getDefault().post(new PayStatusEvent("failed"));
    }
}
