/*
 * Captures camera frames for a push session and carries them through buffer conversion, optional
 * external processing, preview, and then either hardware encoding or raw push into SelroBexCore.
 * init stores the session settings and, in hardware mode, builds the big encoder. start creates a
 * shared EncodeShareObject and starts the camera and VideoCodecThread, then runs the codec setup
 * either on initThread or inline. VideoCodecThread fills reusable NV12-sized buffers from each
 * frame, while MediaCodecInputThread and MediaCodecOutputThread feed and drain the big encoder.
 * The AtomicBoolean flags are shared by every thread: clearing isWorking makes each loop that
 * reaches its check call stop(), and hasStoped limits the teardown to one pass per init.
 */
package com.selrobex.starrtcsdk.core.pusher;

import android.content.Context;

import com.selrobex.starrtcsdk.api.XHConstants.XHCropTypeEnum;
import com.selrobex.starrtcsdk.api.XHConstants.XHRtcMediaTypeEnum;
import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.camera.StarCameraConfig;
import com.selrobex.starrtcsdk.core.camera.StarCameraManager;
import com.selrobex.starrtcsdk.core.hard_codec.StarHardDecoder;
import com.selrobex.starrtcsdk.core.hard_codec.StarHardEncoder;
import com.selrobex.starrtcsdk.core.live.StarAudioConfig;
import com.selrobex.starrtcsdk.core.utils.StarLog;
import com.selrobex.starrtcsdk.core.videosrc.StarVideoData;
import com.selrobex.starrtcsdk.core.videosrc.XHVideoSourceCallback;
import com.selrobex.starrtcsdk.core.videosrc.XHVideoSourceManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Camera recorder that captures camera frames, rotates and crops them into NV12, and sends them to
 * preview and push through either the hardware encoder threads or the software path in
 * SelroBexCore. Lifecycle: init, then start, with pause and resume as needed, then stop. Each
 * worker thread calls stop() when isWorking is cleared.
 */
public class XHCameraRecorder implements IXHRecorder {
    /**
     * Created anew by each start() and given to the camera manager and to every worker thread, so
     * they all exchange frames through the same object for one session; it is null until start()
     * runs, which stop() checks.
     */
    private EncodeShareObject shareObject;
    /**
     * Includes this object's default toString, so log lines from two recorders in one process can
     * be told apart.
     */
    public String TEXTTAG = XHCameraRecorder.class.getSimpleName()+this;
    public Context theContext;
    public StarAudioConfig audioConfig;
    public XHCropTypeEnum starCropTypeEnum;
    /**
     * isWorking is the run flag every worker loop tests first; isRecording only gates pushing, so
     * pause can stop sending while preview continues; hasStoped makes stop() run its teardown once
     * per init.
     */
    public AtomicBoolean isWorking = new AtomicBoolean(false);
    public AtomicBoolean hasStoped = new AtomicBoolean(false);
    public AtomicBoolean isRecording = new AtomicBoolean(false);
    public String pusherType;
    public StarHardDecoder hardDecoder;
    public StarHardDecoder hardDecoderSmall;
    public StarHardEncoder hardEncoder;
    public StarHardEncoder hardEncoderSmall;
    /**
     * Last big and small buffers handed out by VideoCodecThread's non-callback path; they point at
     * that thread's own reusable arrays, so each new frame overwrites the same memory instead of
     * allocating.
     */
    public byte[] rotationDataNV12;
    public byte[] rotationDataNV12Small;
    public int bitrateBig;
    public int fpsBig;
    /**
     * Read from the camera manager in init, only in hardware mode; initThread uses it to pick
     * landscape or portrait sps/pps, while the rotation passed on to SelroBexCore is read again at
     * that time.
     */
    private int neetRotation = 0;
    public XHRtcMediaTypeEnum mediaType;

    /**
     * Per-second counters: cameraCount grows per frame in VideoCodecThread, fpsCount per non-empty
     * output in MediaCodecOutputThread, and fpsTimer logs and zeroes both each second.
     */
    int cameraCount = 0;
    int fpsCount = 0;
    Timer fpsTimer;
    /**
     * Passed with most SelroBexCore calls; stays -1 until init sets it.
     */
    private int oid = -1;

