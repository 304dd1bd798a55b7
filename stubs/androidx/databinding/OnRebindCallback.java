// Stand-in for androidx.databinding.OnRebindCallback (data-binding runtime, served by no registry):
// told by a ViewDataBinding before it runs its pending bindings (and may cancel them), when they
// were cancelled, and after they ran.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Returning false cancels this rebind. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
