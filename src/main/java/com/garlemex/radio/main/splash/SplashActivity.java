/*
 * Blocking start screen that shows a dialog every time the activity starts, whose one button opens
 * another app or its store listing. onStart builds and shows the dialog and onStop dismisses it.
 * The back key, or a store hand-off, ends the whole task through finishAndClearTask.
 */
package com.garlemex.radio.main.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.garlemex.radio.R;

import dagger.android.AndroidInjection;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.MaterialDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import unnamed.DialogTag;
import unnamed.EmptyDialog;
import unnamed.LoggedInUserViewModel;

public final class SplashActivity extends AppCompatActivity implements MaterialDialogBuilder.DialogCallbacks {
    public LoggedInUserViewModel.Factory dialogFactory;

    public AlertDialog quitToDeezerDialog;

    // Lets BackKeyListener reach the private finishing logic.
    public static final void finishActivity(SplashActivity activity) {
        activity.finishAndClearTask();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are set before the base class
        // restores saved state.
        AndroidInjection.inject((Activity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A new dialog is built on each start, and the activity is passed as its callbacks, so the
        // positive button reaches onPositive.
        quitToDeezerDialog = new EmptyDialog(this, DialogTag.QUIT_TO_DEEZER.name(), this)
                .setTitle(R.string.dz_endofservice_title_radioappnolongeravailable_radio)
                .setMessageRes(R.string.dz_endofservice_text_listenliveradioondeezer_radio)
                .setPositiveButton(R.string.dz_generic_action_opendeezer_radio)
                .build();
        quitToDeezerDialog.setOnKeyListener(new BackKeyListener(this));

        quitToDeezerDialog.show();
    }

    @Override
    public final void onStop() {
        // Dismissing here pairs with the build in onStart; without it, returning to the activity
        // would stack a second dialog over the first.
        if (quitToDeezerDialog != null) {
            quitToDeezerDialog.dismiss();
            quitToDeezerDialog = null;
        }
        super.onStop();
    }

    @Override
    public final void onPositive(String dialogId) {
        // A launch intent exists only when that package is installed; the app then opens and this
        // activity stays in its task.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("deezer.android.app");
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=deezer.android.app"));
            startActivity(intent);
            finishAndClearTask();
        }
    }

    private final void finishAndClearTask() {
        // SDK 19 takes finishAffinity, SDK 28 takes finishAndRemoveTask, which also drops the task
        // from recents; below 16 neither branch runs.
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 21) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        }
    }

    @Override
    public final void onNegative(String dialogId) {
    }

    @Override
    public final void onNeutral(String dialogId) {
    }
}
