/*
 * A cover card whose layout supplies cover, play button and title children; onFinishInflate binds
 * them to the inherited fields, and the static helpers pass UI state, cover size and playing state
 * on to the instance.
 */
package com.garlemex.uikit.cards;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.CoverCardView;

/**
 * View widget class of card with cover, play button, and title.
 */
public class CardWithMediaLargeCornerView extends CoverCardView {
    public CardWithMediaLargeCornerView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    /**
     * The marker byte is ignored; the superclass always receives 0.
     */
    private CardWithMediaLargeCornerView(Context context, AttributeSet attrs, byte marker) {
        super(context, attrs, (byte) 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        coverView = findViewById(R.id.card_cover);
        playButton = findViewById(R.id.card_play_button);
        titleView = findViewById(R.id.card_title);
    }

    public final void setPlayingState(int state) {
        // Needs onFinishInflate to have run, since playButton is bound only there.
        playButton.setState(state);
    }

    public static void applyUiState(CardWithMediaLargeCornerView view, int uiState) {
        view.setUIState(uiState);
    }

    public static void applyBaseState(CardWithMediaLargeCornerView view, int baseSize) {
        view.applyCoverSize(baseSize);
    }

    public static void applyPlayingState(CardWithMediaLargeCornerView view, int playingState) {
        view.setPlayingState(playingState);
    }
}
