package unnamed;

import android.net.Uri;

/**
 * Interface the the listener which we can notify data changes to.
 */
public interface DataChangeListener {
    /**
     * Method called when data pointed by the supplied uri changed.
     *
     * @param reason The reason of the change.
     * @param uri  The uri of the data hierarchy that changed.
     * @param data A subsequent identifying object.
     */
    void onDataChanged(int reason, Uri uri, Object data);
}
