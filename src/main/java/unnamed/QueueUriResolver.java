package unnamed;

import android.content.ContentResolver;

/**
 * Holds the uris and the resolver used to call the audio queue provider.
 */
final class QueueUriResolver {

    /**
     * Both are set once; AudioQueueProvider sends its clear calls through this pair.
     */
    final AudioQueueUris uris;
    final ContentResolver resolver;

    /**
     * Initializes a new holder that will use the given infos to interact with the
     * audio queue database.
     */
    public QueueUriResolver(AudioQueueUris infos, ContentResolver resolver) {
        this.uris = infos;
        this.resolver = resolver;
    }
}
