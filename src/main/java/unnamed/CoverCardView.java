/*
 * Base constraint-layout card with a cover image, title and play button. The constructors only
 * capture the context and its Resources, and the view fields are not assigned here, so coverView
 * must be set before applyCoverSize is called with a non-zero mode. applyCoverSize sizes the cover
 * as a square from a dimension resource, and setUIState turns a bit mask into the enabled and
 * selected states.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlemex.uikit.cards.R;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import com.garlemex.uikit.widgets.views.PlayButton;

public abstract class CoverCardView
extends ConstraintLayout {
    protected Context context;
    protected int coverSize = 0;
    protected ForegroundImageView coverView;
    protected PlayButton playButton;
    protected Resources resources;
    protected boolean selected = false;
    protected AppCompatTextView titleView;

    public CoverCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public CoverCardView(Context context, AttributeSet attributeSet, byte unused) {
        super(context, attributeSet, (byte) 0);
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * Mode 1 uses the grid size and any mode other than 0 or 1 the carousel size, as both width
     * and height; e.g. mode 2 gives a square of card_cover_size_carousel pixels.
     */
    public final void applyCoverSize(int mode) {
        int size;
        switch (mode) {
            default: {
                size = this.resources.getDimensionPixelSize(R.dimen.card_cover_size_carousel);
                break;
            }
            case 1: {
                size = this.resources.getDimensionPixelSize(R.dimen.card_cover_size_grid);
                break;
            }
            case 0: {
                size = 0;
                break;
            }
        }
        // Mode 0 leaves the cover's existing layout params untouched instead of applying a zero
        // size.
        if (mode != 0) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size, size);
            this.coverView.setLayoutParams(layoutParams);
        }
    }

    // Bit 2 enables the view, bit 4 marks it as selected.
    public final void setUIState(int state) {
        boolean enabled = (state & 2) != 0;
        this.selected = (state & 4) != 0;
        this.setEnabled(enabled);
        this.refreshDrawableState();
    }
}
