/*
 * Declares camera preview control: starting and stopping a preview into a StarPlayer, switching or
 * choosing the camera, and setting the video rotation.
 */
package com.selrobex.starrtcsdk.apiInterface;

import android.content.Context;

import com.selrobex.starrtcsdk.core.player.StarPlayer;

public interface IXHSDKHelper {
    void startPerview(Context context, StarPlayer starPlayer);
    void stopPerview();
    void switchCamera();
    void switchCamera(int cameraId);
    void setDefaultCameraId(int cameraId);
    void setVideoRotation(int rotation);
}
