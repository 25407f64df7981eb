/*
 * Takes raw camera frames handed in through fillData_NV21 or fillData_YUV_420_888, has
 * SelroBexCore rotate, crop and mirror them into NV12, uploads them as preview and sends them out
 * either as raw frames or through a hardware encoder. Frames move between threads through one
 * EncodeShareObject. The fill methods queue frames and indexes, VideoCodecThread converts them and
 * queues big frames, MediaCodecInputThread feeds those to hardEncoder, and MediaCodecOutputThread
 * pushes the encoded NALUs. init() must run before start(). pause() and resume() only decide
 * whether converted frames are pushed, and stop() tears everything down once; the worker loops
 * call stop() themselves when isWorking clears.
 */
package com.selrobex.starrtcsdk.core.pusher;

import android.content.Context;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.hard_codec.StarHardDecoder;
import com.selrobex.starrtcsdk.core.hard_codec.StarHardEncoder;
import com.selrobex.starrtcsdk.core.live.StarAudioConfig;
import com.selrobex.starrtcsdk.core.utils.StarLog;
import com.selrobex.starrtcsdk.core.videosrc.StarVideoData;
import com.selrobex.starrtcsdk.core.videosrc.XHVideoSourceCallback;
import com.selrobex.starrtcsdk.core.videosrc.XHVideoSourceManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * recorder
 * start stop pause resume
 * start（startcodec start decode push）
 */

public class XHCustomRecorder implements IXHRecorder {
    /**
     * Tag passed to every StarLog call in this class except the per-frame "INSERT_VIDEO" and
     * "resizeToSmall" traces.
     */
    public static String TEXTTAG = "XHCustomRecorder";
    public Context theContext;
    public XHConstants.XHCropTypeEnum starCropTypeEnum;
    public String pusherType;

    /**
     * Frame rate copied from SelroBexCore in init() and passed to the big hardware encoder.
     */
    public int fpsBig;
    /**
     * Resets fillCount and fpsCount once a second; created in init() and cancelled in stop().
     */
    private Timer fpsTimer;
    /**
     * Big-stream bitrate in kbps; it is multiplied by 1000 before it reaches the encoder.
     */
    public int bitrateBig;
    public StarAudioConfig audioConfig;
    public XHConstants.XHRtcMediaTypeEnum mediaType;
    /**
     * Keeps every worker loop running. start() sets it, stop() clears it, and each loop calls
     * stop() and exits once it reads false.
     */
    public Boolean isWorking = false;
    /**
     * Makes stop() run its teardown only once, even though the user and several worker threads may
     * all call it.
     */
    public Boolean hasStoped = false;
    /**
     * Decides whether converted frames are pushed or encoded. While it is false, frames are still
     * converted and uploaded as preview.
     */
    public Boolean isRecording = false;
    /**
     * Holds the most recent converted big NV12 frame. It points at VideoCodecThread's reusable
     * buffer, so the next frame overwrites it in place.
     */
    public byte[] rotationDataNV12;
    /**
     * Holds the most recent small NV12 frame, or null when the crop type has no small stream or no
     * small buffer exists.
     */
    public byte[] rotationDataNV12Small;

    /**
     * Big-stream encoder. init() creates it, and stop() releases it while holding this object's
     * lock, the same lock MediaCodecInputThread holds around encode().
     */
    public StarHardEncoder hardEncoder;
    public StarHardEncoder hardEncoderSmall;
    public StarHardDecoder hardDecoder;
    public StarHardDecoder hardDecoderSmall;

    /**
     * Counts frames VideoCodecThread has taken since the last reset; fpsTimer zeroes it every
     * second.
     */
    int fillCount = 0;
    /**
     * Counts NALUs pushed by MediaCodecOutputThread since the last reset; fpsTimer zeroes it every
     * second.
     */
    int fpsCount = 0;
    /**
     * Width and height of the incoming camera frames. They are set once in the constructor and
     * decide whether the source counts as landscape (width greater than height).
     */
    private int srcWidth = 0;
    private int srcHeight = 0;
    /**
     * Increments once per filled frame. Its value travels with the frame and becomes the encoder
     * timestamp on the path without a video source callback.
     */
    private int frameIndex = 0;
    /**
     * Rotation in degrees passed to the native crop, preview and push calls. It starts at 270 and
     * nothing in this class changes it, so the 90/270 portrait branches are the ones that run.
     */
    private int rotation = 270;
    /**
     * Sent to the native crop calls as 1 when true and 0 when false.
     */
    private boolean needMirror = true;

    /**
     * Single queue hub shared by the fill methods and all worker threads; stop() releases it.
     */
    private EncodeShareObject shareObject;
    /**
     * Object id forwarded with every SelroBexCore push, preview and stop call; it is -1 until
     * init() sets it.
     */
    private int oid = -1;

