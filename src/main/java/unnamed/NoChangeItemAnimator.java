/*
 * Keeps the default add, remove and move animations but turns off change animations.
 */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NoChangeItemAnimator extends DefaultItemAnimator {
    public NoChangeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
