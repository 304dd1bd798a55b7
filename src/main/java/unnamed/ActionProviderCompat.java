/*
 * Adapts framework ActionProvider objects to the support-side provider interface that
 * MenuItemWrapper works with. createWrapper wraps each provider in a VisibilityListenerWrapper.
 * That wrapper passes view creation and visibility queries straight to the framework provider. For
 * visibility changes it registers itself as the framework listener and passes each change on to
 * the stored support listener.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

final class ActionProviderCompat extends MenuItemWrapper {
    ActionProviderCompat(Context context, CompatMenuItem menuItem) {
        super(context, menuItem);
    }

    @Override
    final MenuItemWrapper.Wrapper createWrapper(ActionProvider provider) {
        return new VisibilityListenerWrapper(context, provider);
    }

    /**
     * Serves as both the support-side provider and the framework VisibilityListener, so one object
     * links the two callback types.
     */
    final class VisibilityListenerWrapper extends MenuItemWrapper.Wrapper implements ActionProvider.VisibilityListener {
        SupportActionProvider.VisibilityListener listener;

        public VisibilityListenerWrapper(Context context, ActionProvider provider) {
            super(context, provider);
        }

        @Override
        public final View onCreateActionView(MenuItem item) {
            return this.provider.onCreateActionView(item);
        }

        @Override
        public final boolean overridesItemVisibility() {
            return this.provider.overridesItemVisibility();
        }

        @Override
        public final boolean isVisible() {
            return this.provider.isVisible();
        }

        @Override
        public final void setVisibilityListener(SupportActionProvider.VisibilityListener listener) {
            this.listener = listener;
            // Registers this wrapper, not the support listener, with the framework provider. The
            // field must already hold the listener before any callback can arrive.
            this.provider.setVisibilityListener(this);
        }

        @Override
        public final void onActionProviderVisibilityChanged(boolean isVisible) {
            // The framework's isVisible flag is dropped because the support listener's onChanged
            // takes no argument; it only learns that something changed. Nothing happens while no
            // listener has been set.
            SupportActionProvider.VisibilityListener listener = this.listener;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }
}