    /**
     * The camera and VideoCodecThread start only when the media type carries video and
     * SelroBexCore.videoEnable is set; the codec setup follows in every case. A new
     * EncodeShareObject is made first so the camera manager and all threads started from here
     * share it.
     */
    private void startCodecAndPushThread(){
        shareObject = new EncodeShareObject();
        if((mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO)
                && SelroBexCore.videoEnable) {
            StarLog.d(TEXTTAG, "VideoCodecThread start!");
            StarCameraConfig config = new StarCameraConfig();
            config.a = SelroBexCore.cameraPreviewW;
            config.b = SelroBexCore.cameraPreviewH;
            config.c = SelroBexCore.cameraPreviewFramrate;
            // Integer division: fpsBig 15 gives 66 and fpsBig 30 gives 33; fpsBig 0 would throw
            // ArithmeticException before the camera or any thread starts.
            config.d = 1000/fpsBig;
            StarCameraManager.getInstance().a(theContext, shareObject,config, SelroBexCore.ctrlFps);
            new Thread(new VideoCodecThread(shareObject)).start();
        }

        // In hardware mode the setup call needs sps/pps and runs on initThread; in software mode
        // it runs on the calling thread with null arrays and zero lengths.
        if(SelroBexCore.isHardEncode()) {
            new Thread(new initThread(shareObject)).start();
        }else{
            int mNeetRotation = 0;
            if (mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                    || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) {
                // Types without video pass rotation 0.
                mNeetRotation = StarCameraManager.getInstance().b(theContext);
            }
            SelroBexCore.getInstance().a(audioConfig, null, 0, null, 0, null, 0, null, 0, pusherType,mNeetRotation,oid);
        }

    }



    public XHCameraRecorder() {

    }


    /**
     * Runs hardware-mode setup off the caller's thread: starts the MediaCodec input and output
     * threads for video sessions, then calls SelroBexCore with the sps/pps matching the encoder's
     * orientation. It starts those threads with the recorder's shareObject field, not its own
     * copy.
     */
    class initThread implements Runnable{
        private EncodeShareObject shareObject;
        public initThread(EncodeShareObject shareObject){
            this.shareObject = shareObject;
        }
        @Override
        public void run() {
            if(SelroBexCore.isHardEncode()) {
                if((mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                        || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO)
                        && SelroBexCore.videoEnable) {
                    new Thread(new MediaCodecInputThread(XHCameraRecorder.this.shareObject)).start();
                    new Thread(new MediaCodecOutputThread(XHCameraRecorder.this.shareObject)).start();
                }

                byte[] sps, pps;
                // neetRotation 0 or 180 gives 0 under % 180 and picks the landscape pair; 90 or
                // 270 picks portrait, matching the width and height order the encoder was built
                // with in init.
                if (neetRotation % 180 == 0) {
                    sps = SelroBexCore.spsLandscape;
                    pps = SelroBexCore.ppsLandscape;
                } else {
                    sps = SelroBexCore.spsPortrait;
                    pps = SelroBexCore.ppsPortrait;
                }
                int mNeetRotation = 0;
                if (mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                        || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) {
                    mNeetRotation = StarCameraManager.getInstance().b(theContext);
                }
                // sps and pps are read from SelroBexCore statics. A null in either would throw on
                // .length here.
                SelroBexCore.getInstance().a(audioConfig, sps, sps.length, pps, pps.length, null, 0, null, 0, pusherType,mNeetRotation,oid);
            }
        }
    }

    @Override
    public void encodeLevelDown(int w,int h) {
        StarLog.d(TEXTTAG,"encodeLevelDown:"+w+"/"+h);
        if(hardEncoder != null) {
            hardEncoder.a(w * 1000, h);
        }
    }

