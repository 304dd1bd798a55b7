package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

abstract class MenuPopupBase
		 implements AdapterView.OnItemClickListener, MenuPresenter, ListContainer {

	Rect bounds;

	@Override
	public final void initForMenu(Context context, MenuBuilder menu) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		MenuAdapter menuAdapter = asMenuAdapter(adapter);

		// Unwraps a header-wrapped adapter first so the MenuAdapter cast holds. The last argument
		// is 0 when dropping down left, otherwise 4.
		menuAdapter.menu.performItemAction((MenuItem) adapter.getItem(position),
				this, isDropDownLeft() ? 0 : 4);
	}

	/**
	 * Measures the width of the menu adapter's content and returns the width the
	 * menu popup should be, at most {@code widthLimit}.
	 *
	 * @param adapter A menu adapter.
	 * @param measureContainer A container to host measured item views, or
	 *            {@code null} to create a temporary container.
	 * @param context A context used for temporary containers.
	 * @param widthLimit The maximum width to return.
	 * @return The width the menu popup should be.
	 */
	protected static int measureContentWidth(ListAdapter adapter, ViewGroup measureContainer, Context context, int widthLimit) {
		int width = 0;
		View measureView = null;
		int viewType = 0;

		// UNSPECIFIED lets each item report its natural width, unconstrained by any parent.
		final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			final int positionType = adapter.getItemViewType(i);
			// A recycled view is only reused for items of the same view type. On a type change it
			// is dropped so getView inflates a fresh one.
			if (positionType != viewType) {
				viewType = positionType;
				measureView = null;
			}

			// Created lazily, at most once per call, and reused for every item.
			if (measureContainer == null) {
				measureContainer = new FrameLayout(context);
			}

			measureView = adapter.getView(i, measureView, measureContainer);
			measureView.measure(widthMeasureSpec, heightMeasureSpec);

			final int itemWidth = measureView.getMeasuredWidth();
			// Stops at the first item that reaches the limit. An empty adapter yields 0.
			if (itemWidth >= widthLimit) {
				return widthLimit;
			} else if (itemWidth > width) {
				width = itemWidth;
			}
		}

		return width;
	}
	/**
	 * Throws ClassCastException if the adapter is neither a MenuAdapter nor a header wrapper
	 * around one.
	 */
	protected static MenuAdapter asMenuAdapter(ListAdapter adapter) {
		if (adapter instanceof HeaderViewListAdapter) {
			return (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}

		return (MenuAdapter) adapter;
	}

	@Override
	public final int getId() {
		return 0;
	}

	@Override
	public final boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
		return false;
	}

	@Override
	public final boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
		return false;
	}

	/**
	 * Subclasses override this. It selects the flag passed when an item is clicked.
	 */
	protected boolean isDropDownLeft() {
		return true;
	}

	/** Scans the visibility of menu items and returns whether there are icons. */
	protected static boolean hasVisibleIcons(MenuBuilder menu) {
		boolean hasIcons = false;

		final int count = menu.size();
		for (int i = 0; i < count; i++) {
			final MenuItem item = menu.getItem(i);
			// Hidden items' icons do not count. Scanning stops at the first visible icon.
			if (item.isVisible() && item.getIcon() != null) {
				hasIcons = true;
				break;
			}
		}

		return hasIcons;
	}

	public abstract void setHorizontalOffset(int x);

	public abstract void setVerticalOffset(int y);

	public abstract void setDropDownGravity(int gravity);

	public abstract void setAnchorView(View anchor);

	public abstract void setForceShowIcon(boolean forceShowIcon);

	public abstract void setOnDismissListener(PopupWindow.OnDismissListener dismissListener);

	public abstract void setMenu(MenuBuilder menu);

	public abstract void setModal(boolean modal);
}
