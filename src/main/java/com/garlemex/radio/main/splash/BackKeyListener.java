/*
 * Dialog key listener that turns a back press into finishing the whole splash task instead of
 * closing the dialog.
 */
package com.garlemex.radio.main.splash;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final SplashActivity activity;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SplashActivity.finishActivity(activity);
            // Returning true consumes the key, so the dialog's own back handling never runs.
            return true;
        }
        return false;
    }

    BackKeyListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }
}
