/*
 * Timer task that asks the shared StarCamera2 to push its currently buffered frame to consumers.
 */
package com.selrobex.starrtcsdk.core.camera;

import java.util.TimerTask;

class FrameTask extends TimerTask {
    final StarCamera2 camera;

    FrameTask(StarCamera2 camera) {
        this.camera = camera;
    }

    public void run() {
        this.camera.dispatchFrame();
    }
}
