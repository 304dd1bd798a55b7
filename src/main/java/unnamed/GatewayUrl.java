package unnamed;
import okhttp3.HttpUrl;

public final class GatewayUrl {
    /**
     * Built once when the class loads and shared by every request.
     */
    private static final HttpUrl URL = new HttpUrl.Builder().scheme("https").host("api.streaming.example").encodedPath("/1.0/gateway.php").addQueryParameter("output", "3").build();

    public static final HttpUrl getUrl() {
        return URL;
    }
}
