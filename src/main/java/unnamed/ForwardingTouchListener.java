/*
 * Watches touches on a view and, when a drag leaves the view's bounds plus the touch slop or a
 * long press fires, shows a popup and forwards the rest of the gesture to the popup's list.
 * onTouch runs in one of two modes, chosen by the forwarding field. While not forwarding, it
 * tracks the first pointer and posts two delayed callbacks. While forwarding, it moves each event
 * from the view's coordinates into the list's and passes it to PopupListView.onForwardedEvent.
 * When forwarding starts, the view itself receives a synthetic ACTION_CANCEL so it drops its own
 * press state. Subclasses supply the popup through getPopup and may override onForwardingStarted
 * and onForwardingStopped to veto either change.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * A {@link View.OnTouchListener} that forwards motion events to the list of the popup once
 * {@link #onForwardingStarted()} has returned {@code true}.
 */
public abstract class ForwardingTouchListener implements View.OnAttachStateChangeListener, View.OnTouchListener {

    /**
     * The monitored view; its parent receives the disallow-intercept requests and its screen
     * position is the source frame for forwarded events.
     */
    final View          view;
    private final float touchSlop;
    private final int   tapTimeout;
    private final int   longPressTimeout;
    /**
     * Scratch buffer for getLocationOnScreen, filled twice per forwarded event (first the view,
     * then the list), so no array is allocated per event.
     */
    private final int[] location = new int[2];

    /**
     * True from the moment forwarding starts until it stops; onTouch, performLongPress and the
     * detach handler all write it.
     */
    private boolean forwarding;
    /**
     * Pointer id captured on ACTION_DOWN; moves are measured only for this pointer, and it is
     * reset to -1 on detach.
     */
    private int     activePointerId;

    /**
     * Both runnables are created lazily on the first ACTION_DOWN and reused, so removeCallbacks
     * can find them by identity.
     */
    private Runnable pendingDisallowIntercept;
    private Runnable pendingLongPress;

    /**
     * Creates a forwarding touch listener.
     *
     * @param view the view to monitor for touch events
     */
    public ForwardingTouchListener(final View view) {
        this.view = view;

        // Long-clickable is set so the view keeps receiving the gesture's events after the down.
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and system long-press timeouts; for example, a 100 ms tap timeout
        // and a 500 ms long-press timeout give 300 ms.
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public abstract ListContainer getPopup();

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Kept so that the event which ends forwarding is still reported as consumed.
        final boolean wasForwarding = this.forwarding;
        boolean forwarding;
        if (wasForwarding) {
            final View view = this.view;
            final ListContainer popup = this.getPopup();
            boolean handled = false;
            if (popup != null && popup.isShown()) {
                final PopupListView listView = (PopupListView)popup.getListView();
                if (listView != null && listView.isShown()) {
                    // translate the event into the list's coordinates
                    final MotionEvent copy = MotionEvent.obtainNoHistory(event);
                    view.getLocationOnScreen(this.location);
                    copy.offsetLocation(this.location[0], this.location[1]);
                    listView.getLocationOnScreen(this.location);
                    copy.offsetLocation(-this.location[0], -this.location[1]);
                    final boolean forwarded = listView.onForwardedEvent(copy, this.activePointerId);
                    copy.recycle();
                    final int action = event.getActionMasked();
                    // Forwarding continues only if the list consumed the event and the gesture is
                    // not ending; ACTION_UP or ACTION_CANCEL always ends it.
                    handled = forwarded && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                }
            }
            // onForwardingStopped is called only when forwarding would end, and returning false
            // from it keeps forwarding alive.
            forwarding = handled || !this.onForwardingStopped();
        } else {
            final View view = this.view;
            boolean handled = false;
            if (view.isEnabled()) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // On ACTION_DOWN only one pointer is present, so index 0 is the gesture's
                        // first finger.
                        this.activePointerId = event.getPointerId(0);
                        if (this.pendingDisallowIntercept == null) {
                            this.pendingDisallowIntercept = new DisallowInterceptRunnable();
                        }
                        // After the tap timeout the parent is asked not to intercept, so a
                        // scrolling container cannot take over a press held in place.
                        view.postDelayed(this.pendingDisallowIntercept, this.tapTimeout);
                        if (this.pendingLongPress == null) {
                            this.pendingLongPress = new LongPressRunnable();
                        }
                        view.postDelayed(this.pendingLongPress, this.longPressTimeout);
                        handled = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        this.cancelPendingCallbacks();
                        handled = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // findPointerIndex returns a negative index once the tracked pointer is
                        // gone, and such moves are then ignored.
                        final int index = event.findPointerIndex(this.activePointerId);
                        if (index >= 0) {
                            final float x = event.getX(index);
                            final float y = event.getY(index);
                            final float slop = this.touchSlop;
                            // moved outside the view plus the touch slop
                            if (!(x >= -slop && y >= -slop && x < view.getRight() - view.getLeft() + slop && y < view.getBottom() - view.getTop() + slop)) {
                                this.cancelPendingCallbacks();
                                // The parent is told at once not to intercept, so the following
                                // moves keep coming to this listener.
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                handled = true;
                                break;
                            }
                        }
                        handled = false;
                        break;
                    default:
                        handled = false;
                        break;
                }
            }
            // onForwardingStarted is consulted only for the move that left the bounds.
            forwarding = handled && this.onForwardingStarted();
            if (forwarding) {
                final long now = SystemClock.uptimeMillis();
                // The view gets a synthetic cancel so it ends its own pressed or click handling
                // before the popup takes the gesture.
                final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                this.view.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        this.forwarding = forwarding;

        // True while forwarding and also on the event that ended it.
        return forwarding || wasForwarding;
    }

