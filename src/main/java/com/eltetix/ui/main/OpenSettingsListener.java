/*
 * Confirm handler for the tip dialog shown after a permanent record-audio denial. It lets the user
 * grant the permission from the app's own system settings page.
 */
package com.eltetix.ui.main;

import android.content.Intent;
import android.net.Uri;

import com.example.net.widget.TipDialog;

class OpenSettingsListener extends TipDialog.ConfirmListener {
    final HomeFragment homeFragment;

    OpenSettingsListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onConfirm() {
        // Opens the system details settings screen of this app.
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The fragment must be attached here, because getActivity() supplies the package name.
        localIntent.setData(Uri.fromParts("package", homeFragment.getActivity().getPackageName(), null));
        homeFragment.startActivity(localIntent);
    }
}
