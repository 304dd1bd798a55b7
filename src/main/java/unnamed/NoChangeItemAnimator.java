package unnamed;

public final class NoChangeItemAnimator extends me {
    /**
     * Only sets the inherited field m to false; all other behavior comes from me.
     */
    public NoChangeItemAnimator() {
        this.m = false;
    }
}
