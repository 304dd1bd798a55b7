/*
 * A cover card with a play button and no title; it uses the two-argument superclass constructor,
 * binds only the play button after inflation, and has static helpers for UI and playing state.
 */
package com.garlemex.uikit.cards;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.CoverCardView;

/**
 * View widget class of card with cover and play button. No title.
 */
public class LargeCardWithCoverView extends CoverCardView {
    public LargeCardWithCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.playButton = findViewById(R.id.card_play_button);
    }

    /**
     * Valid only after onFinishInflate has bound playButton.
     */
    public final void setPlayingState(int state) {
        this.playButton.setState(state);
    }

    public static void applyUiState(LargeCardWithCoverView view, int uiState) {
        view.setUIState(uiState);
    }

    public static void applyPlayingState(LargeCardWithCoverView view, int playingState) {
        view.setPlayingState(playingState);
    }


}
