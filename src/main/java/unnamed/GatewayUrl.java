package unnamed;

public final class GatewayUrl {
    /**
     * Built once when the class loads and shared by every request.
     */
    private static final eay URL = new eay.a().a("https").b("api.streaming.example").c("/1.0/gateway.php").a("output", "3").build();

    public static final eay getUrl() {
        return URL;
    }
}
