/*
 * A cover card without a play button: after inflation it binds cover, title and subtitle, and its
 * static helpers set UI state and cover size, with no playing state to manage.
 */
package com.garlemex.uikit.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.CoverCardView;

/**
 * View widget class of card with cover, title, and subtitle.
 */
public class CardWithUserView extends CoverCardView {
    private AppCompatTextView subtitleView;

    public CardWithUserView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    private CardWithUserView(Context context, AttributeSet attrs, byte marker) {
        super(context, attrs, (byte) 0);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // playButton is not looked up here, and this class offers no playing-state methods.
        this.coverView = findViewById(R.id.card_cover);
        this.titleView = findViewById(R.id.card_title);
        this.subtitleView = findViewById(R.id.card_subtitle);
    }

    public static void applyUiState(CardWithUserView view, int uiState) {
        view.setUIState(uiState);
    }

    public static void applyBaseState(CardWithUserView view, int baseSize) {
        view.applyCoverSize(baseSize);
    }
}
