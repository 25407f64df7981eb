package com.selrobex.starrtcsdk.api;

import android.content.Context;

import com.selrobex.starrtcsdk.apiInterface.IXHResultCallback;
import com.selrobex.starrtcsdk.apiInterface.IXHVoipP2PManager;
import com.selrobex.starrtcsdk.apiInterface.IXHVoipP2PManagerListener;
import com.selrobex.starrtcsdk.core.BusinessIndexUtils;
import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.live.StarAudioConfig;
import com.selrobex.starrtcsdk.core.player.StarPlayer;
import com.selrobex.starrtcsdk.core.pusher.IVideoSrcChooser;
import com.selrobex.starrtcsdk.core.pusher.IXHRecorder;
import com.selrobex.starrtcsdk.core.pusher.StarVideoPusher;
import com.selrobex.starrtcsdk.core.utils.StarLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that drives one peer-to-peer VoIP call at a time; targetID, isCaller and mediaTypeEnum
 * describe the current call and are reset when it ends.
 */
public class XHVoipP2PManager implements IXHVoipP2PManager,IVideoSrcChooser {
    private static String TAG="IXHVoipP2PManager VOIP P2P";
    private static XHVoipP2PManager instance;
    String targetID;
    SelroBexCore core;
    IXHVoipP2PManagerListener voipP2PManagerListener;
    /**
     * True only between call() and the end of that call; onHangUp resolves the "hangup" callback
     * only while this is set.
     */
    Boolean isCaller=false;
    private IXHRecorder recorder;
    private StarVideoPusher pusher;
    /**
     * Defaults to video plus audio, and every path that ends a call puts it back to this value.
     */
    XHConstants.XHRtcMediaTypeEnum mediaTypeEnum= XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO;
    private Context theContext;
    /**
     * Pending result callbacks keyed by operation name ("init", "call", "setupView", "hangup",
     * "accept"); each key holds at most one callback, so a second request before the event
     * replaces the first.
     */
    Map callbackMap;
    private XHVoipP2PManager(){
        core= SelroBexCore.getInstance();
        callbackMap =new HashMap<>();
    }
    /**
     * Lazy and unsynchronized, so it should be reached from one thread; clear() nulls the instance
     * so the next call builds a fresh one.
     */
    public static XHVoipP2PManager getInstance(){
        if(instance==null)
            instance=new XHVoipP2PManager();
        return instance;
    }
    public void setContext(Context context){
        // Keeps the application context so the manager does not hold an Activity; onRecieverOpen
        // needs this set before an incoming call is opened.
        theContext =context.getApplicationContext();
    }
    @Override
    public void addListener(IXHVoipP2PManagerListener _voipP2PManagerListener){
        voipP2PManagerListener =_voipP2PManagerListener;
        // forwards core VoIP P2P events to the listener and the pending callbacks
        core.a(new SelroBexCore.VoipP2PCallback() {
            @Override
            public void onInit(){
                // The key is removed whether or not a callback was stored, so one init event
                // settles at most one pending request.
                if(callbackMap.get("init")!=null){
                    IXHResultCallback c=(IXHResultCallback)callbackMap.get("init");
                    c.success(null);
                }
                callbackMap.remove("init");
            }
            @Override
            public void onInitFailed(){
                if(callbackMap.get("init")!=null){
                    IXHResultCallback c=(IXHResultCallback)callbackMap.get("init");
                    c.failed("初始化失败，可能是网络问题");
                }
                callbackMap.remove("init");
            }

            @Override
            public void onCalling() {
                if(voipP2PManagerListener !=null)
                    voipP2PManagerListener.onCalling(targetID);
                if(callbackMap.get("call")!=null){
                    IXHResultCallback c=(IXHResultCallback)callbackMap.get("call");
                    c.success(null);
                }
                callbackMap.remove("call");
            }

            @Override
            public void onRecieverOpen() {
                if(BusinessIndexUtils.a(targetID)==1)
                    mediaTypeEnum= XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO;
                if(BusinessIndexUtils.a(targetID)==2)
                    mediaTypeEnum= XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_ONLY_AUDIO;
                core.a(mediaTypeEnum);
                pusher=new StarVideoPusher(theContext.getApplicationContext(), new StarAudioConfig(SelroBexCore.audioBitRate), SelroBexCore.cropTypeEnum, "PUSHER_TYPE_VOIP_P2P",mediaTypeEnum,BusinessIndexUtils.a(targetID));
                pusher.setRecorder(recorder);
                core.g(BusinessIndexUtils.a(targetID),targetID,pusher);
            }

            @Override
            public void onPusherOpen() {
                if(voipP2PManagerListener !=null)
                    voipP2PManagerListener.onRecieverJoin(targetID);
                if(callbackMap.get("setupView")!=null){
                    IXHResultCallback c=(IXHResultCallback)callbackMap.get("setupView");
                    c.success(null);
                }
                callbackMap.remove("setupView");
            }

            // Stores the caller as the current target before the app decides; accept() and
            // refuse() act on this targetID.
            @Override
            public void onBeCalling(final String targetId, byte streamType) {
                targetID =targetId;
                // streamType uses the same coding as the business index: 1 video and audio, 2
                // audio only.
                if(streamType==1)
                    mediaTypeEnum= XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO;
                if(streamType==2)
                    mediaTypeEnum= XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_ONLY_AUDIO;
                if(voipP2PManagerListener !=null)
                    voipP2PManagerListener.onBeCalling(targetID,streamType);
            }

            @Override
            public void onHangUp(final String targetIDTmp) {
                if(voipP2PManagerListener !=null)
                    voipP2PManagerListener.onTargetHangup(targetIDTmp);
                if(isCaller){
                    if(callbackMap.get("hangup")!=null){
                        IXHResultCallback c=(IXHResultCallback)callbackMap.get("hangup");
                        c.success(null);
                    }
                    callbackMap.remove("hangup");
                    mediaTypeEnum = XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO;
                    isCaller=false;
                }
                BusinessIndexUtils.b(targetIDTmp);
                targetID =null;
            }

            @Override
            public void onError(String errMsg) {
                if(voipP2PManagerListener !=null)
                    voipP2PManagerListener.onError(errMsg);
            }
        });
    }

