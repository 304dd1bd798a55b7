/*
 * Value implementation of LegoData that compares by brick list and callback.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Action;

final class LegoDataImpl extends LegoData {
    private final Action callback;

    private final List<? extends Brick> bricks;

    @Override
    public final Action getCallback() {
        return this.callback;
    }

    @Override
    public final List<? extends Brick> getBricks() {
        return this.bricks;
    }

    @Override
    public String toString() {
        return "LegoData{" + "bricks=" + this.bricks + ", callback=" + this.callback + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LegoData) {
            LegoData other = (LegoData)o;
            // Equal to any LegoData, not only this class, whose bricks are equal and whose
            // callbacks are both null or equal.
            return this.bricks.equals(other.getBricks()) && (this.callback != null ? this.callback.equals(other.getCallback()) : other.getCallback() == null);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int bricksHash = this.bricks.hashCode();
        // Multiplication binds tighter than XOR, so this is ((bricksHash ^ 1000003) * 1000003) ^
        // callbackHash. A null callback adds 0, which agrees with equals on null.
        return (bricksHash ^ 1000003) * 1000003 ^ (this.callback != null ? this.callback.hashCode() : 0);
    }

    LegoDataImpl(List<? extends Brick> bricks) {
        // Null bricks fail here, at construction, rather than later in getBricks or equals.
        if (bricks == null) {
            throw new NullPointerException("Null bricks");
        } else {
            this.bricks = bricks;
            this.callback = (Action)null;
        }
    }
}
