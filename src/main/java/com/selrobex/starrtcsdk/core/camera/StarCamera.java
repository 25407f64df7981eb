/*
 * Wraps the legacy android.hardware.Camera API as one shared capture source that feeds NV21
 * preview frames to a list of EncodeShareObject receivers. startCamera or resumeCamera registers
 * the first receiver, sets running and calls openCamera. openCamera opens the chosen camera, lets
 * configureCamera pick a preview size, fps range and focus mode, and starts the preview on an
 * offscreen SurfaceTexture. Each onPreviewFrame stores the newest frame in lastFrame, and
 * onFrameTick hands it to every receiver, either straight from the callback or from a fixed-rate
 * Timer when useTimer is set. Later receivers only join the list, and stopCamera or pauseCamera2
 * release the camera once the list is empty.
 */
package com.selrobex.starrtcsdk.core.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.WindowManager;

import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.pusher.EncodeShareObject;
import com.selrobex.starrtcsdk.core.utils.Size;
import com.selrobex.starrtcsdk.core.utils.StarLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class StarCamera implements Camera.PreviewCallback, IStarCamera {
    /**
     * One entry per camera index, rebuilt on each getAllPreviewSizes call; a camera that failed to
     * open gets a null entry so positions still match indices.
     */
    private static List previewSizeLists;
    /**
     * Static switch between setPreviewCallbackWithBuffer and setPreviewCallback; it is read when
     * opening, on every frame and when releasing.
     */
    private static AtomicBoolean frameBufferEnabled = new AtomicBoolean(true);
    public String tag = "StarCamera";
    private Context context;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StarCamera instance = null;
    public Camera camera = null;
    public int cameraCount = 0;
    public int cameraIndex = 0;
    public int cameraRotation = 0;
    /**
     * Set by startCamera and resumeCamera, cleared in releaseCamera; openCamera and onFrameTick do
     * nothing while it is false.
     */
    Boolean running = false;
    private SurfaceTexture surfaceTexture;
    private byte[] frameBuffer;
    /**
     * Holds the requested size until selectPreviewSize overwrites width and height with the
     * supported size actually chosen.
     */
    private StarCameraConfig config ;
    /**
     * Copy of the requested width and height, so a reopen or switch searches from the request and
     * not from the size chosen last time.
     */
    private StarCameraConfig previewConfig ;
    public Camera.Parameters cameraParameters;
    /**
     * Bytes per preview frame, computed in configureCamera from the size and format the camera
     * reports.
     */
    public int frameSize = 0;
    private int previewFormat = ImageFormat.NV21;

    /**
     * Receivers of frames; the first add opens the camera and removing the last one releases it.
     */
    private List shareObjects = new ArrayList();

    private Timer frameTimer;
    Timer checkTimer;
    private boolean useTimer = false;

    /**
     * Cleared by setFrameRate when fps is below 1; onFrameTick then keeps counting frames but
     * sends nothing.
     */
    private AtomicBoolean sendEnabled = new AtomicBoolean(true);

    /**
     * Drops switchCamera calls while a switch is in progress; cleared in openCamera's finally and
     * in releaseCamera.
     */
    private boolean switching = false;

    /**
     * frameCount counts preview callbacks and tickCount counts onFrameTick calls.
     */
    int frameCount = 0, tickCount = 0;
    private byte[] lastFrame;
    private int frameIndex = 0;
    private int lastFrameCount = -1;
    /**
     * Number of consecutive ticks that saw no new frame; compared with lastFrameCount to detect a
     * stalled camera.
     */
    private int stuckCount = 0;

    /**
     * Opens each camera in turn only to read its supported preview sizes, sorted ascending by
     * width then height, and returns them as Size lists. A camera that is busy or fails to open
     * throws RuntimeException and gets a null entry, e.g. two cameras with the second in use give
     * [sizes0, null].
     */
    public static List getAllPreviewSizes() {
        previewSizeLists = new ArrayList<>();
        try {
            int cameraCount = Camera.getNumberOfCameras();
            if( cameraCount > 0 ){
                for (int i = 0; i < cameraCount; i++) {
                    try {
                        Camera cam = Camera.open(i);
                        if (cam != null) {
                            List<Camera.Size> sizes = cam.getParameters().getSupportedPreviewSizes();
                            new SortList().sortPreviewSizes(sizes);
                            List previewSizes = new ArrayList();
                            for (int j = 0; j < sizes.size(); j++) {
                                Size size = new Size(sizes.get(j).width, sizes.get(j).height);
                                previewSizes.add(size);
                                StarLog.d("StarCamera", "Camera index " + i + " Preview Size:" + size.width + "x" + size.height);
                            }
                            previewSizeLists.add(previewSizes);
                        }
                        // Released straight away so the next index, or a later openCamera, can
                        // open the device.
                        cam.release();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        previewSizeLists.add(null);
                    }
                }
            }
        }catch (Exception e){
            StarLog.e("StarCamera",e.getMessage());
        }
        return previewSizeLists;
    }

    /**
     * Lazily created singleton; all callers share the same camera, receivers and timers.
     */
    public static StarCamera getInstance() {
        if (instance == null) {
            instance = new StarCamera();
        }
        return instance;
    }

    private StarCamera() {
    }

    /**
     * A cancelled Timer cannot be rescheduled, so a fresh one is created each time. The first tick
     * runs at once, then every config.interval milliseconds on the timer's own thread.
     */
    private void startFrameTimer() {
        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
            frameTimer = new Timer();
        } else {
            frameTimer = new Timer();
        }

        frameTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onFrameTick();
            }
        }, 0, config.interval);
    }

    /**
     * Delivers lastFrame to the receivers at most once per new camera frame and doubles as a stall
     * detector when driven by the timer.
     */
    final void onFrameTick()
    {
        tickCount++;
        try {
            if (running) {
                // no new frame arrived since the previous tick
                if (lastFrameCount == frameCount) {
                    stuckCount++;
                    // After ten consecutive stale ticks the camera is reopened on the same index
                    // if StarCameraManager reports it enabled; stuckCount resets either way, so
                    // the check repeats every ten stale ticks.
                    if (stuckCount == 10) {
                        StarLog.d("StarCamera", "Check Camera enable!");
                        if (StarCameraManager.isCameraEnabled()) {
                            StarLog.d("StarCamera", "Check Camera enable! true");
                            openCamera(true, cameraIndex);
                        } else
                            StarLog.d("StarCamera", "Check Camera enable! false");
                        stuckCount = 0;
                    }
                    // A stale frame is not sent again.
                    return;
                }

                lastFrameCount = frameCount;
                stuckCount = 0;
                // lastFrame is null until the first preview frame after an open or a switch.
                if (lastFrame != null) {
                    Iterator it = shareObjects.iterator();
                    while (it.hasNext()) {
                        EncodeShareObject shareObject = (EncodeShareObject) it.next();
                        if(shareObject != null && sendEnabled.get()) {
                            // Every receiver gets the same array reference. frameIndex advances
                            // once per delivery, so with two receivers the first frame is numbered
                            // 0 and 1.
                            shareObject.putData(shareObject.new WaitRotationData(lastFrame, null, null));
                            shareObject.setFrameIndex(frameIndex++);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            StarLog.e(tag,e.getMessage());
        }
    }

    /**
     * Timers are cancelled first so no tick runs against a released camera, then preview stops,
     * the callback is cleared and the device is released. The finally block resets running and
     * switching even if a step throws, so a later start can open again.
     */
    private void releaseCamera()
    {
        try {
            StarLog.d("StarCamera", "stopCamera(0)");
            if (frameTimer != null) {
                frameTimer.cancel();
                frameTimer = null;
                StarLog.d("StarCamera", "stopCamera(1)");
            }

            if (checkTimer != null) {
                checkTimer.cancel();
                checkTimer = null;
            }

            if (camera != null) {
                if (surfaceTexture != null) {
                    surfaceTexture = null;
                }
                camera.stopPreview();
                if (frameBufferEnabled.get()) {
                    camera.setPreviewCallbackWithBuffer(null);
                    frameBuffer = null;
                }else{
                    camera.setPreviewCallback(null);
                }
                camera.release();
                camera = null;

                StarLog.d("StarCamera", "stopCamera(2)");
            }
        } catch (Exception e) {
            e.printStackTrace();
            StarLog.e("Exception", e.getMessage());
        }finally {
            running = false;
            switching = false;
        }
    }

    /**
     * Chooses the preview size from previewConfig, then sets format, size, fps range and focus
     * mode. It applies them, rereads what the camera accepted to compute frameSize and refreshes
     * cameraRotation. When no supported size is large enough, it reports through the global error
     * callback and releases the camera.
     */
    private void configureCamera(Camera camera2)
    {
        cameraParameters = camera2.getParameters();

        if(selectPreviewSize(previewConfig.width, previewConfig.height)) {
            cameraParameters.setPreviewFormat(previewFormat);

            // config.width and height now hold the size selectPreviewSize picked.
            cameraParameters.setPreviewSize(this.config.width, this.config.height);

            List<int[]> fps_range = camera2.getParameters().getSupportedPreviewFpsRange();

            // The fps range is only set for camera index 0: the first range whose minimum is at
            // most config.fps and maximum at least config.fps, otherwise the first range listed.
            if (this.cameraIndex == 0) {
                if (fps_range.size() > 0) {
                    boolean set = false;
                    for (int i = 0; i < fps_range.size(); ++i) {
                        if (fps_range.get(i)[0] <= this.config.fps && fps_range.get(i)[1] >= this.config.fps) {
                            cameraParameters.setPreviewFpsRange(fps_range.get(i)[0], fps_range.get(i)[1]);
                            set = true;

                            StarLog.d(this.tag, "setting:" + fps_range.get(i)[0] + "|" + fps_range.get(i)[1]);
                            break;
                        }
                    }

                    if (!set) {
                        cameraParameters.setPreviewFpsRange(fps_range.get(0)[0], fps_range.get(0)[1]);

                        StarLog.d(this.tag, "setting:" + fps_range.get(0)[0] + "|" + fps_range.get(0)[1]);
                    }
                }
            }

            List<String> list = camera2.getParameters().getSupportedFocusModes();

            String fl = "";
            for (int i = 0; i < list.size(); ++i) {
                fl += list.get(i);
                fl += "|";
            }
            StarLog.d(this.tag, fl);

            // Preference order is continuous-video, then infinity, then the first supported mode;
            // matching is a substring search on the "|"-joined list.
            if (list.size() > 0) {
                if (fl.indexOf("continuous-video") != -1) {
                    cameraParameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

                    StarLog.d(this.tag, "seting:continuous-video");
                } else if (fl.indexOf("infinity") != -1) {
                    cameraParameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_INFINITY);
                    StarLog.d(this.tag, "seting:infinity");
                } else {
                    cameraParameters.setFocusMode(list.get(0));

                    StarLog.d(this.tag, "seting:" + list.get(0));
                }
            }

            // A rejected parameter set is only logged; rereading the parameters below makes
            // frameSize match what the camera really uses.
            try {
                camera2.setParameters(cameraParameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cameraParameters = camera2.getParameters();
            int nWidth = cameraParameters.getPreviewSize().width;
            int nHeight = cameraParameters.getPreviewSize().height;
            // For example 640x480 in NV21 (12 bits per pixel) gives 640 * 480 * 12 / 8 = 460800
            // bytes.
            frameSize = nWidth * nHeight * ImageFormat.getBitsPerPixel(cameraParameters.getPreviewFormat()) / 8;

            StarLog.d(this.tag, "frame_size = " + frameSize + ", w = " + nWidth + ", h = " + nHeight);

            updateRotation(this.cameraIndex);
        }else{
            String msg = "camera " + this.cameraIndex + " can not suport the preview size " + config.width + "x" + config.height;
            StarLog.e(this.tag, msg);
            SelroBexCore.gloableErrorCallback.error(msg,null);
            releaseCamera();
        }
    }

    /**
     * Closes any open camera and opens another. With keepIndex true it reuses this.cameraIndex and
     * ignores the argument. Otherwise a non-negative argument selects that index if it is below
     * cameraCount, and a negative one toggles between 0 and 1 when there are at least two cameras.
     */
    private void openCamera(Boolean keepIndex, int cameraIndex)
    {
        try {
            if( !running ){
                return;
            }

            if( !hasCamera(context) ){
                return;
            }

            if (this.camera != null) {
                // The plain callback setter is cleared here in both modes before the old device is
                // released.
                this.camera.setPreviewCallback((Camera.PreviewCallback)null);

                this.camera.stopPreview();
                this.camera.release();
                this.camera = null;
            }

            this.cameraCount = Camera.getNumberOfCameras();

            if (!keepIndex) {
                if (cameraIndex >= 0) {
                    if (cameraIndex > this.cameraCount - 1) {
                        return;
                    }

                    this.cameraIndex = cameraIndex;
                } else {
                    if (this.cameraCount <= 1) {
                        return;
                    }

                    lastFrame = null;

                    if (this.cameraIndex == 1) {
                        this.cameraIndex = 0;
                    } else {
                        this.cameraIndex = 1;
                    }

                    lastFrame = null;
                }
            }

            try {
                this.camera = Camera.open(this.cameraIndex);

                if (this.camera != null) {
                    configureCamera(this.camera);

                    // The preview needs a target; the offscreen SurfaceTexture receives it without
                    // any display.
                    if (surfaceTexture != null) {
                        camera.setPreviewTexture(surfaceTexture);
                    }

                    // In buffer mode the single frameBuffer is queued here and requeued in
                    // onPreviewFrame. It is grown to frameSize when the chosen preview size needs
                    // more room.
                    if (frameBufferEnabled.get()) {
                        if (frameBuffer == null || frameBuffer.length < frameSize) {
                            frameBuffer = new byte[frameSize];
                        }
                        camera.setPreviewCallbackWithBuffer(this);
                        camera.addCallbackBuffer(frameBuffer);
                    }else{
                        camera.setPreviewCallback(this);
                    }

                    camera.startPreview();


                    // The check timer is replaced on each open and cancelled in releaseCamera.
                    if (checkTimer != null) {
                        checkTimer.cancel();
                        checkTimer = null;
                    }

                    checkTimer = new Timer();
                    checkTimer.schedule(new TimerTask()
                    {
                        @Override
                        public void run() {
                        }
                    }, 0, 1000);
                }

            } catch (Exception e) {
                StarLog.d(tag,"CameraChanged_error");
                e.printStackTrace();
                StarLog.e("Exception", e.getMessage());
            }finally {
                // Clears switching even when opening fails, so the next switchCamera call is not
                // dropped.
                switching = false;
            }
        }catch (Exception e){
            StarLog.e("StarCamera",e.getMessage());
        }

    }

    /**
     * Maps display rotation 0..3 to 0, 90, 180 or 270 degrees and combines it with the sensor
     * orientation. For example, a back camera with orientation 90 and display rotation 1 gives (90
     * - 90 + 360) % 360 = 0. A front camera with orientation 270 and rotation 1 gives (270 + 90) %
     * 360 = 0.
     */
    private void updateRotation(int cameraIndex)
    {
        android.hardware.Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraIndex, camInfo);
        int cw = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (cw) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }

        if (camInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraRotation = (camInfo.orientation + degrees) % 360;
        } else {
            cameraRotation = (camInfo.orientation - degrees + 360) % 360;
        }

        StarLog.d(this.tag, " cameraID=" + cameraIndex + "| deviceRotation=" + cw + "|cameraRotation = " + cameraRotation);
    }

    /**
     * True when the device reports at least one camera; any exception from the query counts as no
     * camera.
     */
    private boolean hasCamera(Context context){
        try {
            if (Camera.getNumberOfCameras() > 0) {
                return true;
            }else{
                StarLog.e(tag,"no camera on this device");
                return false;
            }
        }catch (Exception e){
            StarLog.e("StarCamera",e.getMessage());
            return false;
        }
    }

    /**
     * Sorts Camera.Size objects ascending by width, then by height, e.g. 640x480, 320x240, 640x360
     * becomes 320x240, 640x360, 640x480.
     */
    static class SortList
    {
        public void sortPreviewSizes(List list)
        {
            Collections.sort(list, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    int aw = ((Camera.Size)a).width;
                    int ah = ((Camera.Size)a).height;
                    int bw = ((Camera.Size)b).width;
                    int bh = ((Camera.Size)b).height;

                    if (aw == bw) {
                        return ah - bh;
                    }

                    return aw - bw;
                }
            });
        }
    }

    /**
     * Changes the static mode for every user of this class; the camera reads it at open, per frame
     * and at release.
     */
    public static void setFrameBufferEnable(boolean set){
        frameBufferEnabled.set(set);
    }

    @Override
    public int getCameraIndex() {
        return cameraIndex;
    }

    /**
     * Returns the value cached by the last updateRotation or computeCameraRotation; the context
     * argument is not read.
     */
    @Override
    public int getCameraRotation(Context context) {
        return cameraRotation;
    }

    /**
     * An fps below 1 pauses delivery and is clamped to 1 so the interval division cannot divide by
     * zero. With the timer, the interval becomes 1000 / fps milliseconds, e.g. 15 gives 66 ms by
     * integer division, and the timer restarts. Without it, only sendEnabled changes and delivery
     * follows the camera's own rate.
     */
    @Override
    public void setFrameRate(int fps) {
        StarLog.d("StarCamera", "resetFPS:" + fps);
        if (fps < 1) {
            sendEnabled.set(false);
            fps = 1;
        } else {
            sendEnabled.set(true);
        }

        if (useTimer) {
            config.interval = 1000 / fps;
            startFrameTimer();
        }
    }

    /**
     * Only the first receiver opens the camera; later ones just join the list and share it. If no
     * camera exists, nothing is set and the receiver is not added. A default index of -1 means
     * index 1 when there are two or more cameras, otherwise 0.
     */
    @Override
    public void startCamera(Context context, EncodeShareObject encodeShareObject, StarCameraConfig config, boolean useTimer) {
        if(shareObjects.size() == 0) {
            try {
                StarLog.d("StarCamera", "initSDK camera:" + config.width + "|" + config.height + "|" + previewFormat);
                StarLog.d("StarCamera", "initSDK camera: frameBufferEnabel " + frameBufferEnabled.get());
                if (hasCamera(context)) {
                    running = true;
                    this.useTimer = useTimer;
                    surfaceTexture = new SurfaceTexture(10);
                    this.context = context;
                    shareObjects.add(encodeShareObject);
                    this.config = config;
                    if (frameBufferEnabled.get()) {
                        // Sized for an NV21 frame of the requested size, e.g. 640x480 gives 460800
                        // bytes; openCamera grows it if the chosen size needs more.
                        frameBuffer = new byte[config.width * config.height * 3 / 2];
                    }
                    previewConfig = new StarCameraConfig();
                    previewConfig.height = this.config.height;
                    previewConfig.width = this.config.width;
                    lastFrame = null;
                    cameraCount = Camera.getNumberOfCameras();
                    if (SelroBexCore.defaultCameraIndex == -1) {
                        if (cameraCount > 1) {
                            cameraIndex = 1;
                        } else {
                            cameraIndex = 0;
                        }
                    } else {
                        cameraIndex = SelroBexCore.defaultCameraIndex;
                    }
                    openCamera(true, cameraIndex);

                    if (useTimer) {
                        startFrameTimer();
                    }
                }
            }catch (Exception e){
                StarLog.e("StarCamera",e.getMessage());
            }
        }else{
            shareObjects.add(encodeShareObject);
        }
    }

    /**
     * Removes the first receiver that is the same object, by identity, and releases the camera
     * once none remain. config and context are kept, so resumeCamera can reopen later.
     */
    @Override
    public void pauseCamera2(EncodeShareObject encodeShareObject) {
        StarLog.d("StarCamera", "pauseCamera()");
        Iterator it = shareObjects.iterator();
        while ( it.hasNext() ) {
            Object tempObj =  it.next();
            if (tempObj == encodeShareObject) {
                shareObjects.remove(tempObj);
                break;
            }
        }

        if(shareObjects.size() == 0){
            releaseCamera();
        }
    }

    /**
     * Needs cameraParameters from the camera being configured. It scans the sorted sizes from
     * whichever end holds the smaller widths and keeps the first one at least w by h in both
     * dimensions, writing it into config. For example, a 640x480 request against 320x240, 640x480,
     * 1280x720 picks 640x480, and an 800x600 request picks 1280x720. It returns false when none
     * fits or on an exception.
     */
    @Override
    public boolean selectPreviewSize(int w, int h) {
        try{
            List<Camera.Size> sizes = cameraParameters.getSupportedPreviewSizes();
            new SortList().sortPreviewSizes(sizes);
            for (int j = 0; j < sizes.size(); j++) {
                Camera.Size size = sizes.get(j);
                StarLog.d(tag,"Preview Size:"+ size.width + "x" + size.height);
            }

            if (sizes.get(0).width > sizes.get(sizes.size() - 1).width) {
                for (int j = sizes.size() - 1; j >= 0; j--) {
                    Camera.Size size = sizes.get(j);
                    if (size.width >= w && size.height >= h) {
                        this.config.width = size.width;
                        this.config.height = size.height;
                        return true;
                    }
                }
            } else {
                for (int j = 0; j < sizes.size(); j++) {
                    Camera.Size size = sizes.get(j);
                    if (size.width >= w && size.height >= h) {
                        this.config.width = size.width;
                        this.config.height = size.height;
                        return true;
                    }
                }
            }
            return false;
        }catch (Exception e){
            StarLog.e("StarCamera",e.getMessage());
        }

        return false;
    }

    /**
     * Derived from the index alone: 1 for camera index 1, 0 for anything else.
     */
    @Override
    public int getFacing() {
        try {
            return getCameraIndex() == 1 ? 1 : 0;
        }catch (Exception e){
            StarLog.e("StarCamera",e.getMessage());
        }
        return 0;
    }

    /**
     * Resets cameraIndex to the default choice, by the same rule as startCamera, without opening a
     * camera. It then computes the rotation with the same formula as updateRotation, returning 0
     * if the query fails.
     */
    @Override
    public int computeCameraRotation(Context context) {
        try {
            this.cameraCount = Camera.getNumberOfCameras();

            if (SelroBexCore.defaultCameraIndex == -1) {
                if (this.cameraCount > 1) {
                    this.cameraIndex = 1;
                } else {
                    this.cameraIndex = 0;
                }
            } else {
                this.cameraIndex = SelroBexCore.defaultCameraIndex;
            }

            android.hardware.Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(this.cameraIndex, camInfo);
            int cw = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (cw) {
                case 0:
                    degrees = 0;
                    break;
                case 1:
                    degrees = 90;
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 270;
                    break;
            }

            if (camInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraRotation = (camInfo.orientation + degrees) % 360;
            } else {
                cameraRotation = (camInfo.orientation - degrees + 360) % 360;
            }

            StarLog.d(tag, " cameraID=" + this.cameraIndex + "| deviceRotation=" + cw + "|cameraRotation = " + cameraRotation);
            return cameraRotation;
        }catch (Exception e){
            StarLog.e("StarCamera",e.getMessage());
        }
        return 0;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public StarCameraConfig getConfig() {
        return this.config;
    }

    /**
     * In buffer mode, bytes is the same frameBuffer array. It is copied into lastFrame before it
     * is requeued, so receivers keep a frame the camera no longer writes to.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Counted before the tick so the stall check in onFrameTick sees progress.
        frameCount++;
        if(frameBufferEnabled.get()) {
            this.lastFrame = bytes.clone();
            // Requeuing the buffer lets the camera fill the next frame; in buffer mode no further
            // frames arrive without it.
            camera.addCallbackBuffer(frameBuffer);
        } else {
            this.lastFrame = bytes;
        }

        // Without the timer every camera frame is delivered at once on the preview callback
        // thread.
        if (!useTimer) {
            onFrameTick();
        }
    }

    /**
     * Reuses the config and context from an earlier startCamera, so that must have run first.
     * previewConfig is copied from config, which now holds the size chosen last time. The camera
     * index is reset to the default, so a camera chosen by switchCamera is not kept.
     */
    @Override
    public void resumeCamera(EncodeShareObject encodeShareObject) {
        StarLog.d("StarCamera","resumeCamera()");
        shareObjects.add(encodeShareObject);
        if(shareObjects.size() == 1) {
            try {
                running = true;
                useTimer = useTimer;
                surfaceTexture = new SurfaceTexture(10);
                previewConfig = new StarCameraConfig();
                previewConfig.height = config.height;
                previewConfig.width = config.width;
                // releaseCamera drops the buffer in buffer mode, so after a pause a new one is
                // usually allocated here.
                if (frameBufferEnabled.get() && frameBuffer == null) {
                    frameBuffer = new byte[config.width * config.height * 3 / 2];
                }
                lastFrame = null;
                cameraCount = Camera.getNumberOfCameras();
                if (SelroBexCore.defaultCameraIndex == -1) {
                    if (cameraCount > 1) {
                        cameraIndex = 1;
                    } else {
                        cameraIndex = 0;
                    }
                } else {
                    cameraIndex = SelroBexCore.defaultCameraIndex;
                }
                openCamera(true, cameraIndex);

                if (useTimer) {
                    startFrameTimer();
                }
            }catch (Exception e){
                StarLog.e("StarCamera",e.getMessage());
            }
        }
    }

    /**
     * Removes the first receiver that is the same object, by identity, and releases the camera
     * once the list is empty.
     */
    @Override
    public void stopCamera(EncodeShareObject encodeShareObject) {

        StarLog.d(tag,"stopCamera()");
        Iterator it = shareObjects.iterator();
        while ( it.hasNext() ) {
            Object tempObj =  it.next();
            if (tempObj == encodeShareObject) {
                shareObjects.remove(tempObj);
                break;
            }
        }

        if(shareObjects.size() == 0){
            releaseCamera();
        }
    }

    /**
     * Toggles between cameras 0 and 1; calls made while a switch is still in progress are ignored.
     */
    @Override
    public void switchCamera() {
        StarLog.d("StarCamera","switchCamera()");
        if (switching) {
            return;
        }

        switching = true;
        openCamera(false, -1);
    }

    /**
     * Selects the given camera index when it is below the device's camera count; calls made during
     * a switch are ignored.
     */
    @Override
    public void switchCamera(int cameraID) {
        StarLog.d("StarCamera","switchCamera("+cameraID+")");
        if (switching) {
            return;
        }

        switching = true;
        openCamera(false, cameraID);
    }
}
