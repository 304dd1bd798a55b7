package com.garlemex.uikit.lego;

/**
 * {@link LegoAdapter} whose {@link #dispose()} is public, so that the owner of nested adapters
 * can dispose them.
 */
public class NestedLegoAdapter extends LegoAdapter {

    /**
     * Only widens access to public. The behaviour is inherited unchanged.
     */
    @Override
    public final void dispose() {
        super.dispose();
    }
}
