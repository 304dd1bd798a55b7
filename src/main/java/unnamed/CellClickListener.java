/*
 * Implements a view click listener that stores a handler and an integer index given at
 * construction; ClickHandler declares no methods.
 */
package unnamed;

public final class CellClickListener implements android.view.View.OnClickListener {
  final ClickHandler handler;
  final int index;


  public CellClickListener(ClickHandler handler, int index) {
    this.handler = handler;
    this.index = index;
  }

  @Override
  public final void onClick(android.view.View view) {
    // clicks trigger no action
  }

  public interface ClickHandler {
  }
}
