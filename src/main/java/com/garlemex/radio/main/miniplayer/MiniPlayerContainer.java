package com.garlemex.radio.main.miniplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Root of the mini player: slides up into view when shown and down out of view when hidden.
 */
public final class MiniPlayerContainer extends FrameLayout {

    private static final long ANIMATION_DURATION_MS = 200L;

    /**
     * The visibility the binding asks for.
     */
    public enum AnimatedVisibility {
        SHOW,
        HIDE
    }

    private AnimatedVisibility animatedVisibility;

    public MiniPlayerContainer(Context context) {
        super(context);
    }

    public MiniPlayerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniPlayerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimatedVisibility getAnimatedVisibility() {
        return animatedVisibility;
    }

    /**
     * Null leaves the container as it is; the same value twice animates once.
     */
    public void setAnimatedVisibility(AnimatedVisibility visibility) {
        if (visibility == null || visibility == animatedVisibility) {
            return;
        }
        animatedVisibility = visibility;
        animate().cancel();
        if (visibility == AnimatedVisibility.SHOW) {
            setVisibility(View.VISIBLE);
            setTranslationY(getHeight());
            animate().translationY(0f).setDuration(ANIMATION_DURATION_MS).withEndAction(null);
        } else {
            animate().translationY(getHeight()).setDuration(ANIMATION_DURATION_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.GONE);
                }
            });
        }
    }
}
