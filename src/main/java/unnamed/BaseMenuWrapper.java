package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

/**
 * Keeps one wrapper per wrapped item, so repeated calls with the same item return the same object.
 */
abstract class BaseMenuWrapper<T> extends af<T> {
    final Context context;
    Map<ge, MenuItem> menuItemMap;
    Map<gf, SubMenu> subMenuMap;

    BaseMenuWrapper(Context context, T menu) {
        super(menu);
        this.context = context;
    }

    /**
     * Items that are not ge pass through unchanged; a ge gets a wrapper that is created once and
     * reused.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof ge) {
            ge supportMenuItem = (ge) menuItem;
            // Created lazily, so a menu that never wraps items allocates no map.
            if (this.menuItemMap == null) {
                this.menuItemMap = new dg<>();
            }

            menuItem = this.menuItemMap.get(menuItem);
            if (menuItem == null) {
                menuItem = as.a(this.context, supportMenuItem);
                this.menuItemMap.put(supportMenuItem, (MenuItem) menuItem);
            }

            return (MenuItem) menuItem;
        } else {
            return menuItem;
        }
    }

    /**
     * Same caching rule as wrapMenuItem, keyed on gf sub-menus.
     */
    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof gf) {
            gf subMenu2 = (gf) subMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new dg<>();
            }

            SubMenu supportSubMenu = this.subMenuMap.get(subMenu);
            if (supportSubMenu == null) {
                Context context = this.context;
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