    /**
     * Default: shows the popup if it is not already shown and always agrees to start.
     */
    protected boolean onForwardingStarted() {
        final ListContainer popup = this.getPopup();
        if (popup != null && !popup.isShown()) {
            popup.show();
        }
        return true;
    }

    /**
     * Default: hides a shown popup and always agrees to stop.
     */
    protected boolean onForwardingStopped() {
        final ListContainer popup = this.getPopup();
        if (popup != null && popup.isShown()) {
            popup.hide();
        }
        return true;
    }

    /**
     * Removes whichever callbacks exist; removing a callback that is not posted does nothing.
     */
    private void cancelPendingCallbacks() {
        if (this.pendingLongPress != null) {
            this.view.removeCallbacks(this.pendingLongPress);
        }
        if (this.pendingDisallowIntercept != null) {
            this.view.removeCallbacks(this.pendingDisallowIntercept);
        }
    }

    /**
     * Runs from LongPressRunnable when the finger has stayed down long enough. It starts
     * forwarding without waiting for a move and sets the flag directly, so the next onTouch call
     * forwards.
     */
    final void performLongPress() {
        this.cancelPendingCallbacks();
        final View view = this.view;
        if (view.isEnabled() && !view.isLongClickable() && this.onForwardingStarted()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            final long now = SystemClock.uptimeMillis();
            final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            view.onTouchEvent(cancel);
            cancel.recycle();
            this.forwarding = true;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewAttachedToWindow(final View v) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewDetachedFromWindow(final View v) {
        // Resets tracking on detach so a later attach does not resume a forwarding gesture.
        this.forwarding = false;
        this.activePointerId = -1;
        if (this.pendingDisallowIntercept != null) {
            this.view.removeCallbacks(this.pendingDisallowIntercept);
        }
    }

    /**
     * Posted on ACTION_DOWN and run after the tap timeout; it checks for a null parent because the
     * view may have been detached by then.
     */
    final class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            final ViewParent parent = ForwardingTouchListener.this.view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Posted on ACTION_DOWN and run after the computed long-press timeout unless an up, cancel or
     * exit from the bounds removes it first.
     */
    final class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            ForwardingTouchListener.this.performLongPress();
        }
    }
}
