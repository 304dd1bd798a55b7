/*
 * Declares the operations a toolbar host exposes to callers without fixing an implementation. They
 * cover setting the title, subtitle and icon (by resource id or Drawable) and wiring menus through
 * MenuPresenter and MenuBuilder callbacks. They also toggle action-view expansion and the overflow
 * menu, and read or write display options and navigation mode as int codes. Query methods such as
 * hasIcon, getTitle and getMenu report current state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.core.view.ViewPropertyAnimatorCompat;

public interface ToolbarWidget
{
    ViewGroup getViewGroup();

    ViewPropertyAnimatorCompat getItemHolder(int position, long id);

    void setIcon(int iconRes);

    void setIcon(Drawable icon);

    void initMenu(Menu menu, MenuPresenter.Callback callback);

    void setMenuPresenters(MenuPresenter.Callback callback, MenuBuilder.Callback subMenuCallback);

    void setEnabled(boolean enabled);

    void setToolbarDecorator(ScrollingTabContainerView toolbarDecorator);

    void setWindowCallback(Window.Callback callback);

    void setTitle(CharSequence title);

    Context getContext();

    void setSubtitle(CharSequence subtitle);

    void setTitleRes(int titleRes);

    boolean hasExpandedActionView();

    void setNavigationMode(int mode);

    void collapseActionView();

    void setDisplayOptions(int options);

    CharSequence getTitle();

    void dismissPopupMenus();

    void expandActionView();

    boolean hasIcon();

    boolean hasLogo();

    boolean isOverflowMenuShowing();

    boolean canShowOverflowMenu();

    boolean hideOverflowMenu();

    void saveHierarchyState();

    void restoreHierarchyState();

    int getDisplayOptions();

    int getNavigationMode();

    Menu getMenu();
}
