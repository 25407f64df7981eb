package com.eltetix.ui.main;

import android.content.Intent;

import com.example.net.widget.TipDialog;

/**
 * Confirm action for the tip shown after a permanent denial of recording permission.
 */
class OpenSettingsListener extends TipDialog.ConfirmListener {
    final HomeFragment homeFragment;

    OpenSettingsListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onConfirm() {
        // Opens the system accessibility settings screen.
        Intent localIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        homeFragment.startActivity(localIntent);
    }
}
