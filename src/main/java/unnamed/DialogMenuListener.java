/*
 * Shows a menu builder's items in an alert dialog and passes dialog events back to the menu. A
 * click on a list row runs the matching item. A dismissed dialog reports the menu as closed
 * through the presenter, and closing the menu dismisses the dialog. Menu and back keys close on
 * release, and other keys go to the menu's shortcut lookup. The dialog and presenter fields are
 * assigned from outside and must be set before the dialog delivers any event, because onKey,
 * onDismiss and onClick dereference them without null checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

final class DialogMenuListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener,
        DialogInterface.OnKeyListener, MenuPresenter.Callback {
    /**
     * Optional listener that gets close and sub-menu events after this class handles them; when
     * null, onOpenSubMenu returns false.
     */
    private MenuPresenter.Callback callback;
    AlertDialog dialog;
    MenuBuilder menu;
    ListMenuPresenter presenter;

    public DialogMenuListener(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 82 and 4 are KeyEvent.KEYCODE_MENU and KEYCODE_BACK; every other key goes straight to
        // the menu's shortcut lookup.
        if (keyCode != 82) {
            if (keyCode != 4) {
                return this.menu.performShortcut(keyCode, event, 0);
            }
        }
        // Action 0 is ACTION_DOWN: only the first, non-repeated press starts tracking, so the
        // release can be matched to it; if the window, decor view or dispatcher state is missing,
        // the key falls through to the shortcut lookup.
        if (event.getAction() == 0 && event.getRepeatCount() == 0) {
            Window win = this.dialog.getWindow();
            if (win != null) {
                View decor = win.getDecorView();
                if (decor != null) {
                    KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                    if (ds != null) {
                        ds.startTracking(event, this);
                        return true;
                    }
                }
            }
        } else if (event.getAction() == 1) {
            // On ACTION_UP (action 1), a release closes the menu and dismisses the dialog only if
            // it was not cancelled and its press was tracked above.
            if (!event.isCanceled()) {
                Window w = this.dialog.getWindow();
                if (w != null) {
                    View decor = w.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds2 = decor.getKeyDispatcherState();
                        if (ds2 != null && ds2.isTracking(event)) {
                            this.menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        return this.menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Dismissal by any route reports the menu to the presenter as fully closed.
        this.presenter.onCloseMenu(this.menu, true);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The dialog is dismissed when every menu is closing or when the closing menu is this
        // dialog's own; a sub-menu closing alone leaves it open, and the callback is told in both
        // cases.
        if (allMenusAreClosing || menu == this.menu) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return this.callback != null ? this.callback.onOpenSubMenu(subMenu) : false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The click position indexes the presenter's list adapter, and that item is run as a
        // MenuItemImpl with flags 0.
        this.menu.performItemAction((MenuItemImpl) this.presenter.createListAdapter().getItem(which), null, 0);
    }
}
