/*
 * Shows a bar with a message and an action button, fades it in, and fades it out after a set
 * delay. show stores a tag and a duration, sets both texts and restarts the hide timer.
 * hideRunnable animates alpha to 0, and hideListener sets the bar GONE when that fade ends.
 * Tapping the action reports the stored tag to the listener and starts the fade-out right away.
 */
package com.garlemex.radio.main.ui.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlemex.radio.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MessageBar extends FrameLayout {
    private OnActionClickListener listener;
    /**
     * Tag from the last show call, handed back to the listener on action taps; empty until show
     * runs.
     */
    private String message = "";
    private long durationMillis = 2000;
    private HashMap viewCache;
    /**
     * Posted by both the timer and the action tap, so removing its callbacks cancels any pending
     * hide.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            animate().alpha(0.0f).setListener((Animator.AnimatorListener) hideListener).start();
        }
    };
    private final Animator.AnimatorListener hideListener = new Animator.AnimatorListener() {
        @Override
        public final void onAnimationStart(Animator animator) {
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            // 8 is View.GONE. ViewPropertyAnimator also calls onAnimationEnd when a fade is
            // cancelled, which is why showAndScheduleHide clears this listener first.
            setVisibility(8);
        }
    };

    public interface OnActionClickListener {
        void onActionClick(String str);
    }

    public final OnActionClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnActionClickListener onActionClickListener) {
        this.listener = onActionClickListener;
    }

    public  MessageBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(context, R.layout.layout_bar_message, this);
        ((AppCompatTextView) findCachedView(R.id.actionButton)).setOnClickListener((OnClickListener) new OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnActionClickListener listener = getListener();
                if (listener != null) {
                    listener.onActionClick(message);
                }
                // Removing before posting leaves a single hide queued and drops the pending timed
                // one.
                getHandler().removeCallbacks(hideRunnable);
                getHandler().post(hideRunnable);
            }
        });
    }

    public static void showTrackAddedToFavorites(MessageBar bar, String str) {
        // Uses a 2000 ms display time, the same value durationMillis starts with.
        bar.show(str, R.string.dz_playerpopup_text_trackaddedtofavorites_radio, R.string.dz_generic_action_viewall_radio, 2000L);
    }

    /**
     * i and i2 are string resource ids for the message and the action label; j is the time in ms
     * before the fade-out starts.
     */
    public final void show(String str, int i, int i2, long j) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        this.message = str;
        this.durationMillis = j;
        ((AppCompatTextView) findCachedView(R.id.messageView)).setText(i);
        ((AppCompatTextView) findCachedView(R.id.actionButton)).setText(i2);
        showAndScheduleHide();
    }

    private final void showAndScheduleHide() {
        // Fades in from GONE, or back in while a fade-out runs (alpha below 1); the hide listener
        // is dropped first, so the cancelled fade-out can't hide the bar. A show while fully
        // visible only updates the text and restarts the timer.
        if (getVisibility() == View.GONE || getAlpha() < 1.0f) {
            setVisibility(View.VISIBLE);
            animate().setListener(null).alpha(1.0f).start();
        }
        getHandler().removeCallbacks(this.hideRunnable);
        getHandler().postDelayed(this.hideRunnable, this.durationMillis);
    }

    /**
     * Looks each id up once and caches the view. A null result is stored but looked up again on
     * the next call, because a null get falls through to findViewById.
     */
    private View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
