package unnamed;
import okhttp3.HttpUrl;

public final class GatewayUrl {
    /**
     * Built once when the class loads and shared by every request.
     */
    private static final HttpUrl URL = new HttpUrl.Builder().scheme("https").host("api.streaming.example").encodedPath("/1.0/gateway.php").addQueryParameter("output", "3").build();

    /**
     * Setting (a system property) holding another gateway URL, such as the stand-in server of
     * stubs/; when it is not set, the app's own gateway above is used.
     */
    public static final String URL_SETTING = "garlemex.gateway.url";

    public static final HttpUrl getUrl() {
        String setting = System.getProperty(URL_SETTING);
        if (setting != null) {
            return HttpUrl.parse(setting);
        }
        return URL;
    }
}
