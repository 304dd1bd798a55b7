/*
 * A cover card with a text subtitle; once inflated it binds its cover, play button, title and
 * subtitle, and its static helpers pass UI state, cover size and playing state through to the
 * instance methods.
 */
package com.garlemex.uikit.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.CoverCardView;

/**
 * View widget class of card with cover, play button, title, and subtitle.
 */
public class CardWithMixView extends CoverCardView {
    private AppCompatTextView subtitleView;

    public CardWithMixView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    /**
     * The marker argument is not used; the superclass receives 0 whatever is passed.
     */
    private CardWithMixView(Context context, AttributeSet attrs, byte marker) {
        super(context, attrs, (byte) 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.coverView = findViewById(R.id.card_cover);
        this.playButton = findViewById(R.id.card_play_button);
        this.titleView = findViewById(R.id.card_title);
        this.subtitleView = findViewById(R.id.card_subtitle);
    }

    public final void setPlayingState(int state) {
        // Fails with a null pointer if called before onFinishInflate has bound playButton.
        this.playButton.setState(state);
    }

    public static void applyUiState(CardWithMixView view, int uiState) {
        view.setUIState(uiState);
    }

    public static void applyBaseState(CardWithMixView view, int baseSize) {
        view.applyCoverSize(baseSize);
    }

    public static void applyPlayingState(CardWithMixView view, int playingState) {
        view.setPlayingState(playingState);
    }
}
