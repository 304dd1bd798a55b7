package unnamed;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

/**
 * Contains all the Audio Queue URIs.
 */
public final class AudioQueueUris {
	  private final String authority;
	  
	  /**
	   * Base URI for the whole provider
	   */
	  public final Uri baseUri;
	  
	  /**
	   * URI for the info table of the content provider.
	   */
	  public final Uri infosUri;
	  
	  /**
	   * URI to add and update contexts.
	   */
	  public final Uri contextsUri;
	  
	  /**
	   * URI to add and update tracks.
	   */
	  public final Uri tracksUri;

	  /**
	   * URI to insert tracks.
	   */
	  private final Uri tracksInsertUri;

	  /**
	   * URI to replace tracks.
	   */
	  private final Uri tracksReplaceUri;
	  
	  /**
	   * URI for unique tracks.
	   */
	  final Uri uniqueTracksUri;

	  /**
	   * URI for the channels.
	   */
	  public final Uri channelsUri;
	  
	  /**
	   * Returns a URI to access an info for the audio queue given its name.
	   */
	  public final Uri getInfosUri(String name) {
	    // The name is appended as an already-encoded path, so it must be URI-safe; a null name
	    // yields "infos/null".
	    return baseUri.buildUpon().appendEncodedPath("infos/".concat(String.valueOf(name))).build();
	  }
	  
	  /**
	   * Returns the URI to insert a batch of tracks in the queue at a given position.
	   */
	  public final Uri getTracksInsertUri(int position, boolean shuffle) {
	    // Example: position 4 and shuffle true give tracks_insert?insertAtPosition=4&shuffle=true.
	    return baseUri.buildUpon().appendEncodedPath("tracks_insert")
	        .appendQueryParameter("insertAtPosition", Integer.toString(position))
	        .appendQueryParameter("shuffle", Boolean.toString(shuffle))
	        .build();
	  }
	  
	  /** The uri matcher is initialized lazily. */
	  private volatile UriMatcher uriMatcher;

	  /** Returns the UriMatcher to use. */
	  public final UriMatcher getUriMatcher() {
	    if (uriMatcher == null) {
	      synchronized (this) {
	        if (uriMatcher == null) {
	          UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	          uriMatcher.addURI(authority, "infos", 100);
	          // "*" matches one path segment, so infos/POSITION matches but infos/a/b does not.
	          uriMatcher.addURI(authority, "infos/*", 101);
	          uriMatcher.addURI(authority, "contexts", 200);
	          uriMatcher.addURI(authority, "tracks", 300);
	          uriMatcher.addURI(authority, "tracks_replace", 303);
	          uriMatcher.addURI(authority, "unique_tracks", 302);
	          uriMatcher.addURI(authority, "tracks_insert", 301);
	          uriMatcher.addURI(authority, "channels", 400);
	          this.uriMatcher = uriMatcher;
	        }
	      }
	    }
	    return uriMatcher;
	  }

	public AudioQueueUris(Context context) {
	    String auth = context.getPackageName() + ".audioqueue.provider";
	    this.authority = auth;
	    this.baseUri = Uri.parse("content://" + auth);
	    
	    this.infosUri = baseUri.buildUpon().appendEncodedPath("infos").build();
	    this.contextsUri = baseUri.buildUpon().appendEncodedPath("contexts").build();
	    this.tracksUri = baseUri.buildUpon().appendEncodedPath("tracks").build();
	    this.tracksInsertUri = baseUri.buildUpon().appendEncodedPath("tracks_insert").build();
	    this.tracksReplaceUri = baseUri.buildUpon().appendEncodedPath("tracks_replace").build();
	    this.uniqueTracksUri = baseUri.buildUpon().appendEncodedPath("unique_tracks").build();
	    this.channelsUri = baseUri.buildUpon().appendEncodedPath("channels").build();
	}
}
