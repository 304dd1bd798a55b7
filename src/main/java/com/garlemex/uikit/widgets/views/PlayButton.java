/*
 * Builds the image from the play_button layer drawable and replaces its playButton_icon layer with
 * a level list of the play and pause icons. After that, setState only has to change the level and
 * redraw.
 */
package com.garlemex.uikit.widgets.views;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.garlemex.uikit.widgets.R;

/**
 * The round play button of the cards: shows pause while its item plays (state 2) and play
 * otherwise (0 paused, any other value idle), like the cells' play/pause cover.
 */
public class PlayButton extends AppCompatImageView {
    private static final int STATE_PLAYING = 2;

    private final LevelListDrawable playPauseIcon = new LevelListDrawable();

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mutate() gives this view its own copy of the layer drawable, so replacing the icon layer
        // does not alter other users of the same resource.
        LayerDrawable button = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.play_button).mutate();
        playPauseIcon.addLevel(0, 0, ContextCompat.getDrawable(context, R.drawable.play_16));
        playPauseIcon.addLevel(1, 1, ContextCompat.getDrawable(context, R.drawable.pause_16));
        button.setDrawableByLayerId(R.id.playButton_icon, playPauseIcon);
        setImageDrawable(button);
        setState(0);
    }

    public void setState(int state) {
        // Only STATE_PLAYING selects level 1, the pause icon; every other value selects level 0,
        // so setState(1) still shows play.
        playPauseIcon.setLevel(state == STATE_PLAYING ? 1 : 0);
        invalidate();
    }
}
