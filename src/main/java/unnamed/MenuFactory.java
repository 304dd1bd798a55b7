package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

public final class MenuFactory {
    public static Menu createMenu(Context context, gd menu) {
        return new at(context, menu);
    }

    /**
     * Android API 16 and above get an; older releases get am. Both wrap the same ge item.
     */
    public static MenuItem createMenuItem(Context context, ge menuItem) {
        if (Build.VERSION.SDK_INT >= 16) {
            return new an(context, menuItem);
        } else {
            return new am(context, menuItem);
        }
    }
}
