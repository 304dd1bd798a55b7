/*
 * A cover card that also has a subtitle; after inflation it binds cover, play button, title and
 * the subtitle layout from its children, and static helpers pass UI state, cover size and playing
 * state on to the view.
 */
package com.garlemex.uikit.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;

import unnamed.CoverCardView;

/**
 * View widget class of card with cover, play button, title, and subtitle.
 */
public class CardWithMediaView extends CoverCardView {
    private ItemTextLayout subtitleLayout;

    public CardWithMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    private CardWithMediaView(Context context, AttributeSet attrs, byte marker) {
        super(context, attrs, (byte) 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so these lookups must happen here rather than in
        // the constructor; an id missing from the layout leaves its field null.
        coverView = findViewById(R.id.card_cover);
        playButton = findViewById(R.id.card_play_button);
        titleView = findViewById(R.id.card_title);
        subtitleLayout = findViewById(R.id.card_subtitle);
    }

    public final void setPlayingState(int state) {
        playButton.setState(state);
    }

    public static void applyUiState(CardWithMediaView view, int uiState) {
        view.setUIState(uiState);
    }

    public static void applyBaseState(CardWithMediaView view, int baseSize) {
        view.applyCoverSize(baseSize);
    }

    public static void applyPlayingState(CardWithMediaView view, int playingState) {
        view.setPlayingState(playingState);
    }
}
