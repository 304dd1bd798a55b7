/*
 * Adapts an AndroidX SupportSubMenu to the platform SubMenu interface. Each call is forwarded to
 * the wrapped menu held by MenuWrapperICS. The setters return this wrapper rather than the wrapped
 * menu's result, so chained calls stay on the platform type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import androidx.core.internal.view.SupportSubMenu;

final class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
   /**
    * Every method casts the inherited mWrappedObject back to SupportSubMenu before forwarding.
    */
   SubMenuWrapper(Context context, SupportSubMenu menu) {
      super(context, menu);
   }

   @Override
   public final SubMenu setHeaderTitle(int i) {
      ((SupportSubMenu)this.mWrappedObject).setHeaderTitle(i);
      return this;
   }

   @Override
   public final SubMenu setHeaderTitle(CharSequence charSequence) {
      ((SupportSubMenu)this.mWrappedObject).setHeaderTitle(charSequence);
      return this;
   }

   @Override
   public final SubMenu setHeaderIcon(int i) {
      ((SupportSubMenu)this.mWrappedObject).setHeaderIcon(i);
      return this;
   }

   @Override
   public final SubMenu setHeaderIcon(Drawable drawable) {
      ((SupportSubMenu)this.mWrappedObject).setHeaderIcon(drawable);
      return this;
   }

   @Override
   public final SubMenu setHeaderView(View view) {
      ((SupportSubMenu)this.mWrappedObject).setHeaderView(view);
      return this;
   }

   @Override
   public final void clearHeader() {
      ((SupportSubMenu)this.mWrappedObject).clearHeader();
   }

   @Override
   public final SubMenu setIcon(int i) {
      ((SupportSubMenu)this.mWrappedObject).setIcon(i);
      return this;
   }

   @Override
   public final SubMenu setIcon(Drawable drawable) {
      ((SupportSubMenu)this.mWrappedObject).setIcon(drawable);
      return this;
   }

   @Override
   public final MenuItem getItem() {
      // The wrapped menu's item is returned through getMenuItemWrapper, so callers get a MenuItem
      // wrapper rather than the support item itself.
      return this.getMenuItemWrapper(((SupportSubMenu)this.mWrappedObject).getItem());
   }
}