    @Override
    public void setRecorder(IXHRecorder recorder){
        this.recorder=recorder;
    }

    @Override
    public void setRtcMediaType(XHConstants.XHRtcMediaTypeEnum mediaTypeEnum) {
        this.mediaTypeEnum = mediaTypeEnum;
    }

    @Override
    public void call(Context context,String _targetID, final IXHResultCallback callback){
        if(recorder==null){
            StarLog.e(TAG,"call error:recorder is null");
            return;
        }
        isCaller=true;
        targetID =_targetID;
        if(callback!=null)
            callbackMap.put("call", callback);
        // The media type is handed to the core before the pusher is built, so both see the same
        // value.
        core.a(mediaTypeEnum);
        pusher=new StarVideoPusher(context.getApplicationContext(),new StarAudioConfig(SelroBexCore.audioBitRate), SelroBexCore.cropTypeEnum,"PUSHER_TYPE_VOIP_P2P",mediaTypeEnum,BusinessIndexUtils.a(targetID));
        pusher.setRecorder(recorder);
        core.f(BusinessIndexUtils.a(targetID),targetID,pusher);
    }

    @Override
    public void cancel(IXHResultCallback callback){
        if(callback!=null)
            callbackMap.put("hangup", callback);
        mediaTypeEnum= XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO;
        isCaller=false;
        // targetID must still be set here: the core call and the index release both use it before
        // it is nulled.
        core.b(BusinessIndexUtils.a(targetID), targetID);
        BusinessIndexUtils.b(targetID);
        targetID =null;
        isCaller=false;
    }

    @Override
    public void accept(Context context,String _targetID, IXHResultCallback callback){
        if(recorder==null){
            StarLog.e(TAG,"accept error:recorder is null");
            return;
        }
        isCaller=false;
        targetID =_targetID;
        if(callback!=null)
            callbackMap.put("accept", callback);
        core.a(mediaTypeEnum);
        pusher=new StarVideoPusher(context.getApplicationContext(),new StarAudioConfig(SelroBexCore.audioBitRate), SelroBexCore.cropTypeEnum,"PUSHER_TYPE_VOIP_P2P",mediaTypeEnum,BusinessIndexUtils.a(targetID));
        pusher.setRecorder(recorder);
        core.g(BusinessIndexUtils.a(targetID),targetID,pusher);
    }

    @Override
    public void refuse(IXHResultCallback callback){
        core.a(BusinessIndexUtils.a(targetID),targetID);
        mediaTypeEnum = XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO;
        isCaller=false;
        if(callback!=null)
            callback.success(null);
        isCaller=false;
        BusinessIndexUtils.b(targetID);
        targetID =null;
    }

    @Override
    public void hangup(IXHResultCallback callback){
        if(callback!=null)
            callbackMap.put("hangup", callback);
        mediaTypeEnum = XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO;
        isCaller=false;
        core.b(BusinessIndexUtils.a(targetID), targetID);
        BusinessIndexUtils.b(targetID);
        targetID =null;
    }

    @Override
    public void setupView(StarPlayer starPlayer, StarPlayer smallPlayer, IXHResultCallback callback){
        if(callback!=null)
            callbackMap.put("setupView", callback);
        core.b(BusinessIndexUtils.a(targetID), starPlayer, smallPlayer);
    }

    public void sendMsgToFar(String msg){
        core.o(msg);
    }

    @Override
    public void setAudioEnable(Boolean open){
        StarLog.d(TAG,"setDynamicAudioEnable "+open);
        core.e(open?1:0);
    }

    @Override
    public void setVideoEnable(Boolean open){
        StarLog.d(TAG,"setDynamicVideoEnable "+open);
        core.f(open?1:0);
    }

    @Override
    public void resetRecorder(IXHRecorder xhRecorder){
        this.recorder=xhRecorder;
        pusher.resetRecorder(xhRecorder);
    }

    @Override
    public void exit(){
        StarLog.d(TAG,"exit ");
        core.i();
    }

    @Override
    public void switchCamera() {
        SelroBexCore.getInstance().o();
    }

    @Override
    public void switchCamera(int cameraId) {
        SelroBexCore.getInstance().d(cameraId);
    }

    @Override
    public void clear(){
        instance=null;
        if(voipP2PManagerListener !=null)
            voipP2PManagerListener =null;
        core=null;
        callbackMap.clear();
        callbackMap=null;
        if(recorder!=null)
            recorder=null;
        if(pusher!=null)
            pusher=null;
    }
}
