/*
 * Captures YUV frames from an Android camera through the camera2 API and hands the three plane
 * arrays to every registered EncodeShareObject. One shared instance keeps a list of consumers: the
 * first consumer added through initCamera or resumeCamera opens the camera, and removing the last
 * one through pauseCamera or stopCamera tears it down. openCamera chooses a supported output size,
 * rebuilds the ImageReader and its handler thread, and opens the device; the state callback then
 * starts a repeating preview request into the reader. Frames are pushed as each image arrives or,
 * when the frame timer is enabled, buffered in planeY/U/V and emitted by FrameTask every
 * config.frameInterval ms.
 */
package com.selrobex.starrtcsdk.core.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import com.selrobex.starrtcsdk.core.SelroBexCore;
import com.selrobex.starrtcsdk.core.pusher.EncodeShareObject;
import com.selrobex.starrtcsdk.core.utils.StarLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class StarCamera2 implements IStarCamera{

    public String tag = "StarCamera2";
    /**
     * Degrees in the range 0 to 359, derived from the sensor orientation and the display rotation
     * by updateCameraRotation or computeCameraRotation.
     */
    public int cameraRotation=0;
    /**
     * Either a position in cameraIds (after switching) or the camera id parsed as an int (default
     * selection); getCameraFacing reads it positionally.
     */
    public int cameraIndex=0;
    /**
     * Id string passed to CameraManager.openCamera and getCameraCharacteristics.
     */
    String cameraId;
    private String[] cameraIds;
    private Context context;
    /**
     * Holds the size actually in use and frameInterval; selectPreviewSize overwrites its width and
     * height with the matched size.
     */
    private StarCameraConfig config;
    /**
     * Keeps the requested size so that each reopen searches from the request rather than from the
     * size picked last time.
     */
    private StarCameraConfig previewConfig;
    /**
     * Gate checked by dispatchFrame, openCamera, onConfigured and the reconnect loop; setting it
     * false stops all of them.
     */
    Boolean running = false;
    CameraCaptureSession captureSession;
    CameraDevice cameraDevice;
    /**
     * Shared by the ImageReader and every output-size query, so a change takes effect at the next
     * size lookup and reader creation.
     */
    private static int imageFormat= ImageFormat.YUV_420_888;
    private static StarCamera2 instance;
    /**
     * One entry per camera index: a list of sizes sorted by area, or null when that camera's
     * characteristics could not be read.
     */
    private static List previewSizeList;

    CameraManager cameraManager;
    Handler backgroundHandler;
    private HandlerThread backgroundThread;
    /**
     * Frame consumers; removal compares by identity, and the list size decides when the camera
     * opens and closes.
     */
    private List shareObjects = new ArrayList();
    ImageReader imageReader;
    private Timer frameTimer;
    boolean frameTimerEnabled = false;
    /**
     * Runs a CameraCheckTask every 1000 ms while the camera is open.
     */
    Timer checkTimer;
    /**
     * Cleared by resetFPS when asked for fewer than 1 fps, which keeps the camera running but
     * stops frames being handed to consumers.
     */
    private AtomicBoolean sending = new AtomicBoolean(true);

    private StarCamera2() {
        super();
    }

    public static void setImageFormat(int imageFormat) {
        StarCamera2.imageFormat = imageFormat;
    }

    /**
     * Counts cameras through the legacy Camera API and queries camera2 with ids "0", "1", and so
     * on, so results line up with index position. Each call replaces the static list; an exception
     * other than CameraAccessException ends the loop and returns whatever was collected.
     */
    public static List getPreviewSizes(Context context){
        previewSizeList = new ArrayList();
        try{
            int cameraCount = Camera.getNumberOfCameras();
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraCount >0) {
                for (int i = 0; i< cameraCount; i++){
                    try {
                        CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(""+i);
                        StreamConfigurationMap configs = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        Size[] mSizes = configs.getOutputSizes(imageFormat);
                        // Ascending by pixel area via MyComparator.
                        Arrays.sort(mSizes,new MyComparator());
                        List sizeList = new ArrayList();
                        for(int j=0;j<mSizes.length;j++){
                            Size size = mSizes[j];
                            com.selrobex.starrtcsdk.core.utils.Size tmpSize = new com.selrobex.starrtcsdk.core.utils.Size(size.getWidth(),size.getHeight());
                            sizeList.add(tmpSize);
                            StarLog.d("StarCamera2", "Camera index "+i+" Preview Size:" + size.getWidth() + "x" + size.getHeight());
                        }
                        previewSizeList.add(sizeList);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                        // A null placeholder keeps later entries aligned with their camera index.
                        previewSizeList.add(null);
                    }
                }
            }
        }catch(Exception e){
            StarLog.e("StarCamera",e.getMessage());
        }
        return previewSizeList;
    }

    /**
     * Lazily creates the single shared instance on its first call.
     */
    public static StarCamera2 getInstance(){
        if(instance ==null) {
            instance = new StarCamera2();
        }
        return instance;
    }

    /**
     * Cancelling the old timer first ensures only one FrameTask schedule runs; the new one fires
     * at once and then every config.frameInterval ms, e.g. every 66 ms after resetFPS(15).
     */
    private void startFrameTimer(){
        if(frameTimer!=null) {
            frameTimer.cancel();
            frameTimer = null;
        }
        frameTimer = new Timer();
        frameTimer.schedule(new FrameTask(this),0,config.frameInterval);
    }

    /**
     * Called by FrameTask on the timer thread or directly by imageListener on the camera handler
     * thread. It does nothing until all three planes hold data. frameIndex advances once per
     * consumer rather than once per frame, so with two consumers the first frame gets indexes 0
     * and 1 and the next frame 2 and 3.
     */
    final void dispatchFrame(){
        if(!running || planeY==null || planeU == null || planeV == null){
            return;
        }
        frameCount++;
        if(shareObjects.size()>0) {
            Iterator iterator = shareObjects.iterator();
            while (iterator.hasNext()){
                EncodeShareObject shareObject = (EncodeShareObject) iterator.next();
                if(shareObject!=null&& sending.get()) {
                    shareObject.addRotationData(shareObject.new WaitRotationData(planeY, planeU, planeV));
                    shareObject.setFrameIndex(frameIndex++);
                }
            }
        }
    }

    /**
     * Single permit: openCamera takes it before CameraManager.openCamera, and whichever
     * stateCallback method fires releases it, so a new open waits until the previous one has
     * reported back. resetCamera2 holds it while it tears down.
     */
    final Semaphore cameraLock = new Semaphore(1);
    /**
     * Runs on backgroundHandler's thread because openCamera registers it with that handler.
     */
    private ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // A non-null planeY marks a frame that is still buffered; new images are left unread
            // until it is cleared.
            if(planeY!=null){
                return;
            }
            // Returns null when no image is pending.
            Image image = reader.acquireLatestImage();
            if(image==null){
                return;
            }
            final Image.Plane[] planes = image.getPlanes();
            // Array sizes come from each plane buffer's limit, and the raw bytes are copied as
            // laid out in the buffer, with row and pixel strides left as they are. Copying out
            // lets the Image close right away.
            planeY = new byte[planes[0].getBuffer().limit()];
            planeU = new byte[planes[1].getBuffer().limit()];
            planeV = new byte[planes[2].getBuffer().limit()];
            planes[0].getBuffer().get(planeY);
            planes[1].getBuffer().get(planeU);
            planes[2].getBuffer().get(planeV);
            // With maxImages set to 1, the camera cannot deliver the next image into the reader
            // until this one is closed.
            image.close();

            // In direct mode the frame is pushed at once and the planes are cleared so the next
            // image gets acquired; in timer mode they are kept for FrameTask.
            if(!frameTimerEnabled){
                dispatchFrame();
                planeU = null;
                planeV = null;
                planeY = null;
            }
        }
    };

    /**
     * All three callbacks run on backgroundHandler's thread and each releases the cameraLock
     * permit taken in openCamera.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            StarLog.d(tag, "onOpened ");
            cameraLock.release();
            cameraDevice = camera;
            try {
                // Rotation is recomputed for the camera that has just opened.
                updateCameraRotation(cameraId);
                CaptureRequest.Builder templateRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                Surface cameraSurface = imageReader.getSurface();
                templateRequestBuilder.addTarget(cameraSurface);
                // The session's only output is the ImageReader surface, so every captured frame
                // arrives through imageListener.
                cameraDevice.createCaptureSession(Arrays.asList(cameraSurface), new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        // Discards the session if the camera was closed or stopped while the
                        // session was being configured.
                        if (cameraDevice == null || !running) return;
                        captureSession = session;
                        try {
                            CaptureRequest captureRequest = templateRequestBuilder.build();
                            // Repeating requests keep filling imageReader until the session or
                            // device closes.
                            session.setRepeatingRequest(captureRequest, null, backgroundHandler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                        StarLog.e("CameraDeviceStatus", "onConfigureFailed");
                    }
                }, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            } finally {
                // switching is cleared whether or not session setup threw.
                switching = false;
            }
        }
        @Override
        public void onDisconnected(CameraDevice camera) {
            StarLog.d(tag, "onDisconnected ");
            cameraLock.release();
            if (cameraDevice != null) {
                cameraDevice.close();
                switching = false;
                cameraDevice = null;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (running){
                        StarLog.d(tag, "Check Camera enable!");
                        if (StarCameraManager.isCameraEnabled()) {
                            StarLog.d(tag, "Check Camera enable! true");
                            openCamera(true,cameraIndex);
                            break;
                        } else {
                            StarLog.d(tag, "Check Camera enable! false");
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
        @Override
        public void onError(CameraDevice camera, int error) {
            StarLog.e(tag, "onError 发生错误 " + error);
            cameraLock.release();
            switching = false;
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }
    };

    int errorCount = 0;
    int frameCount =0;
    private int frameIndex=0;
    /**
     * With autoReconnect true the current cameraId is kept; otherwise a dstCameraIndex of 0 or
     * more selects that position and a negative one toggles. It then tears everything down, picks
     * an output size, creates a fresh handler thread and reader, opens the device and restarts the
     * timers. Any exception along the way is logged and ends the call.
     */
    private void openCamera(Boolean autoReconnect, int dstCameraIndex){
        try {
            if(!running){
                return;
            }
            if(cameraIds==null) {
                return;
            }
            if(!autoReconnect) {
                if (dstCameraIndex >= 0) {
                    // An out-of-range index returns early, before the current camera is reset,
                    // and clears switching so later switchCamera calls are not blocked.
                    if (dstCameraIndex > cameraIds.length - 1) {
                        switching = false;
                        return;
                    }
                    cameraIndex = dstCameraIndex;
                    cameraId = cameraIds[cameraIndex];
                } else {
                    //切换摄像头
                    if (cameraIds.length <= 1) {
                        switching = false;
                        return;
                    }
                    // Toggles between the first two ids: from cameraIds[0] it goes to
                    // cameraIds[1], and from any other id it goes back to cameraIds[0].
                    if (cameraId.equals(cameraIds[0])) {
                        cameraId = cameraIds[1];
                        cameraIndex = 1;
                    } else {
                        cameraId = cameraIds[0];
                        cameraIndex = 0;
                    }
                }
            }
            // Must finish first: it quits the old handler thread and closes the reader before
            // replacements are created below.
            resetCamera2();

            // Request 700x500 with sizes [640x480, 1280x720, 1920x1080] selects 1280x720, the
            // first size not smaller in either dimension, and writes it into config.
            boolean setPreviewSizeResult = selectPreviewSize(previewConfig.width,previewConfig.height);
            if(!setPreviewSizeResult){
                String errorMsg = "camera "+cameraIndex+" can not suport the preview size "+config.width+"x"+config.height;
                StarLog.e(tag,errorMsg);
                SelroBexCore.gloableErrorCallback.error(errorMsg,null);
                // Marking the camera stopped makes dispatchFrame, onConfigured and the reconnect
                // loop stand down.
                running = false;
                return;
            }

            if(captureSession!=null) {
                captureSession.close();
                captureSession = null;
            }
            if(cameraDevice!=null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if(imageReader!=null) {
                imageReader.close();
                imageReader = null;
            }
            planeY = null;
            planeU = null;
            planeV = null;

            // A new thread is needed on every open because resetCamera2 quits the previous one.
            backgroundThread = new HandlerThread("Camera2Background");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());

            StarLog.d(tag, "video size: " + config.width +"x"+config.height);
            // The reader is sized from config, which selectPreviewSize has just set to a supported
            // size.
            imageReader = ImageReader.newInstance(config.width, config.height, imageFormat, 1);
            imageReader.setOnImageAvailableListener(imageListener,backgroundHandler);
            planeY = null;
            planeU = null;
            planeV = null;
            boolean locked = false;
            try {
                // Waits up to 2500 ms for a pending open to report back; on timeout the thrown
                // exception is caught below and running becomes false.
                if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    throw new RuntimeException("Time out waiting to lock camera opening.");
                }
                locked = true;
                // On success the permit stays taken until a stateCallback method releases it.
                cameraManager.openCamera(cameraId, stateCallback, backgroundHandler);
            } catch (InterruptedException e) {
                // An interrupted wait logs, skips the open and still starts the timers below.
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
                if (locked) {
                    cameraLock.release();
                }
                running = false;
            }

            if(frameTimerEnabled){
                startFrameTimer();
            }

            if(checkTimer!=null){
                checkTimer.cancel();
                checkTimer = null;
            }
            checkTimer = new Timer();
            // First run is immediate, then once per second.
            checkTimer.schedule(new CameraCheckTask(this),0,1000);
        }catch(Exception e){
            StarLog.e("StarCamera",e.getMessage());
        }
    }

    /**
     * Takes the permit without a timeout, so teardown waits for any open still in progress. It
     * closes the session, device and reader, stops both timers and joins the handler thread, then
     * returns the permit in finally. Below API 21, where camera2 does not exist, references are
     * simply dropped.
     */
    private void resetCamera2(){
        StarLog.d(tag, "resetCamera()");
        try {
            cameraLock.acquire();
            if (captureSession != null) {
                if(Build.VERSION.SDK_INT >= 21) {
                    captureSession.close();
                }
                captureSession = null;
            }
            if (cameraDevice != null) {
                if(Build.VERSION.SDK_INT >= 21) {
                    cameraDevice.close();
                }
                cameraDevice = null;
            }
            if(imageReader!=null) {
                if(Build.VERSION.SDK_INT >= 21) {
                    imageReader.close();
                }
                imageReader = null;
            }
            if(frameTimer!=null) {
                frameTimer.cancel();
                frameTimer = null;
            }
            if(checkTimer!=null) {
                checkTimer.cancel();
                checkTimer = null;
            }
            if(Build.VERSION.SDK_INT >= 21) {
                // Runs after everything is closed, so close-related callbacks already posted to
                // the thread can still run before it stops.
                quitBackgroundThread();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            cameraLock.release();
        }
    }

    /**
     * quitSafely lets already-due messages run, and join waits for the thread to end; the fields
     * are cleared only after join returns and stay set if it is interrupted.
     */
    private void quitBackgroundThread() {
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCameraIndex() {

        return cameraIndex;
    }

    @Override
    public int getCameraRotation(Context context) {

        return cameraRotation;
    }

    /**
     * Frame rate changes only apply in timer mode; otherwise the camera sets the pace. Integer
     * division means 30 fps gives a 33 ms interval, and fps 0 stops sending and clamps to 1,
     * giving 1000 ms while avoiding division by zero.
     */
    @Override
    public void resetFPS(int fps) {
        StarLog.d(tag, "resetFPS:"+fps);
        if(fps<1){
            sending.set(false);
            fps = 1;
        }else{
            sending.set(true);
        }
        if(frameTimerEnabled) {
            config.frameInterval = 1000 / fps;
            startFrameTimer();
        }
    }

    /**
     * Written on the camera handler thread and read by dispatchFrame on the timer thread when the
     * frame timer is enabled.
     */
    byte[] planeY;
    byte[] planeU;
    byte[] planeV;
    @Override
    public void initCamera(Context context, EncodeShareObject shareObject, StarCameraConfig config, boolean frameTimerEnabled) {
        if(shareObjects.size()==0) {
            try {
                StarLog.d("StarCamera2", "initSDK camera:" + config.width + "|" + config.height + "|" + imageFormat);
                running = true;
                this.frameTimerEnabled = frameTimerEnabled;
                this.context = context;
                // The consumer is registered before camera ids are read, so it stays in the list
                // even when the device reports no camera.
                shareObjects.add(shareObject);
                this.config = config;
                this.previewConfig = new StarCameraConfig();
                this.previewConfig.width = this.config.width;
                this.previewConfig.height = this.config.height;
                planeY = null;
                planeU = null;
                planeV = null;
                cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
                try {
                    cameraIds = cameraManager.getCameraIdList();
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                if (cameraIds == null || cameraIds.length<=0) {
                    StarLog.d(tag, " @@@@@@  this device has no camera  @@@@@@");
                    return;
                } else {
                    StarLog.d(tag, "camera ids count" + cameraIds.length);
                    if (SelroBexCore.defaultCameraIndex == -1) {
                        if (cameraIds.length > 1)
                            cameraId = cameraIds[1];
                        else
                            cameraId = cameraIds[0];
                        cameraIndex = Integer.parseInt(cameraId);
                    } else {
                        cameraId = "" + SelroBexCore.defaultCameraIndex;
                        cameraIndex = SelroBexCore.defaultCameraIndex;
                    }
                    // autoReconnect true makes openCamera keep the cameraId chosen here.
                    openCamera(true, cameraIndex);
                }
            } catch (Exception e) {
                StarLog.e("StarCamera2", e.getMessage());
            }
        }else{
            shareObjects.add(shareObject);
        }
    }

    /**
     * Reads the facing and sensor orientation through the legacy Camera API, using the id parsed
     * as an int. The front camera adds the display rotation and the back camera subtracts it. A
     * back camera with orientation 90 at ROTATION_90 gives (90-90+360)%360 = 0, and a front camera
     * with orientation 270 at ROTATION_90 gives 360%360 = 0.
     */
    private void updateCameraRotation(String currentCameraId) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(Integer.parseInt(currentCameraId), info);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int deviceRotation;
        switch (rotation) {
            case Surface.ROTATION_0: deviceRotation = 0; break; // 设备方向0度
            case Surface.ROTATION_90: deviceRotation = 90; break; // 设备方向90度
            case Surface.ROTATION_180: deviceRotation = 180; break; // 设备方向180度
            case Surface.ROTATION_270: deviceRotation = 270; break; // 设备方向270度
            default:  deviceRotation = 0; break;
        }
        int cameraDir = info.facing;
        int cameraRotation = info.orientation;
        if (cameraDir == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            this.cameraRotation = (cameraRotation + deviceRotation) % 360;
        } else {
            this.cameraRotation = (cameraRotation - deviceRotation + 360) % 360;
        }
        StarLog.d(tag, " cameraID="+currentCameraId+"| deviceRotation=" + rotation+"|cameraRotation = "+this.cameraRotation);
    }

    @Override
    public void pauseCamera(EncodeShareObject shareObject) {
        StarLog.d(tag, "pauseCamera()");
        Iterator iterator = shareObjects.iterator();
        while (iterator.hasNext()){
            EncodeShareObject sharedobj = (EncodeShareObject) iterator.next();
            if(sharedobj == shareObject){
                shareObjects.remove(sharedobj);
                break;
            }
        }
        if(shareObjects.size()==0) {
            running = false;
            resetCamera2();
        }
    }

    @Override
    public boolean selectPreviewSize(int w, int h) {
        try {
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap configs = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] mSizes = configs.getOutputSizes(imageFormat);
            Arrays.sort(mSizes,new MyComparator());
            for(int i=0;i<mSizes.length;i++){
                Size size = mSizes[i];
                StarLog.d(tag, "Preview Size:" + size.getWidth() + "x" + size.getHeight());
            }
            if(mSizes[0].getWidth()>mSizes[mSizes.length-1].getWidth()) {
                for (int i = mSizes.length-1; i >= 0; i--) {
                    Size size = mSizes[i];
                    if (size.getWidth() >= w && size.getHeight() >= h) {
                        config.width = size.getWidth();
                        config.height = size.getHeight();
                        StarLog.d(tag, "Selected Preview Size:" + size.getWidth() + "x" + size.getHeight());
                        return true;
                    }
                }
            }else{
                for (int i = 0; i < mSizes.length; i++) {
                    Size size = mSizes[i];
                    if (size.getWidth() >= w && size.getHeight() >= h) {
                        config.width = size.getWidth();
                        config.height = size.getHeight();
                        StarLog.d(tag, "Selected Preview Size:" + size.getWidth() + "x" + size.getHeight());
                        return true;
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return false;
        }catch (NullPointerException e){
            System.out.println("出现错误。");
            return false;
        }
        return false;
    }

    @Override
    public int getCameraFacing() {
        // Purely positional: index 1 gives 1 and every other index gives 0.
        return getCameraIndex()==1?1:0;

    }

    @Override
    public int computeCameraRotation(Context context) {
        try {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            try {
                cameraIds = cameraManager.getCameraIdList();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            if (cameraIds != null && cameraIds.length > 0) {
                StarLog.d(tag, "camera ids count" + cameraIds.length);
                if (SelroBexCore.defaultCameraIndex == -1) {
                    if (cameraIds.length > 1)
                        cameraId = cameraIds[1];
                    else
                        cameraId = cameraIds[0];
                    cameraIndex = Integer.parseInt(cameraId);
                } else {
                    cameraId = "" + SelroBexCore.defaultCameraIndex;
                    cameraIndex = SelroBexCore.defaultCameraIndex;
                }
            }

            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(Integer.parseInt(cameraId), info);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();
            int deviceRotation;
            switch (rotation) {
                case Surface.ROTATION_0: deviceRotation = 0; break; // 设备方向0度
                case Surface.ROTATION_90: deviceRotation = 90; break; // 设备方向90度
                case Surface.ROTATION_180: deviceRotation = 180; break; // 设备方向180度
                case Surface.ROTATION_270: deviceRotation = 270; break; // 设备方向270度
                default:  deviceRotation = 0; break;
            }
            int cameraDir = info.facing;
            int cameraRotation = info.orientation;
            if (cameraDir == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                this.cameraRotation = (cameraRotation + deviceRotation) % 360;
            } else {
                this.cameraRotation = (cameraRotation - deviceRotation + 360) % 360;
            }
            StarLog.d(tag, " cameraID="+cameraId+"| deviceRotation=" + rotation+"|cameraRotation = "+this.cameraRotation);
            return this.cameraRotation;
        }catch(Exception e){
            StarLog.e("StarCamera",e.getMessage());
            return 0;
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public StarCameraConfig getConfig() {
        return config;
    }

    @Override
    public void resumeCamera(EncodeShareObject shareObject) {
        StarLog.d(tag,"resumeCamera()");
        shareObjects.add(shareObject);
        if(shareObjects.size()==1) {
            try {
                running = true;
                previewConfig = new StarCameraConfig();
                previewConfig.width = config.width;
                previewConfig.height = config.height;
                planeY = null;
                planeU = null;
                planeV = null;
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                try {
                    cameraIds = cameraManager.getCameraIdList();
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                if (cameraIds == null || cameraIds.length<=0) {
                    StarLog.d(tag, " @@@@@@  this device has no camera  @@@@@@");
                    return;
                } else {
                    StarLog.d(tag, "camera ids count" + cameraIds.length);
                    if (SelroBexCore.defaultCameraIndex == -1) {
                        if (cameraIds.length > 1)
                            cameraId = cameraIds[1];
                        else
                            cameraId = cameraIds[0];
                        cameraIndex = Integer.parseInt(cameraId);
                    } else {
                        cameraId = "" + SelroBexCore.defaultCameraIndex;
                        cameraIndex = SelroBexCore.defaultCameraIndex;
                    }
                    openCamera(true, cameraIndex);
                }
            } catch (Exception e) {
                StarLog.e("StarCamera2", e.getMessage());
            }
        }
    }

    @Override
    public void stopCamera(EncodeShareObject shareObject) {
        Iterator iterator = shareObjects.iterator();
        while (iterator.hasNext()){
            EncodeShareObject sharedobj = (EncodeShareObject) iterator.next();
            if(sharedobj == shareObject){
                shareObjects.remove(sharedobj);
                break;
            }
        }
        if(shareObjects.size()==0) {
            running = false;
            StarLog.d(tag,"stopCamera()");
            resetCamera2();
        }
    }

    /**
     * Set by both switchCamera overloads and cleared by onOpened, onDisconnected, onError and
     * openCamera's range checks; while it is set, further switch requests are ignored.
     */
    boolean switching = false;
    @Override
    public void switchCamera() {
        StarLog.d(tag, "switchCamera()");
        if(switching) {
            return;
        }
        switching = true;
        openCamera(false,-1);
    }

    @Override
    public void switchCamera(int index) {
        if(switching) {
            return;
        }
        switching = true;
        StarLog.d(tag, "switchCamera("+index+")");
        openCamera(false,index);
    }

    /**
     * Orders android.util.Size by pixel area, smallest first: 640x480 (307200) sorts before
     * 1280x720 (921600).
     */
    static class MyComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {

            return compareArea((Size)lhs, (Size)rhs);
        }
        public int compareArea(Size leftSize, Size rightSize) {
            int leftArea = leftSize.getWidth()*leftSize.getHeight();
            int rightArea = rightSize.getWidth()*rightSize.getHeight();
            return leftArea - rightArea;
        }
    }
}
