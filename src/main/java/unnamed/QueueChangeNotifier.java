package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Notifies Android system about modifications in the audio queue database.
 */
public final class QueueChangeNotifier {
  public final AudioQueueUris uris;
  private final ContentResolver resolver;
  
  /**
   * Initializes a new notifier that notifies changes through a content resolver.
   */
  public QueueChangeNotifier(AudioQueueUris infos, ContentResolver resolver) {
    this.uris = infos;
    this.resolver = resolver;
  }
  
  public final void notifyQueueChanged() {
    // Observers registered on infosUri don't receive this, because tracks is not under infos.
    notifyUri(uris.tracksUri);
  }
  
  /**
   * Notifies that the positions of the queue have changed.
   */
  public final void notifyPositionChanged() {
    // Observers map these two keys to refreshPosition and refreshUiPosition, in that order.
    notifyUri(uris.getInfosUri("POSITION"));
    notifyUri(uris.getInfosUri("UI_POSITION"));
  }

  public final void notifyUri(Uri uri) {
    // A null observer means no registered observer is skipped.
    resolver.notifyChange(uri, null);
  }
}