    /**
     * Only width and height are kept. The share object is created here, so frames can be filled
     * before init() runs.
     */
    public XHCustomRecorder(int width, int height, int orientationInit, boolean rotationFix) {
        srcWidth = width;
        srcHeight = height;
        shareObject = new EncodeShareObject();
    }

    /**
     * Must run before start(). It reads the size and rate settings from SelroBexCore and creates
     * the big hardware encoder when video is on.
     */
    @Override
    public void init(Context context, StarAudioConfig aConfig, XHConstants.XHCropTypeEnum starCropType, String pType, XHConstants.XHRtcMediaTypeEnum type, int iObjectId) {
        // The application context is stored rather than the caller's, so the recorder does not
        // keep an Activity alive.
        StarLog.d(TEXTTAG, " init:" + starCropType + "|" + pType);
        pusherType = pType;
        mediaType = type;
        theContext = context.getApplicationContext();
        audioConfig = aConfig;
        starCropTypeEnum = starCropType;
        fpsBig = SelroBexCore.fpsBig;
        bitrateBig = SelroBexCore.bitRateBig;
        this.oid = iObjectId;
        // The first reset fires one second after init(), and then once every second until stop()
        // cancels the timer.
        fpsTimer = new Timer();
        fpsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fillCount = fpsCount = 0;
            }
        }, 1000, 1000);
        // Both flags are cleared so that a recorder initialised again after stop() can stop again.
        isWorking = false;
        hasStoped = false;
        try {
            // The encoder is built only for hardware encoding of a video media type with video
            // enabled; otherwise hardEncoder stays null and encodeLevelDown does nothing.
            if (SelroBexCore.isHardEncode() && (mediaType == XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                    || mediaType == XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) && SelroBexCore.videoEnable) {
                // Encoder width and height come from the larger and smaller of bigVideoW and
                // bigVideoH. The source orientation and the rotation decide which one is the
                // width. For a 640x480 source with rotation 270, 270 % 180 is 90, so the else
                // branch runs and a 640x360 big size gives a 360x640 encoder.
                if (srcWidth > srcHeight) {
                    if (rotation % 180 == 0) {
                        hardEncoder = new StarHardEncoder(Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                fpsBig, bitrateBig * 1000, SelroBexCore.gopBig);
                    } else {
                        hardEncoder = new StarHardEncoder(Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                fpsBig, bitrateBig * 1000, SelroBexCore.gopBig);
                    }
                } else {
                    // For a portrait source the choice flips: a 0/180 rotation keeps it portrait,
                    // and 90/270 makes it landscape.
                    if (rotation % 180 == 0) {
                        hardEncoder = new StarHardEncoder(Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                fpsBig, bitrateBig * 1000, SelroBexCore.gopBig);
                    } else {
                        hardEncoder = new StarHardEncoder(Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH), Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                fpsBig, bitrateBig * 1000, SelroBexCore.gopBig);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            StarLog.e(TEXTTAG, "HardEncoderBig error need stop!" + e.getMessage());
            // A failed encoder turns hardware encoding off globally through SelroBexCore. start()
            // then takes the raw-push path and never starts InitThread.
            SelroBexCore.setHardEncode(false);
            if (null != hardEncoder) {
                hardEncoder.release();
                hardEncoder = null;
            }
            if (null != hardDecoder) {
                hardDecoder.release();
                hardDecoder = null;
            }
        }
    }

    /**
     * Reports isRecording, not the isWorking field, so a paused recorder reports false even while
     * its threads still run.
     */
    @Override
    public boolean isWorking() {
        return isRecording;
    }

    /**
     * 暂停 start->pause->resume->....->stop
     */
    @Override
    public void pause() {
        // Only gates pushing. VideoCodecThread keeps taking frames and uploading preview while
        // paused.
        StarLog.d(TEXTTAG, "pause!!!!!!!");
        isRecording = false;

    }

    /**
     * 恢复 start->pause->resume->....->stop
     */
    @Override
    public void resume() {
        StarLog.d(TEXTTAG, "resume!!!!!!!");
        isRecording = true;
    }

    /**
     * 启动 start->pause->resume->....->stop
     */
    @Override
    public void start() {
        // isRecording is set before the threads start, so the first converted frame is already
        // pushed.
        StarLog.d(TEXTTAG, "start!!!!!!!");
        isRecording = true;
        isWorking = true;
        startCodecAndPushThread();
    }

    /**
     * 停止 start->pause->resume->....->stop
     */
    @Override
    public void stop() {
        StarLog.d(TEXTTAG, "stop !!!!!!!");
        // Worker threads call stop() when they see isWorking false, so later calls must return
        // here without releasing anything twice.
        if (hasStoped) {
            return;
        }
        hasStoped = true;
        if (isRecording) {
            isRecording = false;
        }

        // The share object is released before the encoders, so its queues end before the encoders
        // are freed.
        if (shareObject != null) {
            shareObject.release();
            StarLog.d(TEXTTAG, "stop shareObject");
        }
        // Locking here stops hardEncoder from being released in the middle of an encode() call
        // made under the same lock by MediaCodecInputThread.
        synchronized (this) {
            if (hardEncoder != null) {
                hardEncoder.release();
                hardEncoder = null;
                StarLog.d(TEXTTAG, "stop hardEncoder");
            }
        }
        if (hardEncoderSmall != null) {
            hardEncoderSmall.release();
            hardEncoderSmall = null;
            StarLog.d(TEXTTAG, "stop hardEncoderSmall");
        }
        if (hardDecoder != null) {
            hardDecoder.release();
            hardDecoder = null;
            StarLog.d(TEXTTAG, "stop hardDecoder");
        }
        if (hardDecoderSmall != null) {
            hardDecoderSmall.release();
            hardDecoderSmall = null;
            StarLog.d(TEXTTAG, "stop hardDecoderSmall");
        }

        // Tells VideoCodecThread, on its next converted frame, to drop its local NV12 buffers.
        arrNeedDestory = true;

        isWorking = false;
        if (fpsTimer != null) {
            fpsTimer.cancel();
        }
        // Ends the push session that startPush opened for this oid, on either the hardware or the
        // raw path.
        SelroBexCore.getInstance().stopPush(0, oid);
    }

    /**
     * Bitrate arrives in kbps and is scaled by 1000. Only the big hardware encoder is adjusted,
     * and nothing happens without one.
     */
    @Override
    public void encodeLevelDown(int bitrate, int dropLevel) {
        StarLog.d(TEXTTAG, "encodeLevelDown:" + bitrate + "/" + dropLevel);
        if (null != hardEncoder) {
            hardEncoder.setEncodeLevel(bitrate * 1000, dropLevel);
        }
    }

    /**
     * Queues three planes as one frame, then its index. VideoCodecThread takes them in the same
     * order, so the frame and the index stay paired.
     */
    public void fillData_YUV_420_888(byte[] y, byte[] u, byte[] v) {
        if (shareObject != null) {
            StarLog.d(TEXTTAG, " fillData_YUV_420_888:" + shareObject);
            shareObject.putWaitRotationData(shareObject.new WaitRotationData(y, u, v));
            shareObject.putFrameIndex(frameIndex++);
        }
    }

    /**
     * NV21 goes in as the Y slot with null U and V; VideoCodecThread reads that combination as
     * image type 0.
     */
    public void fillData_NV21(byte[] data) {
        if (shareObject != null) {
            StarLog.d(TEXTTAG, " fillData_NV21:" + shareObject);
            shareObject.putWaitRotationData(shareObject.new WaitRotationData(data, null, null));
            shareObject.putFrameIndex(frameIndex++);
        }
    }


    /**
     * Set by stop() and read and reset by VideoCodecThread on the path without a video source
     * callback.
     */
    private boolean arrNeedDestory = false;

    /**
     * Starts the encoder threads and opens the push session with the stored SPS and PPS;
     * startCodecAndPushThread runs it on its own thread only when hardware encoding is on.
     */
    class InitThread implements Runnable {
        private EncodeShareObject shareObject;

        public InitThread(EncodeShareObject shareObject) {
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            if (SelroBexCore.isHardEncode()) {
                if ((mediaType == XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                        || mediaType == XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) && SelroBexCore.videoEnable) {
                    // The encoder input and output threads are started only for video media types
                    // with video enabled, the same test init() used to create hardEncoder.
                    new Thread(new MediaCodecInputThread(this.shareObject)).start();
                    new Thread(new MediaCodecOutputThread(this.shareObject)).start();
                }
                byte[] sps;
                byte[] pps;

                // The SPS/PPS orientation follows the same source-and-rotation rule init() used
                // for the encoder size. With rotation 270 a landscape source gets the portrait
                // pair, matching its portrait encoder.
                if (srcWidth > srcHeight) {
                    if (rotation % 180 == 0) {
                        sps = SelroBexCore.spsLandscape;
                        pps = SelroBexCore.ppsLandscape;
                    } else {
                        sps = SelroBexCore.spsPortrait;
                        pps = SelroBexCore.ppsPortrait;
                    }
                } else {
                    if (rotation % 180 == 0) {
                        sps = SelroBexCore.spsPortrait;
                        pps = SelroBexCore.ppsPortrait;
                    } else {
                        sps = SelroBexCore.spsLandscape;
                        pps = SelroBexCore.ppsLandscape;
                    }
                }

                // The SPS and PPS arrays from SelroBexCore must be non-null here, because their
                // lengths are read.
                SelroBexCore.getInstance().startPush(audioConfig, sps, sps.length, pps, pps.length, null, 0, null, 0, pusherType, rotation,oid);
            }
        }
    }

    /**
     * The conversion thread starts only when there is video. The push session is opened either by
     * InitThread on the hardware path or directly here with no SPS or PPS on the raw path.
     */
    private void startCodecAndPushThread() {
        if ((mediaType == XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_ONLY
                || mediaType == XHConstants.XHRtcMediaTypeEnum.STAR_RTC_MEDIA_TYPE_VIDEO_AND_AUDIO) && SelroBexCore.videoEnable) {
            StarLog.d(TEXTTAG, "VideoCodecThread start!");
            new Thread(new VideoCodecThread(this.shareObject)).start();
        }
        if (SelroBexCore.isHardEncode()) {
            new Thread(new InitThread(shareObject)).start();
        } else {
            SelroBexCore.getInstance().startPush(audioConfig, null, 0, null, 0, null, 0, null, 0, pusherType, rotation,oid);
        }
    }

    /**
     * Takes each queued raw frame, converts it into reusable NV12 buffers, uploads preview, and
     * then either queues the big frame for the encoder or pushes raw frames, depending on pusher
     * type, isRecording and hardware encoding.
     */
    class VideoCodecThread implements Runnable {
        private EncodeShareObject shareObject;

        public VideoCodecThread(EncodeShareObject shareObject) {
            StarLog.d(TEXTTAG, "VideoCodecThread!");
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            StarLog.d(TEXTTAG, "VideoCodecThread started!");

            // NV12 needs width*height*3/2 bytes: a full Y plane plus interleaved chroma at a
            // quarter size each. A 640x360 big size gives 345600 bytes.
            byte[] rotateAndCropVideoRawoNV12_small = null;

            if (SelroBexCore.smallVideoH != 0 && SelroBexCore.smallVideoW != 0) {
                rotateAndCropVideoRawoNV12_small = new byte[SelroBexCore.smallVideoH * SelroBexCore.smallVideoW * 3 / 2];
            }
            byte[] rotateAndCropVideoRawoNV12 = null;
            if (SelroBexCore.bigVideoH != 0 && SelroBexCore.bigVideoW != 0) {
                rotateAndCropVideoRawoNV12 = new byte[SelroBexCore.bigVideoH * SelroBexCore.bigVideoW * 3 / 2];
            }
            // Read once when the thread starts. If it is non-null, frames take the filter path
            // below, where only the big buffer is converted and the small frame is resized from
            // the filtered result.
            XHVideoSourceCallback videoSourceCallback = XHVideoSourceManager.getInstance().getVideoSourceCallback();
            // Indexes frames sent to the video source callback; on that path it also becomes the
            // encoder timestamp.
            long mBeautyIndex = 0;
            while (true) {
                // This check runs only between frames, so a thread blocked in takeWaitRotationData
                // leaves the loop through the empty-frame check instead.
                if (!isWorking) {
                    stop();
                    break;
                }
                StarLog.v(TEXTTAG, "takeWaitRotationData!" + shareObject);
                EncodeShareObject.WaitRotationData waitRotationData = this.shareObject.takeWaitRotationData();
                // A frame with an empty Y array marks the end of the queue and ends the thread.
                if (waitRotationData.getY().length == 0) {
                    break;
                }

                // With no big and no small size configured there is nowhere to convert to, so the
                // thread exits without calling stop().
                if (rotateAndCropVideoRawoNV12_small == null && rotateAndCropVideoRawoNV12 == null) {
                    return;
                }

                int imageType = 0;
                // Taken right after the frame it was queued with, keeping frame and index paired.
                int frameId = this.shareObject.takeFrameIndex();
                int yLen = waitRotationData.getY() == null ? 0 : waitRotationData.getY().length;
                int uLen = waitRotationData.getU() == null ? 0 : waitRotationData.getU().length;
                int vLen = waitRotationData.getV() == null ? 0 : waitRotationData.getV().length;
                byte[] yBytes = waitRotationData.getY();
                byte[] uBytes = waitRotationData.getU();
                byte[] vBytes = waitRotationData.getV();
                // Image type comes from the plane layout. Y alone is type 0. Otherwise U is
                // compared with 3/8 of Y: for a 921600-byte Y, the limit is 345600, so a
                // 230400-byte U gives type 1 and a 460800-byte U gives type 2.
                if (null != yBytes && null == uBytes && null == vBytes) {//NV21
                    imageType = 0;
                } else if (yLen * 3 / 8 > uLen) {
                    imageType = 1;
                } else {
                    imageType = 2;
                }

                fillCount++;
                if (null == videoSourceCallback) {
                    StarLog.v(TEXTTAG, "rotateAndCropVideoRawoNV12:" + srcWidth + " " + srcHeight + " " + rotateAndCropVideoRawoNV12.length + " " + rotateAndCropVideoRawoNV12_small + " "
                            + imageType + " " + yBytes + " " + yLen + " " + uBytes + " " + uLen + " " + vBytes + " " + vLen + " "
                            + starCropTypeEnum.ordinal() + " " + rotation + " " + needMirror);
                    // Fills both the big and the small buffer in one native call; a null buffer is
                    // passed through as null.
                    SelroBexCore.getInstance().rotateAndCropVideoRawToNV12(srcWidth, srcHeight, rotateAndCropVideoRawoNV12, rotateAndCropVideoRawoNV12_small, imageType, yBytes, yLen, uBytes, uLen, vBytes, vLen, starCropTypeEnum.ordinal(), rotation, needMirror ? 1 : 0);
                    // After stop() the local buffers are dropped once. Later frames then skip the
                    // reassignment below, so rotationDataNV12 keeps its last reference.
                    if (arrNeedDestory) {
                        arrNeedDestory = false;
                        rotateAndCropVideoRawoNV12 = null;
                        rotateAndCropVideoRawoNV12_small = null;
                    }

                    if (null != rotateAndCropVideoRawoNV12) {
                        rotationDataNV12 = rotateAndCropVideoRawoNV12;
                    }

                    // These crop types have no small stream, so no small frame is uploaded or
                    // pushed for them.
                    if (starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_176BW_320BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_240BW_320BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_480BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_360BW_640BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_640BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_640BW_640BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_720BW_1280BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_1080BW_1920BH_SMALL_NONE
                            || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_BIG_NOCROP_SMALL_NONE) {
                        rotationDataNV12Small = null;
                    } else {
                        if (null != rotateAndCropVideoRawoNV12_small) {
                            rotationDataNV12Small = rotateAndCropVideoRawoNV12_small;
                        } else {
                            rotationDataNV12Small = null;
                        }
                    }
                    if (rotationDataNV12 != null) {//uploadPreViewRaw
                        StarLog.v(TEXTTAG, "INSERT_VIDEO" + "rotation " + rotation
                                + " size " + SelroBexCore.bigVideoW + "x" + SelroBexCore.bigVideoH
                                + " upload preView" + rotationDataNV12.length);

                        // Preview size follows the rotation. 0 or 180 uploads landscape (larger
                        // side as width), and 90 or 270 uploads portrait, so a 640x360 big size at
                        // rotation 270 is sent as 360x640. The first argument is 1 for big and 0
                        // for small.
                        if (rotation == 0 || rotation == 180) {
                            SelroBexCore.getInstance().uploadPreViewRaw(1,
                                    Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                    Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                    rotationDataNV12, oid);
                            if (null != rotationDataNV12Small) {
                                SelroBexCore.getInstance().uploadPreViewRaw(0,
                                        Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                        Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                        rotationDataNV12Small, oid);
                                StarLog.v(TEXTTAG, "INSERT_VIDEO" + "upload preViewSmall" + rotationDataNV12Small.length);
                            }
                        } else {
                            SelroBexCore.getInstance().uploadPreViewRaw(1,
                                    Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                    Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                    rotationDataNV12, oid);
                            if (null != rotationDataNV12Small) {
                                SelroBexCore.getInstance().uploadPreViewRaw(0,
                                        Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                        Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                        rotationDataNV12Small, oid);
                                StarLog.v(TEXTTAG, "INSERT_VIDEO" + "upload preViewSmall" + rotationDataNV12Small.length);
                            }
                        }

                        // Preview-only pushers stop after uploading preview, and a paused recorder
                        // pushes nothing.
                        if (!pusherType.equals("PUSHER_TYPE_PREVIEW")) {
                            if (isRecording) {//层控制是否录制还是上传
                                if (SelroBexCore.isHardEncode()) {
                                    // On hardware encoding the big frame is queued for
                                    // MediaCodecInputThread with its fill index as timestamp. VOIP
                                    // pusher types send the big stream only, and other types also
                                    // push the small frame raw.
                                    if (pusherType.equals("PUSHER_TYPE_VOIP")
                                            || pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                        if (rotationDataNV12 != null) {
                                            // The timestamp is queued before the data.
                                            // MediaCodecInputThread takes them from separate
                                            // queues, so each data entry must have a matching
                                            // timestamp entry.
                                            shareObject.putEncodeTimeStamp(frameId);
                                            shareObject.putEncodeData(rotationDataNV12);
                                        }
                                    } else {
                                        if (rotationDataNV12 != null) {
                                            shareObject.putEncodeTimeStamp(frameId);
                                            shareObject.putEncodeData(rotationDataNV12);
                                        }
                                        if (rotationDataNV12Small != null) {
                                            StarLog.v(TEXTTAG, "INSERT_VIDEO" + "upload pushVideoRawSmall" + rotationDataNV12Small.length);
                                            SelroBexCore.getInstance().pushVideoRaw(false, rotationDataNV12Small, rotationDataNV12Small.length, oid);
                                        }
                                    }
                                } else {
                                    // Without hardware encoding both streams go out raw: true
                                    // marks the big frame and false the small one. VOIP types
                                    // again skip the small stream.
                                    if (rotationDataNV12 != null && rotationDataNV12.length != 0) {
                                        StarLog.v(TEXTTAG, "INSERT_VIDEO" + "upload pushVideoRaw" + rotationDataNV12.length);
                                        SelroBexCore.getInstance().pushVideoRaw(true, rotationDataNV12, rotationDataNV12.length, oid);
                                    }
                                    if (!pusherType.equals("PUSHER_TYPE_VOIP")
                                            && !pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                        if (rotationDataNV12Small != null && rotationDataNV12Small.length != 0) {
                                            StarLog.v(TEXTTAG, "INSERT_VIDEO" + "upload pushVideoRawSmall" + rotationDataNV12Small.length);
                                            SelroBexCore.getInstance().pushVideoRaw(false, rotationDataNV12Small, rotationDataNV12Small.length, oid);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    StarLog.v(TEXTTAG, "rotateAndCropToNV12:" + srcWidth + " " + srcHeight + " " + rotateAndCropVideoRawoNV12.length
                            + " " + imageType + " " + yBytes + " " + yLen + " " + uBytes + " " + uLen + " " + vBytes + " " + vLen + " "
                            + starCropTypeEnum.ordinal() + " " + rotation + " " + needMirror);
                    // Only the big buffer is converted here; the small frame is produced later
                    // from the filtered output.
                    SelroBexCore.getInstance().rotateAndCropToNV12(srcWidth, srcHeight, rotateAndCropVideoRawoNV12, imageType, yBytes, yLen, uBytes, uLen, vBytes, vLen, starCropTypeEnum.ordinal(), rotation, needMirror ? 1 : 0);
                    if (rotateAndCropVideoRawoNV12 != null) {//preView
                        // Width and height follow the same rotation rule as the preview upload, so
                        // the callback sees the frame already turned upright.
                        StarVideoData originData = new StarVideoData();
                        originData.setIndex(mBeautyIndex++);
                        originData.setData(rotateAndCropVideoRawoNV12);
                        originData.setDataLength(rotateAndCropVideoRawoNV12.length);
                        if (rotation == 0 || rotation == 180) {
                            originData.setWidth(Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                            originData.setHeight(Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                        } else {
                            originData.setWidth(Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                            originData.setHeight(Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH));
                        }
                        // The callback returns the frame that is actually previewed and sent. An
                        // empty result skips the rest of this frame, including the small stream.
                        StarVideoData dstStarVideoData = videoSourceCallback.onVideoFrame(originData);

                        byte[] FilterDstData = null;

                        if (dstStarVideoData.getData() == null || dstStarVideoData.getData().length == 0) {
                            StarLog.d(TEXTTAG, "BeautyProcessThread Data=null!");
                            continue;
                        } else {
                            // mBeautyIndex has already advanced once when the index was set, so
                            // each delivered frame moves it by two. The first frame has index 0
                            // and is queued with timestamp 2.
                            mBeautyIndex++;
                            FilterDstData = dstStarVideoData.getData();
                        }

                        if (null != FilterDstData && FilterDstData.length > 0) {
                            if (rotation == 0 || rotation == 180) {
                                SelroBexCore.getInstance().uploadPreViewRaw(1,
                                        Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                        Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                        FilterDstData, oid);
                                StarLog.v("INSERT_VIDEO_Beauty", "big rotation " + rotation + " size " + Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH) + "x" + Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH) + " upload preView" + FilterDstData.length);
                            } else {
                                SelroBexCore.getInstance().uploadPreViewRaw(1,
                                        Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                        Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH),
                                        FilterDstData, oid);
                                StarLog.v("INSERT_VIDEO_Beauty", "big rotation " + rotation + " size " + Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH) + "x" + Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH) + " upload preView" + FilterDstData.length);
                            }
                            // Same routing rules as the path without a callback, except that on
                            // hardware encoding both the VOIP and the other pusher types queue the
                            // big frame for the encoder.
                            if (!pusherType.equals("PUSHER_TYPE_PREVIEW")) {
                                if (isRecording) {//层控制是否录制还是上传
                                    if (SelroBexCore.isHardEncode()) {
                                        if (pusherType.equals("PUSHER_TYPE_VOIP")
                                                || pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                            if (FilterDstData != null) {
                                                shareObject.putEncodeTimeStamp((int) mBeautyIndex);
                                                shareObject.putEncodeData(FilterDstData);
                                            }
                                        } else {
                                            if (FilterDstData != null) {
                                                shareObject.putEncodeTimeStamp((int) mBeautyIndex);
                                                shareObject.putEncodeData(FilterDstData);
                                            }
                                        }
                                    } else {
                                        if (FilterDstData != null) {
                                            StarLog.v("INSERT_VIDEO_Beauty", "upload pushVideoRaw" + FilterDstData.length);
                                            SelroBexCore.getInstance().pushVideoRaw(true, FilterDstData, FilterDstData.length, oid);
                                        }
                                    }
                                }
                            }
                        }


                        // These crop types have no small stream; every other crop type scales the
                        // filtered big frame down to the small size.
                        if (starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_176BW_320BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_240BW_320BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_480BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_360BW_640BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_480BW_640BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_640BW_640BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_720BW_1280BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_1080BW_1920BH_SMALL_NONE
                                || starCropTypeEnum == XHConstants.XHCropTypeEnum.STAR_VIDEO_CONFIG_BIG_NOCROP_SMALL_NONE) {

                        } else {//小画面缩放
                            // A fresh small buffer is allocated for each frame: for 320x180 that
                            // is 86400 bytes.
                            int smallSize = SelroBexCore.smallVideoW * SelroBexCore.smallVideoH * 3 / 2;
                            byte[] smallDstData = new byte[smallSize];
                            int dstW = 0;
                            int dstH = 0;
                            // dstW and dstH describe the filtered big frame being scaled down, not
                            // the small target size.
                            if (rotation == 0 || rotation == 180) {
                                dstW = Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                                dstH = Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                            } else {
                                dstW = Math.min(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                                dstH = Math.max(SelroBexCore.bigVideoW, SelroBexCore.bigVideoH);
                            }
                            StarLog.v("resizeToSmall", smallSize + " " + dstW + " " + dstH + " " + FilterDstData.length + " " + starCropTypeEnum.ordinal() + " " + rotation);
                            SelroBexCore.getInstance().resizeToSmall(smallDstData, dstW, dstH, FilterDstData,
                                    FilterDstData.length, starCropTypeEnum.ordinal(), rotation);
                            // A zero small size (small width or height 0) skips the upload and
                            // push.
                            if (smallSize > 0) {
                                if (rotation == 0 || rotation == 180) {
                                    SelroBexCore.getInstance().uploadPreViewRaw(0,
                                            Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                            Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                            smallDstData, oid);
                                    StarLog.v("INSERT_VIDEO_Beauty", "small rotation " + rotation + " size " + Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH) + "x" + Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH) + " upload preView" + smallSize);
                                } else {
                                    SelroBexCore.getInstance().uploadPreViewRaw(0,
                                            Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                            Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH),
                                            smallDstData, oid);
                                    StarLog.v("INSERT_VIDEO_Beauty", "small rotation " + rotation + " size " + Math.min(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH) + "x" + Math.max(SelroBexCore.smallVideoW, SelroBexCore.smallVideoH) + " upload preView" + smallSize);
                                }
                                if (!pusherType.equals("PUSHER_TYPE_PREVIEW")) {
                                    if (isRecording) {//层控制是否录制还是上传
                                        if (SelroBexCore.isHardEncode()) {
                                            // On both paths the small frame goes out raw with the
                                            // false flag, and VOIP pusher types never get it.
                                            if (!pusherType.equals("PUSHER_TYPE_VOIP")
                                                    && !pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                                SelroBexCore.getInstance().pushVideoRaw(false, smallDstData, smallSize, oid);
                                            }
                                        } else {
                                            if (!pusherType.equals("PUSHER_TYPE_VOIP")
                                                    && !pusherType.equals("PUSHER_TYPE_VOIP_P2P")) {
                                                SelroBexCore.getInstance().pushVideoRaw(false, smallDstData, smallSize, oid);
                                            }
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

    /**
     * Feeds big NV12 frames from the share object into hardEncoder, pairing each one with the
     * timestamp queued alongside it.
     */
    class MediaCodecInputThread implements Runnable {
        private EncodeShareObject shareObject;

        public MediaCodecInputThread(EncodeShareObject shareObject) {
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            StarLog.d(TEXTTAG, "MediaCodecInputThread start!");
            while (true) {
                if (!isWorking) {
                    StarLog.d(TEXTTAG, "MediaCodecInputThread need stop!");
                    stop();
                    break;
                }
                // Data and timestamp are taken from separate queues, one of each per frame, in the
                // order VideoCodecThread put them.
                byte[] newData = this.shareObject.takeEncodeData();
                int newTimeStamp = this.shareObject.takeEncodeTimeStamp();
                // Holding the recorder's lock keeps stop() from releasing hardEncoder in the
                // middle of encode(); a null encoder just drops the frame.
                synchronized (XHCustomRecorder.this) {
                    if (hardEncoder != null) {
                        hardEncoder.encode(newData, newTimeStamp);
                    }
                }
                // An empty array ends the loop, but only after it has been passed to encode().
                if (newData.length == 0) {
                    StarLog.d(TEXTTAG, "MediaCodecInputThread need stop!");
                    break;
                }
            }
            StarLog.d(TEXTTAG, "MediaCodecInputThread stop!!!!");
        }
    }

    /**
     * Takes encoded NALUs from hardEncoder, pairs each with the timestamp the encoder queued,
     * optionally decodes it locally, and pushes it out.
     */
    class MediaCodecOutputThread implements Runnable {
        private EncodeShareObject shareObject;

        public MediaCodecOutputThread(EncodeShareObject shareObject) {
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            StarLog.d(TEXTTAG, "MediaCodecOutputThread start!");
            int oTimeStamp = 0;
            while (true) {
                if (!isWorking) {
                    StarLog.d(TEXTTAG, "MediaCodecOutputThread need stop!");
                    stop();
                    break;
                }
                // A missing encoder (never created, or released by stop()) ends the loop at once.
                if (hardEncoder == null) break;
                byte[] nalu = hardEncoder.takeOutputData();
                // An empty NALU from the encoder ends the thread.
                if (nalu.length == 0) {
                    StarLog.d(TEXTTAG, "MediaCodecOutputThread need stop!");
                    break;
                }

                try {
                    // Timestamps are taken in NALU order, one per NALU; after an interrupt the
                    // previous value is reused.
                    oTimeStamp = (Integer) hardEncoder.timeStampQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Local decoding happens only when SelroBexCore enables it and a decoder exists.
                if (SelroBexCore.hardDecode) {
                    if (hardDecoder != null) {
                        hardDecoder.decode(nalu, oTimeStamp);
                    }

                }
                if (nalu.length > 0) {
                    StarLog.v("INSERT_VIDEO", "upload naluData , dataLen=" + nalu.length);
                    SelroBexCore.getInstance().pushVideoNalu(nalu, oid);
                    // Counts pushed NALUs; fpsTimer resets it every second.
                    fpsCount++;
                }
            }
            StarLog.d(TEXTTAG, "MediaCodecOutputThread  stop!!!!");
        }
    }

    /**
     * Small-stream counterpart of MediaCodecInputThread: it reads the small queues and feeds
     * hardEncoderSmall, and unlike the big thread it checks for the empty end marker before taking
     * a timestamp or encoding.
     */
    class SmallMediaCodecInputThread implements Runnable {
        private EncodeShareObject shareObject;

        public SmallMediaCodecInputThread(EncodeShareObject shareObject) {
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            while (true) {
                if (!isWorking) {
                    StarLog.d(TEXTTAG, "SmallMediaCodecInputThread need stop!");
                    stop();
                    break;
                }
                byte[] newData = this.shareObject.takeSmallEncodeData();
                if (newData.length == 0) {
                    StarLog.d(TEXTTAG, "SmallMediaCodecInputThread need stop!");
                    break;
                }
                int newTimeStamp = this.shareObject.takeSmallEncodeTimeStamp();
                hardEncoderSmall.encode(newData, newTimeStamp);
            }
            StarLog.d(TEXTTAG, "SmallMediaCodecInputThread stop!!!!");
        }
    }


    /**
     * Small-stream counterpart of MediaCodecOutputThread: it pushes hardEncoderSmall's NALUs with
     * the same oid and does not add to fpsCount.
     */
    class SmallMediaCodecOutputThread implements Runnable {
        private EncodeShareObject shareObject;

        public SmallMediaCodecOutputThread(EncodeShareObject shareObject) {
            this.shareObject = shareObject;
        }

        @Override
        public void run() {
            int smallTimeStamp = 0;
            while (true) {
                if (!isWorking) {
                    StarLog.d(TEXTTAG, "SmallMediaCodecOutputThread need stop!");
                    stop();
                    break;
                }
                byte[] nalu = hardEncoderSmall.takeOutputData();
                if (nalu.length == 0) {

                    StarLog.d(TEXTTAG, "SmallMediaCodecOutputThread need stop!");
                    break;
                }

                try {
                    smallTimeStamp = (Integer) hardEncoderSmall.timeStampQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Unlike the big thread, this decodes on hardDecoderSmall without first checking
                // it for null.
                if (SelroBexCore.hardDecode) {
                    hardDecoderSmall.decode(nalu, smallTimeStamp);
                }
                if (nalu.length > 0) {
                    StarLog.v("INSERT_VIDEO", "upload naluDataSmall , dataLen=" + nalu.length);
                    SelroBexCore.getInstance().pushVideoNalu(nalu, oid);
                }
            }
            StarLog.d(TEXTTAG, "SmallMediaCodecOutputThread  stop!!!!");
        }
    }

}
