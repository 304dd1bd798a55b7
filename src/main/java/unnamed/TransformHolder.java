/*
 * Holds a source request, a weakly held listener and two slots, a pending callback and a
 * converter, that start null. The weak reference does not keep the listener alive, so its get may
 * return null.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TransformHolder<SpongeResult, TransformedResult> {
    Request2<SpongeResult> spongeSource;
    WeakReference<Listener<TransformedResult>> listenerRef;
    StickyCallback<TransformedResult> pendingTransform;
    ResultTransformer<SpongeResult, TransformedResult> converter;

    public TransformHolder(Request2<SpongeResult> spongeSource, Listener<TransformedResult> listener) {
        this.spongeSource = spongeSource;
        this.listenerRef = new WeakReference<>(listener);
        this.pendingTransform = null;
        this.converter = null;
    }
}
