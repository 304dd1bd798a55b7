/*
 * Converts support-library menu items and sub-menus into framework MenuItem and SubMenu objects
 * for the menu held by the superclass. Each wrapper is cached by its support object, so asking
 * twice for the same item returns the same instance. Both caches are ArrayMaps created on first
 * use, and ArrayMap is not thread-safe.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;
import androidx.appcompat.view.menu.MenuWrapperFactory;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

abstract class BaseMenuWrapper<T> extends af<T> {
    final Context context;
    /**
     * Null until the first SupportMenuItem is wrapped; keys are the support items and values are
     * their wrappers.
     */
    Map<SupportMenuItem, MenuItem> menuItemMap;
    /**
     * Null until the first SupportSubMenu is wrapped; same keying as menuItemMap.
     */
    Map<SupportSubMenu, SubMenu> subMenuMap;

    BaseMenuWrapper(Context context, T menu) {
        super(menu);
        this.context = context;
    }

    /**
     * Items that are not SupportMenuItems pass through unchanged; a SupportMenuItem gets a wrapper
     * that is created once and reused.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.menuItemMap == null) {
                this.menuItemMap = new ArrayMap<>();
            }

            // The original item is the lookup key; menuItem is reused here to hold the cached
            // wrapper, or null on a miss.
            menuItem = this.menuItemMap.get(menuItem);
            if (menuItem == null) {
                menuItem = MenuWrapperFactory.wrapSupportMenuItem(this.context, supportMenuItem);
                this.menuItemMap.put(supportMenuItem, (MenuItem) menuItem);
            }

            return (MenuItem) menuItem;
        } else {
            return menuItem;
        }
    }

    /**
     * Same caching rule as wrapMenuItem, keyed on SupportSubMenu sub-menus.
     */
    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu subMenu2 = (SupportSubMenu) subMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new ArrayMap<>();
            }

            SubMenu supportSubMenu = this.subMenuMap.get(subMenu);
            if (supportSubMenu == null) {
                Context context = this.context;
                // Sub-menu wrappers are built directly from the context and the support sub-menu
                // rather than through MenuWrapperFactory.
                ax subMenuWrapper = new ax(context, subMenu2);
                supportSubMenu = subMenuWrapper;
                this.subMenuMap.put(subMenu2, supportSubMenu);
            }

            return supportSubMenu;
        } else {
            return subMenu;
        }
    }
}
