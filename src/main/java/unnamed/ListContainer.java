/*
 * Contract for a component that can be shown or hidden, reports its visibility and exposes its
 * ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListContainer {
    void hide();

    boolean isShown();

    ListView getListView();

    void show();
}
