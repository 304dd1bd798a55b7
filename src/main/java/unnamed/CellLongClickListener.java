/*
 * Answers a view's long click by asking its LongClickHandler, so the event counts as consumed only
 * when isLongClickEnabled returns true.
 */
package unnamed;

import android.view.View;

public final class CellLongClickListener implements View.OnLongClickListener {
  final LongClickHandler handler;
  final int type;


  public CellLongClickListener(LongClickHandler handler) {
    this.handler = handler;
    this.type = 2;
  }

  @Override
  public final boolean onLongClick(android.view.View view) {

      // callback execution
      return handler.isLongClickEnabled();

  }

  public interface LongClickHandler {
    boolean isLongClickEnabled();
  }
}
