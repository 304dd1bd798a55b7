package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base presenter that inflates a menu view and one item view for each visible menu item.
 */
public abstract class AbstractMenuPresenter implements MenuPresenter2 {
    /**
     * appContext comes from the constructor, context from initForMenu. The menu view is inflated
     * with the constructor's inflater.
     */
    protected Context appContext;
    protected Context context;

    public MenuBuilder2 menu;

    public MenuItemView menuView;
    protected LayoutInflater inflater;
    protected LayoutInflater boundInflater;

    public MenuPresenter2.MenuCallback callback;

    private int menuLayoutId;
    private int itemLayoutId;
    public int id;

    /**
     * @param context a {@link Context}
     * @param menuLayoutId layout resource id of menu
     * @param itemLayoutId layout resource id of item
     */
    public AbstractMenuPresenter(Context context, int menuLayoutId, int itemLayoutId) {
        appContext = context;
        inflater = LayoutInflater.from(context);
        this.menuLayoutId = menuLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder2 menu) {
        this.context = context;
        boundInflater = LayoutInflater.from(this.context);
        this.menu = menu;
    }

    /**
     * Get menu presenter\'s view
     *
     * @param root root layout for presenter\'s view
     * @return view
     */
    public MenuItemView getMenuView(ViewGroup root) {
        // Inflates and fills the view only once. Later calls return the same view.
        if (menuView == null) {
            menuView = (MenuItemView) inflater.inflate(menuLayoutId, root, false);
            menuView.initialize(menu);
            updateMenuView(true);
        }

        return menuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        ViewGroup parent = (ViewGroup) menuView;
        if (parent == null) return;

        int childIndex = 0;
        if (menu != null) {
            menu.refreshItems();
            ArrayList<MenuItem2> visibleItems = menu.getVisibleItems();
            for (int i = 0, count = visibleItems.size(); i < count; i++) {
                MenuItem2 item = visibleItems.get(i);
                // childIndex counts only the items actually shown, so the children stay in the
                // same order as the shown items.
                if (isItemVisible(item)) {
                    View convertView = parent.getChildAt(childIndex);
                    MenuItem2 oldItem = null;
                    if (convertView instanceof MenuItemView.MenuItemCallback) {
                        oldItem = ((MenuItemView.MenuItemCallback) convertView).getItemData();
                    }
                    View itemView = getItemView(item, convertView, parent);
                    // A reused view may still carry the pressed state of a different item.
                    if (item != oldItem) {
                        // Don\'t let old states linger with new data.
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }
                    if (itemView != convertView) {
                        // A view can have only one parent, so it is detached from its old parent
                        // before addView.
                        ViewGroup itemParent = (ViewGroup) itemView.getParent();
                        if (itemParent != null) {
                            itemParent.removeView(itemView);
                        }
                        ((ViewGroup) menuView).addView(itemView, childIndex);
                    }
                    childIndex++;
                }
            }
        }

        // Drops the children left over from a longer earlier list. When removeItemView returns
        // false, the child is kept and skipped.
        while (childIndex < parent.getChildCount()) {
            if (!removeItemView(parent, childIndex)) {
                childIndex++;
            }
        }
    }

    /**
     * Subclasses may override this to keep a child. Returning false stops updateMenuView from
     * removing it.
     */
    protected boolean removeItemView(ViewGroup parent, int childIndex) {
        parent.removeViewAt(childIndex);
        return true;
    }

    public boolean isItemVisible(MenuItem2 item) {
        return true;
    }

    @Override
    public boolean overflowReserved() {
        return false;
    }

    @Override
    public final void setCallback(MenuPresenter2.MenuCallback cb) {
        callback = cb;
    }
    /**
     * Returns an item view bound to the given menu item, reusing the given view when it is an item view.
     *
     * @param item menu item used for binding an item view
     * @param convertView an existing item view to reuse
     * @param parent the parent the item view is inflated for
     * @return the bound item view
     */
    public View getItemView(MenuItem2 item, View convertView, ViewGroup parent) {
        MenuItemView.MenuItemCallback itemView;
        if (convertView instanceof MenuItemView.MenuItemCallback) {
            itemView = (MenuItemView.MenuItemCallback) convertView;
        } else {
            // Inflated against the parent but not attached to it; updateMenuView adds the view
            // itself.
            itemView = (MenuItemView.MenuItemCallback) inflater.inflate(itemLayoutId, parent, false);
        }

        bindItemView(item, itemView);
        return (View) itemView;
    }
    /**
     * Bind a given menu item data to an item view
     *
     * @see #getItemView
     * @param item menu item to bind to an item view
     * @param itemView item view to bind menu item to
     */
    public abstract void bindItemView(MenuItem2 item, MenuItemView.MenuItemCallback itemView);
    @Override
    public void onCloseMenu(MenuBuilder2 menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }
    @Override
    public boolean onSubMenuSelected(SubMenu2 subMenu) {
        if (callback != null) {
            return callback.onSubMenuOpened(subMenu);
        }
        return false;
    }
    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final boolean isItemHidden(MenuItem2 item) {
        return false;
    }

    @Override
    public final boolean isItemCollapsible(MenuItem2 item) {
        return false;
    }
}
