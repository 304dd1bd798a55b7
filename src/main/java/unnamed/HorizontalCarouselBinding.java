/*
 * Base binding for a single HorizontalCarouselRecyclerView that keeps the brick it was bound to;
 * the 1 passed up reserves one observable slot, which setBrick fills with that brick.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.bricks.carousels.HorizontalCarouselRecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class HorizontalCarouselBinding
extends ViewDataBinding {
    protected HorizontalCarouselBrick brick;
    public final HorizontalCarouselRecyclerView carouselView;

    protected HorizontalCarouselBinding(DataBindingComponent dataBindingComponent, View view, HorizontalCarouselRecyclerView horizontalCarouselRecyclerView) {
        super(dataBindingComponent, view, 1);
        this.carouselView = horizontalCarouselRecyclerView;
    }

    public abstract void setBrick(HorizontalCarouselBrick brick);
}
