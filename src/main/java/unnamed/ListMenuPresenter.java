/*
 * Shows the visible items of a MenuBuilder as a list, either in an ExpandedMenuView built by
 * getMenuView or through the adapter returned by createListAdapter. Submenus open as an
 * AlertDialog driven by a second presenter of the same kind. initForMenu must run before the
 * adapter is created, because MenuAdapter reads the shared menu and itemOffset fields on every
 * count and lookup. An item click maps the list position back to a menu item and hands it to the
 * menu to perform, and close events are passed on to the registered callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ExpandedMenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

import java.util.ArrayList;

public final class ListMenuPresenter implements AdapterView.OnItemClickListener, MenuPresenter {
    /**
     * Layout inflated for each row; its root view must implement MenuView.ItemView, because
     * getView casts to that type.
     */
    int itemLayout;
    // layout inflater
    LayoutInflater inflater;
    public MenuPresenter.Callback callback;
    // menu adapter
    MenuAdapter adapter;
    Context context;
    /**
     * Number of leading visible menu items left out of the list; getCount and getItemData both
     * shift by this amount.
     */
    int itemOffset;
    ExpandedMenuView menuView;
    MenuBuilder menu;
    int theme;
    private int windowAnimations;

    /**
     * Construct a ListMenuPresenter
     *
     * @param context       Context used to inflate the views
     * @param itemLayoutRes Layout resource for list item views
     */
    public ListMenuPresenter(final Context context, final int itemLayoutRes) {
        // The private constructor runs first; setting a context here makes initForMenu take its
        // non-themed branch and keep the context current.
        this(itemLayoutRes);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    private ListMenuPresenter(final int itemLayoutRes) {
        this.itemLayout = itemLayoutRes;
        // With theme at 0, initForMenu does not wrap the context in a ContextThemeWrapper.
        this.theme = 0;
    }

    @Override
    public final void initForMenu(final Context context, final MenuBuilder menu2) {
        // A nonzero theme replaces the context with a themed wrapper and rebuilds the inflater, so
        // rows are inflated with that theme.
        if (theme != 0) {
            this.context = new ContextThemeWrapper(context, theme);
            inflater = LayoutInflater.from(this.context);
        } else if (this.context != null) {
            // Without a theme, the passed context is adopted only when a context was already set,
            // as the public constructor does; the existing inflater is kept and is created only if
            // missing.
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }
        // The adapter reads this field on every call, so the refresh below makes the list show the
        // new menu's items.
        this.menu = menu2;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the list view once and reuses it on later calls, wired to the same adapter that
     * createListAdapter returns; root only supplies layout parameters, because attachToRoot is
     * false.
     */
    public final MenuView getMenuView(final ViewGroup root) {
        if (this.menuView == null) {
            this.menuView = (ExpandedMenuView) this.inflater.inflate(R.layout.abc_expanded_menu_layout, root, false);
            if (this.adapter == null) {
                this.adapter = new MenuAdapter();
            }
            this.menuView.setAdapter(this.adapter);
            this.menuView.setOnItemClickListener(this);
        }
        return this.menuView;
    }

    /**
     * Creates the single adapter on first use; its constructor reads menu at once, so initForMenu
     * must already have set it.
     */
    public final ListAdapter createListAdapter() {
        if (this.adapter == null) {
            this.adapter = new MenuAdapter();
        }
        return this.adapter;
    }

    @Override
    public final void updateMenuView(final boolean cleared) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setCallback(final MenuPresenter.Callback cb) {
        this.callback = cb;
    }

    @Override
    public final boolean onSubMenuSelected(final SubMenuBuilder subMenu) {
        final SubMenuBuilder subMenuBuilder = subMenu;
        // A submenu with no visible items opens no dialog and is reported as not handled.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        // This one listener receives the dialog's item clicks, key events and dismissal, and it is
        // also set as the nested presenter's callback.
        DialogMenuListener dialogMenuListener = new DialogMenuListener(subMenuBuilder);
        MenuBuilder menuBuilder = dialogMenuListener.menu;
        AlertDialog.Builder dialogKitBuilder = new AlertDialog.Builder(menuBuilder.getContext());
        // The nested presenter inflates its rows from the dialog builder's themed context and uses
        // the list-item layout rather than this presenter's layout.
        dialogMenuListener.presenter = new ListMenuPresenter(dialogKitBuilder.getContext(), R.layout.abc_list_menu_item_layout);
        dialogMenuListener.presenter.callback = dialogMenuListener;
        // addMenuPresenter initializes the nested presenter with the menu, and that has to happen
        // before createListAdapter, because MenuAdapter reads the menu in its constructor.
        dialogMenuListener.menu.addMenuPresenter(dialogMenuListener.presenter);
        ListAdapter createListAdapter = dialogMenuListener.presenter.createListAdapter();
        ListAdapter listAdapter = createListAdapter;
        dialogKitBuilder.setAdapter(listAdapter, dialogMenuListener);
        View view = menuBuilder.getHeaderView();
        View view2 = view;
        // A custom header view replaces the icon and title; otherwise both are copied from the
        // menu header, and either one may be null.
        if (view != null) {
            dialogKitBuilder.setCustomTitle(view2);
        } else {
            Drawable drawable = menuBuilder.getHeaderIcon();
            Drawable drawable2 = drawable;
            dialogKitBuilder.setIcon(drawable2);
            CharSequence charSequence = menuBuilder.getHeaderTitle();
            CharSequence charSequence2 = charSequence;
            dialogKitBuilder.setTitle(charSequence2);
        }
        dialogKitBuilder.setOnKeyListener(dialogMenuListener);
        dialogMenuListener.dialog = dialogKitBuilder.create();
        dialogMenuListener.dialog.setOnDismissListener(dialogMenuListener);
        WindowManager.LayoutParams attributes = dialogMenuListener.dialog.getWindow().getAttributes();
        WindowManager.LayoutParams layoutParams = attributes;
        attributes.type = 1003;
        // The flag is OR'ed in so the flags the dialog already set are kept; the attributes are
        // changed before show() so the window opens with them.
        int n = layoutParams.flags | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.flags = n;
        dialogMenuListener.dialog.show();
        // The callback hears about the submenu only after the dialog is visible; returning true
        // reports that the submenu was handled.
        if (this.callback != null) {
            this.callback.onOpenSubMenu(subMenuBuilder);
        }
        return true;
    }

    @Override
    public final void onCloseMenu(final MenuBuilder menu, final boolean allMenusAreClosing) {
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // getItemData turns the list position into the matching visible item, allowing for
        // itemOffset and the hidden expanded item; the flag value 0 asks for no extra perform
        // options.
        this.menu.performItemAction(this.adapter.getItemData(position), this, 0);
    }

    @Override
    public final boolean flagActionItems() {
        // This presenter marks no items as action items, and the two methods below do not expand
        // or collapse action views.
        return false;
    }

    @Override
    public final boolean expandItemActionView(final MenuBuilder menu, final MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(final MenuBuilder menu, final MenuItemImpl item) {
        return false;
    }

    @Override
    public final int getId() {
        return this.windowAnimations;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Before getMenuView has built the list view there is no state to save, so null is
        // returned.
        if (this.menuView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> sparseArray = new SparseArray<>();
        if (this.menuView != null) {
            this.menuView.saveHierarchyState(sparseArray);
        }
        // Stored under the same key that onRestoreInstanceState reads back.
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable parcelable) {
        // Expects the Bundle made by onSaveInstanceState and a list view already built by
        // getMenuView; if the entry is absent, the view is left unchanged.
        final SparseArray sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.menuView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    /**
     * Adapter over the menu's visible items that hides the first itemOffset items and also the
     * menu's expanded item, if there is one.
     */
    final class MenuAdapter extends BaseAdapter {
        /**
         * Index of the expanded item within the full visible list, or -1 when there is none; it is
         * recomputed on construction and on every notifyDataSetChanged.
         */
        private int expandedIndex = -1;

        public MenuAdapter() {
            findExpandedIndex();
        }

        @Override
        public final int getCount() {
            // Example: 6 visible items, itemOffset 1 and an expanded item give 6 - 1 - 1 = 4 rows.
            int count = menu.getVisibleItems().size() - itemOffset;
            if (this.expandedIndex < 0) {
                return count;
            }
            return count - 1;
        }

        @Override
        public final Object getItem(final int position) {
            return getItemData(position);
        }

        @Override
        public final long getItemId(final int position) {
            return position;
        }

        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                // A recycled row is kept as it is and only re-initialized with the item for this
                // position.
                view = inflater.inflate(itemLayout, parent, false);
            }
            ((MenuView.ItemView) view).initialize(getItemData(position), 0);
            return view;
        }

        public final MenuItemImpl getItemData(final int position) {
            final ArrayList<MenuItemImpl> visibleItems = menu.getVisibleItems();
            // Example: visible items A to F, itemOffset 1, expanded item D at index 3. Position 0
            // gives n = 1 (B). Position 2 gives n = 3, which is at or past the expanded index, so
            // n becomes 4 (E) and D is skipped.
            int n = position + itemOffset;
            // skip the expanded item
            if (this.expandedIndex >= 0 && n >= this.expandedIndex) {
                ++n;
            }
            return visibleItems.get(n);
        }

        private void findExpandedIndex() {
            // The expanded item is matched by identity, not equals; if it is null or not among the
            // visible items, the index ends up as -1.
            MenuItemImpl expandedItem = menu.getExpandedItem();
            if (expandedItem != null) {
                ArrayList<MenuItemImpl> visibleItems = menu.getVisibleItems();
                int i = 0;
                int size = visibleItems.size();
                while (i < size) {
                    MenuItemImpl menuItemImpl = visibleItems.get(i);
                    if (menuItemImpl == expandedItem) {
                        this.expandedIndex = i;
                        return;
                    }
                    ++i;
                }
            }
            this.expandedIndex = -1;
        }

        @Override
        public final void notifyDataSetChanged() {
            // Recomputed before notifying, so the counts and lookups made during the refresh see
            // the current expanded item.
            findExpandedIndex();
            super.notifyDataSetChanged();
        }
    }
}
