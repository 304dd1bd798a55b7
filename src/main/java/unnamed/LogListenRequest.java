/*
 * Gateway request for the log.listen method carrying one log string as its body.
 */
package unnamed;

public final class LogListenRequest extends GatewayRequest {

	public LogListenRequest(GatewayConfig gatewayConfig, String log) {
		super(gatewayConfig, "log.listen");
		super.requestBody = log;
	}

	@Override
	public String getStateLabel() {
		return "";
	}

}
