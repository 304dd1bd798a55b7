package com.garlemex.uikit.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The play button of the large mosaic card: a PlayButton kept as high as it is wide.
 */
public class SquarePlayButton extends PlayButton {
    public SquarePlayButton(Context context) {
        super(context);
    }

    public SquarePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayingState(int state) {
        setState(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
