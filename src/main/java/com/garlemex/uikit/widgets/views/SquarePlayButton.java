package com.garlemex.uikit.widgets.views;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garlemex.uikit.widgets.R;

/**
 * The play button of the large mosaic card: its label (set by the card's binding) under a play
 * icon that turns to pause while the card's item plays (state 2), kept as high as it is wide.
 */
public class SquarePlayButton extends AppCompatTextView {
    private static final int STATE_PLAYING = 2;

    private final LevelListDrawable playPauseIcon = new LevelListDrawable();

    public SquarePlayButton(Context context) {
        this(context, null);
    }

    public SquarePlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquarePlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playPauseIcon.addLevel(0, 0, ContextCompat.getDrawable(context, R.drawable.play_16));
        playPauseIcon.addLevel(1, 1, ContextCompat.getDrawable(context, R.drawable.pause_16));
        setCompoundDrawablesWithIntrinsicBounds(null, playPauseIcon, null, null);
        setPlayingState(0);
    }

    public void setPlayingState(int state) {
        playPauseIcon.setLevel(state == STATE_PLAYING ? 1 : 0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
