/*
 * Declares SDK-wide settings through setters and getters: service URLs and app ID, logging and
 * push mode, and default media settings for capture, codecs, bitrate, frame rate and audio
 * processing. setDefaultConfig sets eight defaults in one call, and setCustomEncoderConfig gives
 * explicit sizes for a big stream and a small stream. Several enum settings can be read back
 * either as the enum or as a name string.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.api.XHConstants;

public interface IXHConfigration {
    void initStarDirectLink();
    void stopStarDircetLink();
    /**
     * Live, chatroom and IM each take separate server and schedule URLs, and live splits both into
     * Vdn and Src, giving four live addresses. Each URL has a matching getter further down.
     */
    void setLiveVdnServerUrl(String url);
    void setLiveSrcServerUrl(String url);
    void setLiveVdnScheduleUrl(String url);
    void setLiveSrcScheduleUrl(String url);
    void setVoipServerUrl(String url);
    void setChatroomServerUrl(String url);
    void setChatroomScheduleUrl(String url);
    void setImServerUrl(String url);
    void setImScheduleUrl(String url);
    void setAppId(String appid);
    void setLoginServerUrl(String url);
    /**
     * The log path and the enable flag have no getters, and uploadLogs takes no callback, so
     * nothing here reports whether an upload worked.
     */
    void setLogDirPath(String path);
    void setLogEnable(boolean open);
    void setPushModeType(XHConstants.PushModeType mode);
    void uploadLogs();


    /**
     * Unlike the other setters, this one returns a boolean; setDefConfigHardwareEnable is a
     * separate void setter, and getHardwareEnable is the only hardware getter.
     */
    boolean setHardwareEnable(boolean open);
    /**
     * Each of the eight arguments also has its own single setter below; cropType corresponds to
     * setDefConfigVideoSize.
     */
    void setDefaultConfig(
            boolean videoEnable,
            boolean audioEnable,
            int cameraId,
            int mirrorType,
            boolean isIotDevice,
            boolean dynamicChangeBitRateEnable,
            boolean enableOpenGLES,
            XHConstants.XHCropTypeEnum cropType
    );
    /**
     * Returns a boxed Boolean rather than void, so unboxing a null result would throw
     * NullPointerException.
     */
    Boolean setDefConfigVideoSize(XHConstants.XHCropTypeEnum cropType);
    void setDefConfigVideoEnable(boolean open);
    void setDefConfigAudioEnable(boolean open);
    void setDefConfigIsIotDevice(boolean open);
    void setDefConfigCameraId(int id);
    void setDefConfigCameraMirror(int mirrorType);
    void setDefConfigVideoCodecType(XHConstants.XHVideoCodecConfigEnum xhVideoCodecConfigEnum);
    /**
     * Big and small streams are set separately, each as bitrate then fps, and read back through
     * the matching bitrate and FPS getters.
     */
    void setDefConfigBigVideoConfig(int bitrate,int fps);
    void setDefConfigSmallVideoConfig(int bitrate,int fps);
    void setDefConfigAudioCodecType(XHConstants.XHAudioCodecConfigEnum xhAudioCodecConfigEnum);
    void setDefConfigAudioSource(XHConstants.XHAudioSourceEnum xhAudioSourceEnum);
    void setDefConfigAudioStreamType(XHConstants.XHAudioStreamTypeEnum xhAudioStreamTypeEnum);
    void setDefConfigDynamicBitrateAndFpsEnable(boolean open);
    void setDefConfigHardwareEnable(boolean open);
    /**
     * The overall audio-processing flag sits beside separate AEC, NS and AGC flags, each with its
     * own getter.
     */
    void setDefConfigAudioProcessEnable(boolean open);
    void setDefConfigAudioProcessAECEnable(boolean open);
    void setDefConfigAudioProcessNSEnable(boolean open);
    void setDefConfigAudioProcessAGCEnable(boolean open);
    void setDefConfigOpenSLESEnable(boolean open);
    /**
     * Unlike codec, source and stream type, AEC quality has no name-string getter and is read back
     * only as the enum.
     */
    void setDefConfigAECConfigQulity(XHConstants.XHAudioAECQulityEnum xhAudioAECQulityEnum);
    /**
     * Audio bitrate later read as SelroBexCore.audioBitRate when VoIP P2P pushers are built.
     */
    void setDefConfigAudioBitRate(int rate);
    void setDefConfigRnnEnable(boolean open);
    void setDefConfigVoipP2PEnable(boolean open);
    void setDefConfigOpenGLESEnable(boolean open);
    void setDefConfigCamera2Enable(boolean open);

    /**
     * Each stream takes width, height, fps and bitrate in that order, with the big stream first;
     * here fps precedes bitrate, the reverse of setDefConfigBigVideoConfig.
     */
    void setCustomEncoderConfig(
            int bigWidth, int bigHeight,int bigFps,int bigBitrate,
            int smallWidth, int smallHeight,int smallFps,int smallBitrate
    );

    boolean getIsIotDevice();
    boolean getVideoEnable();
    boolean getAudioEnable();
    int getCameraIdConfig();
    int getCameraMirrorConfig();
    String getVideoCodecTypeName();
    String getVideoSizeName();
    int getBigVideoBitrate();
    int getSmallVideoBitrate();
    int getBigVideoFPS();
    int getSmallVideoFPS();
    String getAudioCodecTypeName();
    String getAudioSourceName();
    String getAudioStreamTypeName();
    boolean getDynamicBitrateAndFpsEnable();
    boolean getHardwareEnable();
    boolean getAudioProcessEnable();
    boolean getAudioProcessAECEnable();
    boolean getAudioProcessNSEnable();
    boolean getAudioProcessAGCEnable();
    boolean getOpenSLESEnable();
    XHConstants.XHAudioAECQulityEnum getAECConfigQulity();
    int getAudioBitrate();
    boolean getRnnEnable();
    boolean getVoipP2PEnable();
    boolean getOpenGLESEnable();
    boolean getCamera2Enable();

    XHConstants.PushModeType getPushModeType();
    XHConstants.XHCropTypeEnum getVideoSize();
    XHConstants.XHVideoCodecConfigEnum getVideoCodecType();
    XHConstants.XHAudioCodecConfigEnum getAudioCodecType();
    XHConstants.XHAudioSourceEnum getAudioSource();
    XHConstants.XHAudioStreamTypeEnum getAudioStreamType();
    String getLiveVdnServerUrl();
    String getLiveSrcServerUrl();
    String getLiveVdnScheduleUrl();
    String getLiveSrcScheduleUrl();
    String getVoipServerUrl();
    String getAppId();
    String getChatroomServerUrl();
    String getChatroomScheduleUrl();
    String getImServereUrl();
    String getImScheduleUrl();
    String getLoginServerUrl();

}
