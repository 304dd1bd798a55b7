/*
 * Marker interface that adds no members beyond NetworkLabels; GatewayRequest implements it.
 */
package unnamed;

public interface GatewayRequestSpec extends NetworkLabels {
}
