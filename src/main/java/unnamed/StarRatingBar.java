package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.R;

/**
 * A RatingBar whose measured width is the tile bitmap width times the number of stars.
 */
public final class StarRatingBar extends RatingBar {

    /**
     * Set up before the constructor body runs, so applyStyle can use it right after super.
     */
    private final ProgressBarDrawableHelper helper = new ProgressBarDrawableHelper(this);

    public StarRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    private StarRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.applyStyle(attrs, defStyleAttr);
    }

    @Override protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Bitmap tileBitmap = this.helper.tileBitmap;
        // Without a tile bitmap, the default measurement stands. Example: a 24 px tile and 5 stars
        // ask for 120 px, which resolveSizeAndState fits to the width spec. The measured height is
        // kept.
        if (tileBitmap != null) {
            //Get the star size and multiply by the amount of stars
            int desiredWidth = tileBitmap.getWidth() * getNumStars() ;
            //Adjust the size of the measured dimension
            setMeasuredDimension(resolveSizeAndState(
                    desiredWidth,
                    widthMeasureSpec,
                    0),
                    this.getMeasuredHeight());
        }
    }
}