    @Override
    public void init(Context context, StarAudioConfig audioConfig, XHCropTypeEnum starCropTypeEnum, String pusherType, XHRtcMediaTypeEnum mediaType,int oid) {
        StarLog.d(TEXTTAG," init:"+starCropTypeEnum+"|"+pusherType);
        this.pusherType = pusherType;
        this.mediaType = mediaType;
        // The application Context is kept instead of the caller's, so the recorder does not keep
        // an Activity alive.
        this.theContext = context.getApplicationContext();
        this.audioConfig = audioConfig;
        this.starCropTypeEnum = starCropTypeEnum;
        this.fpsBig = SelroBexCore.fpsBig;
        this.bitrateBig = SelroBexCore.bitRateBig;
        this.oid = oid;
        hasStoped.set(false);
        isWorking.set(false);

        // First run after 1000 ms and then every 1000 ms; the timer is cancelled only in stop(),
        // and a new one is created on each init.
        fpsTimer = new Timer();
        fpsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                StarLog.d(StarLog.FPS_TAG, "fpsCount:"+cameraCount+"|"+fpsCount);
                cameraCount = 0;
                fpsCount = 0;
            }
        },1000,1000);


        //硬编码标记 硬编码~mediaCodec
        if(mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) {
            try {
                if (SelroBexCore.isHardEncode()) {
                    neetRotation = StarCameraManager.getInstance().b(theContext);
                    StarLog.d("StarVideoPusher", " neetRotation:" + neetRotation);
                    if (SelroBexCore.videoEnable) {
                        // The encoder's size follows rotation: with bigVideoW 640 and bigVideoH
                        // 480, rotation 0 or 180 passes 640 then 480, while 90 or 270 passes 480
                        // then 640. The bitrate is scaled by 1000, so a bitRateBig of 800 becomes
                        // 800000.
                        if (neetRotation % 180 == 0) {
                            hardEncoder =
                                    new StarHardEncoder(Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                            Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                            fpsBig, bitrateBig * 1000, SelroBexCore.gopBig);
                        } else {
                            hardEncoder =
                                    new StarHardEncoder(Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                            Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                            fpsBig, bitrateBig * 1000, SelroBexCore.gopBig);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                StarLog.e(TEXTTAG, "HardEncoderBig error need stop!" + e.getMessage());
                // On encoder creation failure, SelroBexCore.h(false) is called and any encoder or
                // decoder already created is released, so later code sees null for them.
                SelroBexCore.h(false);
                if(hardEncoder != null) {
                    hardEncoder.c();
                    hardEncoder = null;
                }
                if(hardDecoder != null) {
                    hardDecoder.a();
                    hardDecoder = null;
                }
            }
        }
    }

    @Override
    public boolean isWorking() {
        return isRecording.get();
    }


    @Override
    public void pause() {
        StarLog.d(TEXTTAG,"pause!!!!!!!");
        isRecording.set(false);
        if(mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) {
            StarCameraManager.getInstance().a(shareObject);
        }
    }

    @Override
    public void resume() {
        StarLog.d(TEXTTAG,"resume!!!!!!!");
        isRecording.set(true);
        if(mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) {
            StarCameraManager.getInstance().resumeCamera(shareObject);
        }
    }

    @Override
    public void start() {
        StarLog.d(TEXTTAG,"start!!!!!!!");
        // Both flags are set before any thread starts, because each worker loop checks isWorking
        // first and would otherwise call stop() on its first pass.
        isWorking.set(true);
        isRecording.set(true);

        startCodecAndPushThread();
        }

    @Override
    public void stop() {
        StarLog.d(TEXTTAG,"stop !!!!!!!");
        StarLog.d(TEXTTAG,"hasStoped !!!!!!!"+hasStoped);
        if (hasStoped.get()) {
            return;
        }

        hasStoped.set(true);

        // Cleared first so a VideoCodecThread still in its loop stops pushing frames while the
        // rest is torn down.
        if (isRecording.get()) {
            isRecording.set(false);
        }

        if(shareObject != null){
            shareObject.m();
            StarLog.d(TEXTTAG,"stop shareObject");
        }
        if(hardEncoder != null) {
            hardEncoder.c();
            // Fields are nulled after release so MediaCodecOutputThread, which copies hardEncoder
            // into a local each pass, ends its loop at the null check.
            hardEncoder = null;
            StarLog.d(TEXTTAG,"stop hardEncoder");
        }
        if(hardEncoderSmall != null) {
            hardEncoderSmall.c();
            hardEncoderSmall = null;
            StarLog.d(TEXTTAG,"stop hardEncoderSmall");
        }
        if(hardDecoder != null) {
            hardDecoder.a();
            hardDecoder = null;
            StarLog.d(TEXTTAG,"stop hardDecoder");
        }
        if(hardDecoderSmall != null) {
            hardDecoderSmall.a();
            hardDecoderSmall = null;
            StarLog.d(TEXTTAG,"stop hardDecoderSmall");
        }

        // Tells VideoCodecThread's non-callback path to drop its reusable buffers after the frame
        // it is working on.
        arrNeedDestory = true;
        // Cleared after the encoders are released; worker loops notice it on their next check and
        // call stop(), which returns at once through hasStoped.
        isWorking.set(false);

        if(mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                || mediaType == XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) {
            StarCameraManager.getInstance().stopCamera(shareObject);
            StarLog.d(TEXTTAG,"stop stopCamera");
        }
        if(fpsTimer != null) {
            StarLog.d(TEXTTAG,"stop fpsTimer");
            fpsTimer.cancel();
        }

        SelroBexCore.getInstance().d(0, oid);
        StarLog.d(TEXTTAG,"stop OK");
    }

    /**
     * Set only by stop(), and read and reset only by VideoCodecThread; it is a plain field, not
     * atomic.
     */
    private boolean arrNeedDestory = false;
    /**
     * Takes each camera frame from the shared object, fills reusable NV12-sized buffers through
     * SelroBexCore, and routes the result to preview and push. With no video source callback, one
     * call fills the big and small buffers. With a callback, only the big frame is filled and
     * passed through the callback, and the small frame is derived from the callback's output.
     */
    class VideoCodecThread implements Runnable {
        private EncodeShareObject shareObject;

        public VideoCodecThread(EncodeShareObject shareObject) {
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            long index = 0;
            byte[] rotationTempNV12Small = null;
            // NV12 needs width*height*3/2 bytes: 640x480 gives 460800 and 320x240 gives 115200. A
            // zero dimension leaves the buffer null.
            if(SelroBexCore.smallVideoH != 0 && SelroBexCore.smallVideoW != 0) {
                rotationTempNV12Small = new byte[SelroBexCore.smallVideoH * SelroBexCore.smallVideoW * 3 / 2];
            }
            byte[] rotationTempNV12 = null;
            if(SelroBexCore.bigVideoH != 0 && SelroBexCore.bigVideoW != 0) {
                rotationTempNV12 = new byte[SelroBexCore.bigVideoH * SelroBexCore.bigVideoW * 3 / 2];
            }

            // Read once before the loop, so the branch that handles frames is fixed for the
            // thread's lifetime; a callback registered later is not picked up.
            XHVideoSourceCallback videoSourceCallback = XHVideoSourceManager.getInstance().getVideoSourceCallback();
            while (true) {
                // Like every worker, this thread triggers stop() itself when isWorking is cleared.
                if(!isWorking.get()){
                    stop();
                    break;
                }
                StarLog.v(TEXTTAG, "takeWaitRotationData!");
                EncodeShareObject.WaitRotationData rotationData = shareObject.d();

                // An empty Y array ends the loop without calling stop().
                if (rotationData.a().length == 0) {
                    break;
                }

                // With neither buffer there is nothing to fill, so the thread returns without its
                // final log line.
                if(rotationTempNV12 == null && rotationTempNV12Small == null){
                    return;
                }
                int fps = shareObject.a();

                // Read per frame, so a rotation change applies from the next frame; only 0 and 180
                // are treated as landscape below, and every other value as portrait.
                int theRotationForCamera = StarCameraManager.getInstance().a(theContext);
                StarLog.d(TEXTTAG, "VideoCodecThread roation "+theRotationForCamera);

                int frontCamera = StarCameraManager.getInstance().b();
                byte[] mNV21ArrY = rotationData.a();
                int mNV21ArrYLen = null == mNV21ArrY ? 0 : mNV21ArrY.length;
                byte[] mNV21ArrU = rotationData.b();
                int mNV21ArrULen = null == mNV21ArrU ? 0 : mNV21ArrU.length;
                byte[] mNV21ArrV = rotationData.c();
                int mNV21ArrVLen = null == mNV21ArrV ? 0 : mNV21ArrV.length;

                // conversion mode, chosen from which planes are present and their sizes
                int mode = 2;
                // Mode 0 when only Y is present. Otherwise the U length is compared with 3/8 of Y:
                // with Y at 307200 bytes the threshold is 115200, so U 76800 gives mode 1 and U
                // 153600 stays at mode 2. A missing U counts as length 0, which also gives mode 1.
                if (mNV21ArrY != null && mNV21ArrU == null && mNV21ArrV == null){
                    mode = 0;
                } else {
                    if(3*mNV21ArrYLen/8 > mNV21ArrULen){
                        mode = 1;
                    }
                }
                cameraCount++;

                // With no callback, one SelroBexCore call fills both the big and the small buffer,
                // and the thread's own arrays go straight to preview and push.
                if (videoSourceCallback == null){
                    StarLog.v("rotateAndCropVideoRawoNV12", StarCameraManager.getInstance().d().a + " "
                            + StarCameraManager.getInstance().d().b + " " + rotationTempNV12.length + " "
                            + rotationTempNV12Small + " " + mode + " " + mNV21ArrY + " "
                            + mNV21ArrYLen + " " + mNV21ArrU + " " + mNV21ArrULen + " " + mNV21ArrV + " "
                            + mNV21ArrVLen + " " + starCropTypeEnum.ordinal() + " " + theRotationForCamera + " " + frontCamera);
                    SelroBexCore.getInstance().a(StarCameraManager.getInstance().d().a,
                            StarCameraManager.getInstance().d().b,
                            rotationTempNV12,
                            rotationTempNV12Small,
                            mode,
                            mNV21ArrY,
                            mNV21ArrYLen,
                            mNV21ArrU,
                            mNV21ArrULen,
                            mNV21ArrV,
                            mNV21ArrVLen,
                            starCropTypeEnum.ordinal(),
                            theRotationForCamera,
                            frontCamera);

                    // After stop() the local buffers are dropped, but rotationDataNV12 still holds
                    // the last big buffer, so this frame is still previewed and may be pushed. The
                    // next pass then ends the thread, either at the isWorking check or at the
                    // both-null check.
                    if (arrNeedDestory){
                        arrNeedDestory = false;
                        rotationTempNV12 = null;
                        rotationTempNV12Small = null;
                    }

                    if(rotationTempNV12 != null) {
                        rotationDataNV12 =rotationTempNV12;
                    }

                    // Crop types ending in SMALL_NONE have no small stream, so small preview and
                    // push are skipped even when a small buffer was allocated.
                    if (starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_176BW_320BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_240BW_320BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_480BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_360BW_640BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_640BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_640BW_640BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_720BW_1280BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_1080BW_1920BH_SMALL_NONE
                            || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_BIG_NOCROP_SMALL_NONE) {
                        rotationDataNV12Small = null;
                    } else {
                        if(rotationTempNV12Small != null) {
                            rotationDataNV12Small = rotationTempNV12Small;
                        }else{
                            rotationDataNV12Small = null;
                        }
                    }
                    if (rotationDataNV12 != null) {

                        StarLog.v(TEXTTAG+"INSERT_VIDEO", "rotation "+theRotationForCamera+" size "+SelroBexCore.bigVideoW+"x"+SelroBexCore.bigVideoH+" upload preView" + rotationDataNV12.length);
                        // The size passed on follows rotation: for bigVideoW 480 and bigVideoH
                        // 640, rotation 0 or 180 sends 640x480 and other values send 480x640. The
                        // first argument is 1 for the big frame and 0 for the small one.
                        if(theRotationForCamera == 0 || theRotationForCamera == 180) {
                            SelroBexCore.getInstance().a(1, Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), rotationDataNV12,oid);
                            if(rotationDataNV12Small != null) {
                                SelroBexCore.getInstance().a(0, Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), rotationDataNV12Small,oid);
                                StarLog.v(TEXTTAG+"INSERT_VIDEO", "upload preViewSmall"+rotationDataNV12Small.length);
                            }
                        }else{
                            SelroBexCore.getInstance().a(1, Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), rotationDataNV12,oid);
                            if(rotationDataNV12Small != null) {
                                SelroBexCore.getInstance().a(0, Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), rotationDataNV12Small,oid);
                                StarLog.v(TEXTTAG+"INSERT_VIDEO", "upload preViewSmall"+rotationDataNV12Small.length);
                            }
                        }

                        // Preview-only pushers, and any pusher while paused, stop after preview.
                        if (pusherType.equals("PUSHER_TYPE_PREVIEW")||!isRecording.get()) {

                        }else {
                            // Hardware mode hands the big frame to the shared object, which
                            // MediaCodecInputThread reads its encoder input from. VOIP types send
                            // no small stream, and other types push the small frame raw with false
                            // as the first argument.
                            if (SelroBexCore.isHardEncode()) {
                                if (pusherType.equals("PUSHER_TYPE_VOIP") || pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                    if (rotationDataNV12 != null) {
                                        shareObject.b(fps);
                                        shareObject.a(rotationDataNV12);
                                    }
                                }else {
                                    //开始编码数据并上传
                                    if (rotationDataNV12 != null) {
                                        shareObject.b(fps);
                                        shareObject.a(rotationDataNV12);
                                    }
                                    if (rotationDataNV12Small != null) {
                                        StarLog.v(TEXTTAG + "INSERT_VIDEO", "upload pushVideoRawSmall" + rotationDataNV12Small.length);
                                        SelroBexCore.getInstance().a(false, rotationDataNV12Small, rotationDataNV12Small.length,oid);
                                    }
                                }
                            } else {
                                // Software mode pushes raw frames, with true for the big one and
                                // false for the small one. Empty arrays are skipped, and VOIP
                                // types push only the big frame.
                                if (rotationDataNV12 != null && rotationDataNV12.length != 0) {
                                    StarLog.v(TEXTTAG+"INSERT_VIDEO", "upload pushVideoRaw"+rotationDataNV12.length+" oid="+oid);
                                    SelroBexCore.getInstance().a(true, rotationDataNV12, rotationDataNV12.length,oid);
                                }
                                if (!pusherType.equals("PUSHER_TYPE_VOIP") && !pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                    if (rotationDataNV12Small != null && rotationDataNV12Small.length != 0) {
                                        StarLog.v(TEXTTAG+"INSERT_VIDEO", "upload pushVideoRawSmall"+rotationDataNV12Small.length+" oid="+oid);
                                        SelroBexCore.getInstance().a(false, rotationDataNV12Small, rotationDataNV12Small.length,oid);
                                    }
                                }

                            }
                        }
                    }
                }else{
                    // On the callback path SelroBexCore fills only the big buffer here; the small
                    // frame is produced later from whatever the callback returns.
                    StarLog.v(TEXTTAG + "rotateAndCropToNV12", StarCameraManager.getInstance().d().a + " "
                            + StarCameraManager.getInstance().d().b + " "
                            + rotationTempNV12.length + " "
                            + mode + " " + mNV21ArrY + " "
                            + mNV21ArrYLen + " " + mNV21ArrU + " " + mNV21ArrULen + " " + mNV21ArrV + " "
                            + mNV21ArrVLen + " " + starCropTypeEnum.ordinal() + " " + theRotationForCamera + " " + frontCamera);
                    SelroBexCore.getInstance().a(StarCameraManager.getInstance().d().a,
                            StarCameraManager.getInstance().d().b,
                            rotationTempNV12,
                            mode,
                            mNV21ArrY,
                            mNV21ArrYLen,
                            mNV21ArrU,
                            mNV21ArrULen,
                            mNV21ArrV,
                            mNV21ArrVLen,
                            starCropTypeEnum.ordinal(),
                            theRotationForCamera,
                            frontCamera);
                    if(rotationTempNV12 != null){

                        StarVideoData StarVideoData = new StarVideoData();
                        // index is advanced here and again after the callback, so frames the
                        // callback returns data for move it by two and frames it empties move it
                        // by one.
                        StarVideoData.setIndex(index++);
                        StarVideoData.setData(rotationTempNV12);
                        StarVideoData.setDataLength(rotationTempNV12.length);
                        if(theRotationForCamera == 0 || theRotationForCamera == 180) {
                            StarVideoData.setWidth(Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                            StarVideoData.setHeight(Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                        }else{
                            StarVideoData.setWidth(Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                            StarVideoData.setHeight(Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                        }
                        // The callback may return a different object or different data. Everything
                        // after this uses the returned frame, and the width and height set above
                        // are not read back.
                        StarVideoData = videoSourceCallback.onVideoFrame(StarVideoData);

                        // An empty or null result skips this frame entirely, including preview and
                        // the small stream.
                        if(StarVideoData.getData() == null || StarVideoData.getData().length == 0) {
                            StarLog.d(TEXTTAG, "BeautyProcessThread Data=null!");
                            continue;
                        }

                        index++;
                        byte[] videoData = StarVideoData.getData();
                        if (videoData != null && videoData.length > 0) {
                            if(theRotationForCamera == 0 || theRotationForCamera == 180) {
                                SelroBexCore.getInstance().a(1, Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), videoData,oid);

                                StarLog.v(TEXTTAG+"INSERT_VIDEO_Beauty", "big rotation "+theRotationForCamera+" size "+Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH)+"x"+Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH)+" upload preView"+videoData.length);
                            }else{
                                SelroBexCore.getInstance().a(1, Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), videoData,oid);

                                StarLog.v(TEXTTAG+"INSERT_VIDEO_Beauty", "big rotation "+theRotationForCamera+" size "+Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH)+"x"+Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH)+" upload preView"+videoData.length);
                            }

                            if (pusherType.equals("PUSHER_TYPE_PREVIEW")||!isRecording.get()) {

                            }else {
                                // In hardware mode the running index, not the fps value from the
                                // shared object, is handed over with the frame; both pusher-type
                                // branches do the same.
                                if (SelroBexCore.isHardEncode()) {
                                    if (pusherType.equals("PUSHER_TYPE_VOIP") || pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                        if (videoData != null) {
                                            shareObject.b((int) index);
                                            shareObject.a(videoData);
                                        }
                                    } else {
                                        if (videoData != null) {
                                            shareObject.b((int) index);
                                            shareObject.a(videoData);
                                        }
                                    }
                                } else {
                                    StarLog.v(TEXTTAG + "INSERT_VIDEO_Beauty", "upload pushVideoRaw" + videoData.length);
                                    SelroBexCore.getInstance().a(true, videoData, videoData.length,oid);
                                }
                            }
                        }

                        if (starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_176BW_320BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_240BW_320BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_480BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_360BW_640BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_640BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_640BW_640BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_720BW_1280BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_1080BW_1920BH_SMALL_NONE
                                || starCropTypeEnum == XHCropTypeEnum.STAR_VIDEO_CONFIG_BIG_NOCROP_SMALL_NONE) {
                            //nothing to do
                        } else {
                            // Unlike the big buffer, this one is allocated per frame and filled by
                            // SelroBexCore from the callback's data; smallVideoW 320 and
                            // smallVideoH 240 give 115200 bytes.
                            byte[] smallVideoData = new byte[SelroBexCore.smallVideoW*SelroBexCore.smallVideoH*3/2];

                            int temH, temW;
                            // At rotation 0 or 180, temH receives the larger big-video side and
                            // temW the smaller; at other rotations it is the reverse. They are
                            // passed in that order.
                            if(theRotationForCamera == 0 || theRotationForCamera == 180) {
                                temH = Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                                temW = Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                            }else{
                                temH = Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                                temW = Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                            }

                            StarLog.v(TEXTTAG+"resizeToSmall", smallVideoData.length+" "+temH+" "+temW+" "+StarVideoData.getData().length+" "+starCropTypeEnum.ordinal()+" "+theRotationForCamera);
                            SelroBexCore.getInstance().a(smallVideoData, temH, temW, StarVideoData.getData(), StarVideoData.getData().length, starCropTypeEnum.ordinal(), theRotationForCamera);
                            // This length is zero only when a small dimension is zero.
                            if (smallVideoData.length > 0) {
                                if(theRotationForCamera == 0 || theRotationForCamera == 180) {
                                    SelroBexCore.getInstance().a(0, Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), smallVideoData,oid);

                                    StarLog.v(TEXTTAG+"INSERT_VIDEO_Beauty", "small rotation "+theRotationForCamera+" size "+Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH)+"x"+Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH)+" upload preView"+smallVideoData.length);
                                }else{
                                    SelroBexCore.getInstance().a(0, Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH), smallVideoData,oid);

                                    StarLog.v(TEXTTAG+"INSERT_VIDEO_Beauty", "small rotation "+theRotationForCamera+" size "+Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH)+"x"+Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH)+" upload preView"+smallVideoData.length);
                                }

                                if (pusherType.equals("PUSHER_TYPE_PREVIEW")||!isRecording.get()) {

                                }else {
                                    // Small frames are pushed raw here in hardware mode as well,
                                    // and never for VOIP types.
                                    if (SelroBexCore.isHardEncode()) {
                                        if (pusherType.equals("PUSHER_TYPE_VOIP") || pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                        } else {
                                            SelroBexCore.getInstance().a(false, smallVideoData, smallVideoData.length,oid);
                                        }
                                    } else {
                                        if (!pusherType.equals("PUSHER_TYPE_VOIP") && !pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                            SelroBexCore.getInstance().a(false, smallVideoData, smallVideoData.length,oid);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            StarLog.d(TEXTTAG, "VideoCodecThread need stop!");
        }
    }

    //硬编码原始数据喂入~mediaCodec
    class MediaCodecInputThread implements Runnable {
        private EncodeShareObject shareObject;

        public MediaCodecInputThread(EncodeShareObject shareObject){
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            StarLog.d(TEXTTAG, "MediaCodecInputThread start!");
            while (true) {
                if(!isWorking.get()){
                    StarLog.d(TEXTTAG,"MediaCodecInputThread need stop!");
                    stop();
                    break;
                }
                byte[] dataYUV = shareObject.e();
                int fps = shareObject.b();
                // The array is passed to the encoder before the empty check, so the closing empty
                // array reaches it too. A null hardEncoder, as after an init failure or stop(),
                // just drops frames.
                if (hardEncoder != null)
                    hardEncoder.a(dataYUV, fps);
                if (dataYUV.length == 0) {
                    StarLog.d(TEXTTAG,"MediaCodecInputThread need stop!");
                    break;
                }
            }
            StarLog.d(TEXTTAG, "MediaCodecInputThread stop!!!!");
        }

    }
    //硬编码原始数据输出~mediaCodec
    class MediaCodecOutputThread implements Runnable {
        private EncodeShareObject shareObject;

        public MediaCodecOutputThread(EncodeShareObject shareObject){
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            StarLog.d(TEXTTAG, "MediaCodecOutputThread start!");
            int fps = 0;
            while (true) {
                if(!isWorking.get()){
                    StarLog.d(TEXTTAG,"MediaCodecOutputThread need stop!");
                    stop();
                    break;
                }
                // Read once into a local so stop() nulling the field mid-pass cannot swap the
                // reference under this pass; a null field ends the thread.
                StarHardEncoder encoder = hardEncoder;
                if (encoder == null)
                    break;
                byte[] naluData = encoder.e();
                if (naluData.length == 0) {
                    StarLog.d(TEXTTAG,"MediaCodecOutputThread need stop!");
                    break;
                }
                try {
                    // If interrupted, fps keeps its previous value (0 on the first pass) and the
                    // data is still sent.
                    fps = encoder.a.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The decoder receives data only when SelroBexCore.hardDecode is set and a decoder
                // exists.
                if (SelroBexCore.hardDecode) {
                    if(hardDecoder != null)
                    hardDecoder.a(naluData, fps);
                }
                if (naluData.length > 0) {
                    fpsCount++;
                    StarLog.v("INSERT_VIDEO", "upload naluData , dataLen="+naluData.length);
                    SelroBexCore.getInstance().a(naluData,oid);
                }
            }
            StarLog.d(TEXTTAG, "MediaCodecOutputThread  stop!!!!");
        }
    }

    //硬编码原始数据喂入~mediaCodec
    class SmallMediaCodecInputThread implements Runnable {
        private EncodeShareObject shareObject;

        public SmallMediaCodecInputThread(EncodeShareObject shareObject){
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            while (true) {
                if(!isWorking.get()){
                    StarLog.d(TEXTTAG,"SmallMediaCodecInputThread need stop!");
                    stop();
                    break;
                }
                byte[] dataYUV = shareObject.f();
                if (dataYUV.length == 0) {
                    StarLog.d(TEXTTAG,"SmallMediaCodecInputThread need stop!");
                    break;
                }
                int fps = shareObject.c();
                hardEncoderSmall.a(dataYUV, fps);
            }
            StarLog.d(TEXTTAG, "SmallMediaCodecInputThread stop!!!!");
        }

    }
    //硬编码原始数据输出~mediaCodec
    class SmallMediaCodecOutputThread implements Runnable {
        private EncodeShareObject shareObject;

        public SmallMediaCodecOutputThread(EncodeShareObject shareObject){
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            int fps = 0;
            while (true) {
                if(!isWorking.get()){
                    StarLog.d(TEXTTAG,"SmallMediaCodecOutputThread need stop!");
                    stop();
                    break;
                }
                byte[] naluData = hardEncoderSmall.e();
                if (naluData.length == 0) {
                    StarLog.d(TEXTTAG,"SmallMediaCodecOutputThread need stop!");
                    break;
                }
                try {
                    fps = hardEncoderSmall.a.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (SelroBexCore.hardDecode) {
                    hardDecoderSmall.a(naluData, fps);
                }
                if (naluData.length > 0) {
                    StarLog.v("INSERT_VIDEO", "upload naluDataSmall , dataLen="+naluData.length);
                    SelroBexCore.getInstance().a(naluData,oid);
                }
            }
            StarLog.d(TEXTTAG, "SmallMediaCodecOutputThread  stop!!!!");
        }
    }
}
