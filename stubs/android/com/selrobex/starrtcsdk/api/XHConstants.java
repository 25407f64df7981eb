/* Stand-in for the StarRTC SDK's XHConstants (the SDK's native layer can't be had): the enums the SDK interfaces name. */
package com.selrobex.starrtcsdk.api;

public class XHConstants {
    public enum XHSDKConnectionState {
        SDKConnectionStateConnected, SDKConnectionStateDisconnected
    }

    public enum PushModeType {}

    public enum XHAudioAECQulityEnum {}

    public enum XHAudioCodecConfigEnum {}

    public enum XHAudioSourceEnum {}

    public enum XHAudioStreamTypeEnum {}

    public enum XHChatroomType {}

    public enum XHCropTypeEnum {}

    public enum XHLiveJoinResult {}

    public enum XHVideoCodecConfigEnum {}
}
