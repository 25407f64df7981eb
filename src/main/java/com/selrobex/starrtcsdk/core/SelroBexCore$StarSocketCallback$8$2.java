/*
 * Timer task that passes the pending scheduledCall and its scheduleTargetId to access$4400, with
 * code 1100 while isAnswering is set and code 1000 otherwise.
 */
package com.selrobex.starrtcsdk.core;

import java.util.TimerTask;

class SelroBexCore$StarSocketCallback$8$2 extends TimerTask {
    final SelroBexCore$StarSocketCallback$8 parent;

    SelroBexCore$StarSocketCallback$8$2(SelroBexCore$StarSocketCallback$8 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // isAnswering is read when the timer fires, not when the task was scheduled.
        if (parent.socketCallback.core.isAnswering.get()) {
            SelroBexCore.access$4400(parent.socketCallback.core, parent.socketCallback.core.scheduledCall.scheduleTargetId, 1100, parent.socketCallback.core.scheduledCall);
        } else {
            SelroBexCore.access$4400(parent.socketCallback.core, parent.socketCallback.core.scheduledCall.scheduleTargetId, 1000, parent.socketCallback.core.scheduledCall);
        }
    }
}
