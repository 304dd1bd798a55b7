/*
 * Shows the sync icon centred. setDownloadStatus, which the static bindDownloadStatus simply
 * forwards to, disables the button and starts an endless spin for DOWNLOADING or PENDING_DOWNLOAD.
 * Any other status, null included, enables it and stops the spin.
 */
package com.garlemex.uikit.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlemex.uikit.widgets.R;

import unnamed.DownloadStatus;

/**
 * The refresh (sync) button of the download bar: it turns and cannot be pressed while a download
 * runs or waits.
 */
public class RefreshButton extends AppCompatImageView {
    /**
     * Non-null exactly while the spin runs, so repeated busy statuses leave the running animation
     * alone and a non-busy status knows there is something to clear.
     */
    private RotateAnimation rotation;

    public RefreshButton(Context context) {
        this(context, null);
    }

    public RefreshButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.sync_16);
        setScaleType(ScaleType.CENTER);
    }

    public static void bindDownloadStatus(RefreshButton view, DownloadStatus status) {
        view.setDownloadStatus(status);
    }

    public void setDownloadStatus(DownloadStatus status) {
        boolean busy = status == DownloadStatus.DOWNLOADING || status == DownloadStatus.PENDING_DOWNLOAD;
        setEnabled(!busy);
        if (busy) {
            if (rotation == null) {
                // The pivot is at half the width and half the height, so the icon turns about its
                // own centre, one full turn every 1000 ms at constant speed.
                rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setDuration(1000L);
                rotation.setRepeatCount(Animation.INFINITE);
                rotation.setInterpolator(new LinearInterpolator());
                startAnimation(rotation);
            }
        } else if (rotation != null) {
            clearAnimation();
            // Dropped so that the next busy status builds and starts a fresh animation.
            rotation = null;
        }
    }
}
