/*
 * Confirm handler for the rationale tip dialog. Confirming runs the fragment's record-audio
 * request again, so the system prompt reappears.
 */
package com.eltetix.ui.main;

import com.example.net.widget.TipDialog;

class RequestAgainListener extends TipDialog.ConfirmListener {
    final HomeFragment homeFragment;

    RequestAgainListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onConfirm() {
        homeFragment.requestPermissions();
    }
}
