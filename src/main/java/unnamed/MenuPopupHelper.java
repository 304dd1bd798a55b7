/*
 * Builds a menu popup on demand and shows it against an anchor view. It picks a cascading popup
 * when the screen's smallest side reaches a library dimension, and a dropdown popup otherwise. The
 * callback, icon forcing and gravity are kept in fields and copied onto each new popup in
 * getPopup. The setters also push the first two to a popup that already exists. Each dismissal
 * clears the popup through an internal listener, so the next show builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.core.view.GravityCompat;

public class MenuPopupHelper {
    private final Context context;
    private final MenuBuilder menu;
    private final boolean overflowOnly;
    private final int yOffset;
    /**
     * Null until getPopup first runs and again after each dismissal. isShowing and dismiss read it
     * directly, so while it is null they treat nothing as showing.
     */
    private MenuPopupBase popup;
    PopupWindow.OnDismissListener dismissListener;
    protected View anchorView;
    /**
     * Copied to the popup only when getPopup creates it, so a change made while a popup exists
     * takes effect on the next one. showAt also reads it for the right-alignment check.
     */
    protected int gravity = Gravity.START;
    private MenuPresenter.MenuCallback callback;
    private boolean forceShowIcon;
    private final int xOffset;
    /**
     * Registered on every popup built in getPopup, so a dismissal reported through this listener
     * is routed to onDismiss2.
     */
    private final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        public final void onDismiss() {
            onDismiss2();
        }
    };

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int xOffset, int yOffset) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int xOffset) {
        this(context, menu, anchorView, overflowOnly, xOffset, 0);
    }

    public final void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if (this.popup != null) {
            this.popup.setForceShowIcon(forceShowIcon);
        }
    }

    public final MenuPopupBase getPopup() {
        if (this.popup == null) {
            MenuPopupBase menuPopupDropdownMenuPopup;
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            // getRealSize, available from API 17, counts the whole display including system bars.
            // Older versions use getSize, which leaves decorations out.
            if (Build.VERSION.SDK_INT >= 17) {
                defaultDisplay.getRealSize(point);
            } else {
                defaultDisplay.getSize(point);
            }
            // Uses the smaller of width and height in pixels, so rotation does not change the
            // choice. For example, a 1080x1920 screen is judged by 1080 against the dimension's
            // pixel size.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                menuPopupDropdownMenuPopup = new CascadingMenuPopup(context, anchorView, xOffset, yOffset, overflowOnly);
            } else {
                menuPopupDropdownMenuPopup = new DropdownMenuPopup(context, menu, anchorView, xOffset, yOffset, overflowOnly);
            }
            menuPopupDropdownMenuPopup.setMenu(menu);
            menuPopupDropdownMenuPopup.setOnDismissListener(internalDismissListener);
            menuPopupDropdownMenuPopup.setAnchorView(anchorView);
            menuPopupDropdownMenuPopup.setCallback(callback);
            menuPopupDropdownMenuPopup.setForceShowIcon(forceShowIcon);
            menuPopupDropdownMenuPopup.setDropDownGravity(gravity);
            popup = menuPopupDropdownMenuPopup;
        }
        return popup;
    }

    public final void setCallback(MenuPresenter.MenuCallback menuPresenterCallback2) {
        this.callback = menuPresenterCallback2;
        if (this.popup != null) {
            this.popup.setCallback(menuPresenterCallback2);
        }
    }

    public final boolean show() {
        if (isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        showAt(0, 0, false, false);
        return true;
    }

    /**
     * With useOffsets false, as show() passes, no offsets or bounds are set. overlapAnchor is
     * passed straight to setModal.
     */
    final void showAt(int x, int y, boolean useOffsets, boolean overlapAnchor) {
        MenuPopupBase popup2 = getPopup();
        popup2.setModal(overlapAnchor);
        if (useOffsets) {
            // Right-aligned after resolving the layout direction
            if ((GravityCompat.getAbsoluteGravity(gravity, ViewUtils.getLayoutDirection(anchorView)) & 7) == 5) {
                x -= anchorView.getWidth();
            }
            popup2.setHorizontalOffset(x);
            popup2.setVerticalOffset(y);
            float f = context.getResources().getDisplayMetrics().density;
            // Half of a 48dp square in pixels, truncated. At density 2.0 it is 48, so a point at
            // (100, 50) gives bounds (52, 2, 148, 98).
            int i = (int) ((f * 48.0f) / 2.0f);
            popup2.bounds = new Rect(x - i, y - i, x + i, y + i);
        }
        popup2.show();
    }

    public final void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Clears the popup before notifying dismissListener, so the listener already sees isShowing()
     * as false.
     */
    protected void onDismiss2() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }
}
