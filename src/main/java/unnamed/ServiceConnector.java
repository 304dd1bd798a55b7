package unnamed;

/**
 * What RemoteServiceClient is given to reach the player service. The client only keeps it; it
 * binds through its ServiceBinder, so no member is called here.
 */
public interface ServiceConnector {
}
