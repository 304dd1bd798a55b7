package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.uikit.bricks.R;
import com.garlemex.uikit.lego.NestedLegoAdapter;

/**
 * A {@link Brick} to display a horizontal list of {@link LegoData}.
 *
 * @param <T> Data carried by this {@link Brick}
 */
public final class HorizontalCarouselBrick<T extends LegoData> extends BaseBindingItem {

    /**
     * Recycled view pool given to the carousel, if any.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Minimum height applied to the carousel.
     */
    private int minimumHeight;

    /**
     * Spacing between items, applied through a {@link SpacingDecoration}.
     */
    private int spacing;

    public float marginStart;

    public float marginTop;

    public float marginEnd;

    public float marginBottom;

    /**
     * The {@link NestedLegoAdapter} used to display items in the carousel.
     */
    NestedLegoAdapter adapter;

    /**
     * Content displayed by this {@link Brick} presented in a carousel.
     */
    private T content;

    /**
     * Identifier of this {@link Brick}.
     */
    private String title;

    /**
     * Binding components registered on the nested adapter, by key.
     */
    private SparseArrayCompat<DataBindingComponent> items = new SparseArrayCompat<>();

    @Override
    public final void bind(final ViewDataBinding binder) {
        final HorizontalCarouselBinding binding = (HorizontalCarouselBinding) binder;
        binding.setBrick(this);
        final RecyclerView carousel = binding.carouselView;
        if (recycledViewPool != null) {
            carousel.setRecycledViewPool(recycledViewPool);
        }

        // Set default spacing between items, unless a first decoration is already there
        boolean hasDecoration = false;
        // Only index 0 is inspected. Any decoration already there, such as spacing added by an
        // earlier bind of this recycled view, stops a second one being stacked.
        if (carousel.getItemDecorationCount() != 0) {
            int itemDecorationCount = carousel.getItemDecorationCount();
            if (itemDecorationCount <= 0) {
                throw new IndexOutOfBoundsException("0 is an invalid index for size "
                        .concat(String.valueOf(itemDecorationCount)));
            }
            hasDecoration = carousel.getItemDecorationAt(0) != null;
        }
        if (!hasDecoration) {
            carousel.addItemDecoration(new SpacingDecoration(spacing), 0);
        }

        // The minimum height is only ever raised, so a reused view keeps the larger of its current
        // value and this brick's value.
        if (minimumHeight > carousel.getMinimumHeight()) {
            carousel.setMinimumHeight(minimumHeight);
        }

        RecyclerView.Adapter adapter = carousel.getAdapter();
        // A missing adapter, or one of another type, is replaced. A NestedLegoAdapter already on
        // the view is reused.
        if (!(adapter instanceof NestedLegoAdapter)) {
            this.adapter = createAdapter();
            if (adapter == null) {
                carousel.setAdapter(this.adapter);
            } else {
                // Swap the current adapter in place
                // These steps follow RecyclerView.swapAdapter, keeping the existing views rather
                // than removing them.
                carousel.swapAdapter(this.adapter, false);
            }
        } else {
            // Adopt the adapter found on the view, so dispose() in reset acts on the one actually
            // attached.
            if (this.adapter != adapter) {
                this.adapter = (NestedLegoAdapter) adapter;
            }
            this.adapter.onAttachedToRecyclerView(carousel);
        }

        this.adapter.submit(content);
    }

    @Override
    public final String getIdentifier() {
        return this.title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.brick__horizontal_carousel;
    }

    private NestedLegoAdapter createAdapter() {
        final NestedLegoAdapter created = new NestedLegoAdapter();
        // Every registered binding component is copied into the new adapter. items must be
        // non-null here.
        for (int i = 0; i < this.items.size(); i++) {
            created.bindingComponent.items.put(items.keyAt(i), items.valueAt(i));
        }

        return created;
    }

    @Override
    public final Brick asBrick() {
        return new CarouselRefresher(this);
    }

    /**
     * A single brick created to dispose {@link HorizontalCarouselBrick#adapter} on this brick reset.
     */
    final class CarouselRefresher extends SingleBrick<HorizontalCarouselBrick> {

        CarouselRefresher(final HorizontalCarouselBrick brick) {
            super(brick);
        }

        @Override
        public final void reset() {
            super.reset();

            // Null until the first bind creates or adopts an adapter.
            if (HorizontalCarouselBrick.this.adapter != null) {
                HorizontalCarouselBrick.this.adapter.dispose();
            }
        }

    }

}
