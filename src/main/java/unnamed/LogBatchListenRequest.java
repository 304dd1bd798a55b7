/*
 * Gateway request for the log.batch_listen method whose body is the given logs string.
 */
package unnamed;

public final class LogBatchListenRequest extends GatewayRequest {

	public LogBatchListenRequest(GatewayConfig gatewayConfig, String logs) {
		super(gatewayConfig, "log.batch_listen");
		super.requestBody = logs;
	}

	@Override
	public String getStateLabel() {
		return "";
	}
}
