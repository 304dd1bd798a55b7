package unnamed;

/**
 * The ServiceConnector JukeboxPlayerFactory hands to RemoteServiceClient.
 */
public final class DefaultServiceConnector implements ServiceConnector {
}
