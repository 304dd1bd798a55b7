/*
 * Wraps support-library menus and menu items in platform Menu and MenuItem objects, choosing the
 * item wrapper by API level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuFactory {
    public static Menu createMenu(Context context, SupportMenu menu) {
        return new at(context, menu);
    }

    public static MenuItem createMenuItem(Context context, SupportMenuItem menuItem) {
        // API level 16 and above gets an, and lower levels get am; both receive the same context
        // and item.
        if (Build.VERSION.SDK_INT >= 16) {
            return new an(context, menuItem);
        } else {
            return new am(context, menuItem);
        }
    }
}
