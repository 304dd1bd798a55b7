package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * Base presenter that inflates a menu view and one item view for each visible menu item.
 */
public abstract class AbstractMenuPresenter implements MenuPresenter {
    /**
     * appContext comes from the constructor, context from initForMenu. The menu view is inflated
     * with the constructor's inflater.
     */
    protected Context appContext;
    protected Context context;

    public MenuBuilder menu;

    public MenuView menuView;
    protected LayoutInflater inflater;
    protected LayoutInflater boundInflater;

    public MenuPresenter.Callback callback;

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
    public void initForMenu(Context context, MenuBuilder menu) {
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
    public MenuView getMenuView(ViewGroup root) {
        // Inflates and fills the view only once. Later calls return the same view.
        if (menuView == null) {
            menuView = (MenuView) inflater.inflate(menuLayoutId, root, false);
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
            menu.flagActionItems();
            ArrayList<MenuItemImpl> visibleItems = menu.getVisibleItems();
            for (int i = 0, count = visibleItems.size(); i < count; i++) {
                MenuItemImpl item = visibleItems.get(i);
                // childIndex counts only the items actually shown, so the children stay in the
                // same order as the shown items.
                if (isItemVisible(item)) {
                    View convertView = parent.getChildAt(childIndex);
                    MenuItemImpl oldItem = null;
                    if (convertView instanceof MenuView.ItemView) {
                        oldItem = ((MenuView.ItemView) convertView).getItemData();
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

    public boolean isItemVisible(MenuItemImpl item) {
        return true;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public final void setCallback(MenuPresenter.Callback cb) {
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
    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        MenuView.ItemView itemView;
        if (convertView instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView) convertView;
        } else {
            // Inflated against the parent but not attached to it; updateMenuView adds the view
            // itself.
            itemView = (MenuView.ItemView) inflater.inflate(itemLayoutId, parent, false);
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
    public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView itemView);
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }
    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }
    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }
}
