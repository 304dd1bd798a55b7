/*
 * Parcelable policy exposing a channel id; message 216 stores one on the service.
 */
package unnamed;

import android.os.Parcelable;

public interface ChannelPolicy extends Parcelable {
    int getChannelId();
}
