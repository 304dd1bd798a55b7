package com.garlemex.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's gateway server (gateway.php), which can't be had: a small HTTP server on a
 * free loopback port, answering the gateway methods the app calls from the data it keeps (the
 * catalogue file gateway-catalogue.json beside this file: stations with genre and country, tracks,
 * playlists, users). Sign-in is a plain stand-in: tokens, sids and ARLs of its own, checked on later
 * calls. It makes no licence key: a signed-in user gets no licence from it. It also serves the
 * stream URLs it hands out (silent MP3 frames), the live "now playing" socket (/ws/: a "sub" to a
 * station's channel is answered with the track on air, and again at each change of track) and the
 * image CDN (/images/&lt;type&gt;/&lt;md5&gt;/&lt;size&gt;...jpg: a plain image of one colour taken from the md5).
 * <p>
 * {@link #start()} starts it once per process and sets the settings {@code garlemex.gateway.url},
 * {@code garlemex.live.url} and {@code garlemex.images.url} that point the app at it.
 */
public final class GatewayServer extends Dispatcher {

    public static final String GATEWAY_PATH = "/1.0/gateway.php";

    private static GatewayServer running;

    private final ObjectMapper mapper = new ObjectMapper();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, ObjectNode> stations = new LinkedHashMap<>();
    private final Map<String, ObjectNode> tracks = new LinkedHashMap<>();
    private final Map<String, List<String>> playlists = new ConcurrentHashMap<>();
    /** Issued tokens (mobile_auth: each token as sent and in the checked form the app sends back), sids (api_checkToken) with the user signed in on them ("" if none), ARLs by user id. */
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> arls = new ConcurrentHashMap<>();
    private final List<ObjectNode> users = new CopyOnWriteArrayList<>();
    /** Each country's config, as mobile_auth answers it (TOTAL_TRACKS: the country's catalogue size in millions). */
    private final JsonNode countries;
    /** What log.listen and log.batch_listen were sent. */
    public final List<JsonNode> listens = new CopyOnWriteArrayList<>();
    /** The gateway methods called, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private volatile int failNextWith;
    /**
     * The key for the parameters the app encrypts (password, device serial): this stand-in hands the
     * same one out in every token, so equal values give equal cipher texts and it never decrypts any.
     */
    private final String userInfoKey = hex16();

    private GatewayServer(JsonNode catalogue) {
        for (JsonNode station : catalogue.get("stations")) {
            stations.put(station.get("LIVESTREAM_ID").asText(), (ObjectNode) station);
        }
        for (JsonNode track : catalogue.get("tracks")) {
            tracks.put(track.get("SNG_ID").asText(), (ObjectNode) track);
        }
        Iterator<Map.Entry<String, JsonNode>> lists = catalogue.get("playlists").fields();
        while (lists.hasNext()) {
            Map.Entry<String, JsonNode> list = lists.next();
            List<String> songs = new CopyOnWriteArrayList<>();
            for (JsonNode song : list.getValue()) {
                songs.add(song.asText());
            }
            playlists.put(list.getKey(), songs);
        }
        for (JsonNode user : catalogue.get("users")) {
            users.add((ObjectNode) user);
        }
        countries = catalogue.get("countries");
        server.setDispatcher(this);
    }

    /** Starts the stand-in once per process (later calls return the running one) and points the app's gateway at it. */
    public static synchronized GatewayServer start() throws IOException {
        if (running == null) {
            GatewayServer gateway = new GatewayServer(new ObjectMapper().readTree(readCatalogue()));
            gateway.server.start(InetAddress.getByName("127.0.0.1"), 0);
            running = gateway;
            System.setProperty("garlemex.gateway.url", gateway.gatewayUrl().toString());
            System.setProperty("garlemex.live.url", gateway.url("/ws/").toString());
            System.setProperty("garlemex.images.url", gateway.url("/images/").toString());
        }
        return running;
    }

    private static byte[] readCatalogue() throws IOException {
        try (InputStream in = GatewayServer.class.getResourceAsStream("gateway-catalogue.json")) {
            if (in != null) {
                return okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
            }
        }
        return Files.readAllBytes(new File(System.getProperty("garlemex.stubs.dir", "stubs"),
                "com/garlemex/stubs/gateway-catalogue.json").toPath());
    }

    /** The caller's country, as a real gateway finds it: the setting {@code garlemex.gateway.country}, by default the device's (the process's default locale). */
    private static String country() {
        return System.getProperty("garlemex.gateway.country", Locale.getDefault().getCountry());
    }

    /** The gateway URL, as the app's GatewayUrl builds it. */
    public HttpUrl gatewayUrl() {
        return server.url(GATEWAY_PATH).newBuilder().addQueryParameter("output", "3").build();
    }

    public HttpUrl url(String path) {
        return server.url(path);
    }

    /** The next gateway call gets this HTTP status and no answer (a server failure). */
    public void failNextWith(int httpCode) {
        failNextWith = httpCode;
    }

    /** Forgets every sid it gave, as when sessions expire on the server. */
    public void expireSessions() {
        sessions.clear();
    }

    /** Forgets one sid, as when that session expires on the server. */
    public void expireSession(String sid) {
        sessions.remove(sid);
    }

    /**
     * A new sid with the user signed in on it, as mobile_auth, api_checkToken and mobile_userAuth give:
     * for tests that start behind the app's licence check (a full sign-in ends there: no licence here).
     */
    public String signedInSid(String userId) {
        String sid = "sid" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, userId);
        return sid;
    }

    /** The songs a playlist holds now. */
    public List<String> playlist(String playlistId) {
        List<String> songs = playlists.get(playlistId);
        return songs == null ? new ArrayList<String>() : new ArrayList<>(songs);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            String path = request.getRequestUrl().encodedPath();
            if (path.startsWith("/stream/")) {
                return stream(path);
            }
            if (path.startsWith("/ws/")) {
                return new MockResponse().withWebSocketUpgrade(new LiveSocket());
            }
            if (path.startsWith("/images/")) {
                return image(path);
            }
            if (!GATEWAY_PATH.equals(path)) {
                return new MockResponse().setResponseCode(404);
            }
            String method = request.getRequestUrl().queryParameter("method");
            calls.add(String.valueOf(method));
            int failure = failNextWith;
            if (failure != 0) {
                failNextWith = 0;
                return new MockResponse().setResponseCode(failure);
            }
            JsonNode body = body(request);
            return json(answer(String.valueOf(method), request.getRequestUrl(), body));
        } catch (GatewayError error) {
            ObjectNode answer = mapper.createObjectNode();
            answer.putObject("error").put(error.type, error.getMessage());
            answer.putArray("results");
            return json(answer);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private JsonNode body(RecordedRequest request) throws IOException {
        String text = request.getBody().readUtf8();
        if (text.isEmpty()) {
            text = request.getRequestUrl().queryParameter("gateway_input");
        }
        return text == null || text.isEmpty() ? mapper.createObjectNode() : mapper.readTree(text);
    }

    private MockResponse json(JsonNode answer) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(answer.toString());
    }

    private ObjectNode results(JsonNode results) {
        ObjectNode answer = mapper.createObjectNode();
        answer.putArray("error");
        answer.set("results", results);
        return answer;
    }

    private JsonNode answer(String method, HttpUrl url, JsonNode body) throws GatewayError {
        switch (method) {
            case "mobile_auth":
                String token = issueToken();
                tokens.add(token);
                ObjectNode auth = mapper.createObjectNode().put("TOKEN", token);
                String country = country();
                auth.put("COUNTRY", country);
                auth.set("CONFIG", countries.has(country) ? countries.get(country) : mapper.createObjectNode());
                return results(auth);
            case "api_checkToken":
                if (!tokens.remove(String.valueOf(url.queryParameter("auth_token")))) {
                    throw new GatewayError("NEED_API_AUTH_REQUIRED", "Invalid token");
                }
                String sid = "sid" + UUID.randomUUID().toString().replace("-", "");
                sessions.put(sid, "");
                return results(mapper.getNodeFactory().textNode(sid));
            default:
                break;
        }
        String sid = url.queryParameter("sid");
        if (sid == null || !sessions.containsKey(sid)) {
            throw new GatewayError("NEED_API_AUTH_REQUIRED", "Invalid CSRF token");
        }
        switch (method) {
            case "mobile_userAuth":
                ObjectNode byMail = findUser("EMAIL", text(body, "mail"));
                String password = byMail == null ? null : byMail.has("SENT_PASSWORD") ? byMail.get("SENT_PASSWORD").asText()
                        : encryptParam(byMail.get("PASSWORD").asText());
                return signIn(sid, byMail, text(body, "password"), password);
            case "mobile_userAutolog":
                ObjectNode byId = findUser("USER_ID", text(body, "ACCOUNT_ID"));
                String accountId = text(body, "ACCOUNT_ID");
                if (accountId == null || accountId.isEmpty()) {
                    // Right after a sign-up the app knows only the ARL: the ARL names its user.
                    for (Map.Entry<String, String> known : arls.entrySet()) {
                        if (known.getValue().equals(text(body, "arl"))) {
                            byId = findUser("USER_ID", known.getKey());
                        }
                    }
                }
                return signIn(sid, byId, text(body, "arl"), byId == null ? null : arls.get(byId.get("USER_ID").asText()));
            case "user_create":
                return createUser(body);
            case "charts_getlivestreams":
                return results(page(charts(text(body, "COUNTRY"), body.get("genre_id")), 0, intOf(body, "nb", 60)));
            case "search_music":
                return results(page(search(text(body, "QUERY")), intOf(body, "START", 0), intOf(body, "NB", 100)));
            case "livestream.getData":
                return results(withStreams(station(text(body, "livestream_id"))));
            case "livestream_getMedia":
                return results(onAir(station(text(body, "livestream_id"))));
            case "playlist_getSongs":
                return results(songs(playlistOf(body), intOf(body, "START", 0), intOf(body, "NB", 2000)));
            case "mobile_addSongsAndGetSongs":
                return editPlaylist(body, true, sessions.get(sid));
            case "mobile_deleteSongsAndGetSongs":
                return editPlaylist(body, false, sessions.get(sid));
            case "log.listen":
            case "log.batch_listen":
                listens.add(body);
                return results(mapper.getNodeFactory().booleanNode(true));
            default:
                throw new GatewayError("REQUEST_ERROR", "Unknown method " + method);
        }
    }

    private JsonNode signIn(String sid, ObjectNode user, String secret, String expected) throws GatewayError {
        if (expected == null || !expected.equals(secret)) {
            throw new GatewayError("USER_AUTH_ERROR", "Wrong credentials");
        }
        String userId = user.get("USER_ID").asText();
        String arl = arls.get(userId);
        if (arl == null) {
            arl = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            arls.put(userId, arl);
        }
        sessions.put(sid, userId);
        ObjectNode answer = mapper.createObjectNode();
        answer.put("USER_ID", userId).put("BLOG_NAME", user.get("BLOG_NAME").asText())
                .put("EMAIL", user.get("EMAIL").asText()).put("ARL", arl)
                .put("COUNTRY", user.get("COUNTRY").asText()).put("LOVEDTRACKS_ID", user.get("PLAYLIST_ID").asText());
        // No licence: the stand-in has no key to make one with.
        return results(answer);
    }

    private JsonNode createUser(JsonNode body) throws GatewayError {
        // The app's user_create sends EMAIL, PASSWORD (encrypted) and BLOG_NAME.
        String email = text(body, body.has("EMAIL") ? "EMAIL" : "email");
        if (email == null || !email.contains("@")) {
            throw new GatewayError("REQUEST_ERROR", "email_not_valid");
        }
        if (findUser("EMAIL", email) != null) {
            throw new GatewayError("DATA_ERROR", "email_already_used");
        }
        String userId = String.valueOf(5001 + users.size());
        String playlistId = String.valueOf(9001 + users.size());
        ObjectNode user = mapper.createObjectNode();
        user.put("USER_ID", userId).put("EMAIL", email).put("SENT_PASSWORD", text(body, body.has("PASSWORD") ? "PASSWORD" : "password"))
                .put("BLOG_NAME", text(body, body.has("BLOG_NAME") ? "BLOG_NAME" : "blogname")).put("COUNTRY", country()).put("PLAYLIST_ID", playlistId);
        users.add(user);
        playlists.put(playlistId, new CopyOnWriteArrayList<String>());
        String arl = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        arls.put(userId, arl);
        return results(mapper.getNodeFactory().textNode(arl));
    }

    private ObjectNode findUser(String field, String value) {
        for (ObjectNode user : users) {
            if (value != null && value.equalsIgnoreCase(user.get(field).asText())) {
                return user;
            }
        }
        return null;
    }

    private List<ObjectNode> charts(String country, JsonNode genre) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode station : stations.values()) {
            // The popular page sends genre 0 (no genre): every genre's stations.
            boolean genreMatches = genre == null || genre.isNull() || genre.asInt() <= 0 || genre.asInt() == station.get("GENRE_ID").asInt();
            boolean countryMatches = country == null || country.isEmpty()
                    || country.equalsIgnoreCase(station.get("LIVESTREAM_COUNTRY").asText());
            if (genreMatches && countryMatches) {
                found.add(station);
            }
        }
        // A chart: most listened first.
        found.sort((a, b) -> b.get("RANK").asInt() - a.get("RANK").asInt());
        return found;
    }

    private List<ObjectNode> search(String query) {
        List<ObjectNode> found = new ArrayList<>();
        String wanted = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (ObjectNode station : stations.values()) {
            String text = (station.get("LIVESTREAM_TITLE").asText() + " " + station.get("LIVESTREAM_DESCRIPTION").asText()).toLowerCase(Locale.ROOT);
            if (!wanted.isEmpty() && text.contains(wanted)) {
                found.add(station);
            }
        }
        return found;
    }

    private ObjectNode page(List<ObjectNode> items, int start, int count) {
        ArrayNode data = mapper.createArrayNode();
        for (int i = Math.max(start, 0); i < items.size() && data.size() < count; i++) {
            data.add(withStreams(items.get(i)));
        }
        ObjectNode page = mapper.createObjectNode();
        page.set("data", data);
        page.put("count", data.size()).put("total", items.size());
        return page;
    }

    private ObjectNode station(String id) throws GatewayError {
        ObjectNode station = id == null ? null : stations.get(id);
        if (station == null) {
            throw new GatewayError("DATA_ERROR", "No livestream " + id);
        }
        return station;
    }

    /** The station as the gateway sends it: its fields and the stream URLs per bitrate. */
    private ObjectNode withStreams(ObjectNode station) {
        ObjectNode answer = mapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> fields = station.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (field.getKey().startsWith("LIVESTREAM_")) {
                answer.set(field.getKey(), field.getValue());
            }
        }
        ObjectNode urls = answer.putObject("LIVESTREAM_URLS").putObject("data");
        for (JsonNode bitrate : station.get("BITRATES")) {
            urls.putObject(bitrate.asText()).put("mp3",
                    server.url("/stream/" + station.get("LIVESTREAM_ID").asText() + "/" + bitrate.asInt() + ".mp3").toString());
        }
        return answer;
    }

    /** The track on air now: each station plays its tracks in turn, each for its duration. */
    private ObjectNode onAir(ObjectNode station) {
        JsonNode playing = station.get("TRACKS");
        long total = 0;
        for (JsonNode id : playing) {
            total += tracks.get(id.asText()).get("DURATION").asLong();
        }
        long at = (System.currentTimeMillis() / 1000L) % total;
        for (JsonNode id : playing) {
            ObjectNode track = tracks.get(id.asText());
            at -= track.get("DURATION").asLong();
            if (at < 0) {
                return track;
            }
        }
        return tracks.get(playing.get(0).asText());
    }

    private List<String> playlistOf(JsonNode body) throws GatewayError {
        List<String> songs = playlists.get(String.valueOf(text(body, "PLAYLIST_ID")));
        if (songs == null) {
            throw new GatewayError("DATA_ERROR", "No playlist " + text(body, "PLAYLIST_ID"));
        }
        return songs;
    }

    private ObjectNode songs(List<String> ids, int start, int count) {
        ArrayNode data = mapper.createArrayNode();
        for (int i = Math.max(start, 0); i < ids.size() && data.size() < count; i++) {
            ObjectNode track = tracks.get(ids.get(i));
            if (track != null) {
                data.add(track);
            }
        }
        ObjectNode page = mapper.createObjectNode();
        page.set("data", data);
        page.put("count", data.size()).put("total", ids.size());
        return page;
    }

    private JsonNode editPlaylist(JsonNode body, boolean add, String userId) throws GatewayError {
        String playlistId = String.valueOf(text(body, "PLAYLIST_ID"));
        ObjectNode owner = findUser("PLAYLIST_ID", playlistId);
        if (owner == null || !owner.get("USER_ID").asText().equals(userId)) {
            throw new GatewayError("PERMISSION_ERROR", "Not your playlist");
        }
        List<String> songs = playlistOf(body);
        for (JsonNode song : body.path("SONGS")) {
            String id = song.isArray() ? song.get(0).asText() : song.asText();
            if (add && !songs.contains(id) && tracks.containsKey(id)) {
                songs.add(0, id);
            } else if (!add) {
                songs.remove(id);
            }
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put(add ? "ADD_STATUS" : "DELETE_STATUS", true);
        answer.set("SONGS", songs(songs, 0, intOf(body, "NB", 2000)));
        return results(answer);
    }

    /** Silent MPEG-1 layer III frames (mono, 44.1 kHz) at the bitrate of the URL, for a few seconds. */
    private MockResponse stream(String path) {
        String[] parts = path.split("/");
        if (parts.length != 4 || !stations.containsKey(parts[2])) {
            return new MockResponse().setResponseCode(404);
        }
        boolean low = parts[3].startsWith("64");
        int frameSize = low ? 208 : 417;
        Buffer audio = new Buffer();
        for (int frame = 0; frame < 200; frame++) {
            byte[] bytes = new byte[frameSize];
            bytes[0] = (byte) 0xFF;
            bytes[1] = (byte) 0xFB;
            bytes[2] = (byte) (low ? 0x50 : 0x90);
            bytes[3] = (byte) 0xC4;
            audio.write(bytes);
        }
        return new MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(audio);
    }

    /**
     * A mobile_auth token, in the form the app reads it: token (64) + token key (16) + user info key
     * (16) + stream key (16), AES-encrypted with the key the app's SecretStore holds (this stand-in
     * reads it from there: it has no key of its own and decodes nothing). api_checkToken then expects
     * the token encrypted with its token key, as the app sends it.
     */
    private String issueToken() {
        String token = hex16() + hex16() + hex16() + hex16();
        String tokenKey = hex16();
        byte[] appKey = new String(unnamed.SecretStore.getKey(), 1, 32, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8);
        tokens.add(toHex(aes(tokenKey.getBytes(StandardCharsets.UTF_8), toHex(token.getBytes(StandardCharsets.UTF_8)))));
        return toHex(aes(appKey, token + tokenKey + userInfoKey + hex16()));
    }

    /** A parameter as the app's ParamsEncryptor sends it (hex of the AES of the hex of the text). */
    private String encryptParam(String value) {
        return toHex(aes(userInfoKey.getBytes(StandardCharsets.UTF_8), toHex(value.getBytes(StandardCharsets.UTF_8))));
    }

    private static byte[] aes(byte[] key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    private static String hex16() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static String text(JsonNode body, String field) {
        JsonNode value = body.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static int intOf(JsonNode body, String field, int byDefault) {
        JsonNode value = body.get(field);
        return value == null || value.isNull() ? byDefault : value.asInt(byDefault);
    }

    /** An error the gateway answers inside its JSON, as {"error":{TYPE: message}}. */
    private static final class GatewayError extends Exception {
        final String type;

        GatewayError(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    /** A solid JPEG of the requested size, coloured after the md5 in the path. */
    private MockResponse image(String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 5 || !parts[3].matches("[0-9a-f]{6,}") || !parts[4].matches("[0-9]+x[0-9]+-.*\\.jpg")) {
            return new MockResponse().setResponseCode(404);
        }
        String[] size = parts[4].substring(0, parts[4].indexOf('-')).split("x");
        BufferedImage picture = new BufferedImage(Math.min(Integer.parseInt(size[0]), 1000), Math.min(Integer.parseInt(size[1]), 1000), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D canvas = picture.createGraphics();
        canvas.setColor(new Color(Integer.parseInt(parts[3].substring(0, 6), 16)));
        canvas.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        canvas.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", jpeg);
        return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(jpeg.toByteArray()));
    }

    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "GatewayServer-live");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * One live socket: messages are JSON arrays. ["sub", "&lt;request&gt;_&lt;channel&gt;_LIVESTREAM_&lt;station id&gt;"]
     * subscribes, ["unsub", same] stops; the server sends ["msg", channel, {"APP":"LIVESTREAM",
     * "VALUE":{"MEDIA":{ID, TYPE, TITLE, PICTURE, CREATOR_NAME}}}] with the track on air.
     */
    private final class LiveSocket extends WebSocketListener {
        private final Map<String, String> onAir = new ConcurrentHashMap<>();
        private java.util.concurrent.ScheduledFuture<?> ticking;

        @Override
        public void onOpen(final WebSocket socket, Response response) {
            ticking = ticker.scheduleWithFixedDelay(() -> {
                for (String channel : onAir.keySet()) {
                    tell(socket, channel);
                }
            }, 1, 1, TimeUnit.SECONDS);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                JsonNode message = mapper.readTree(text);
                String channel = message.path(1).asText();
                String station = channel.substring(channel.lastIndexOf('_') + 1);
                if ("sub".equals(message.path(0).asText()) && stations.containsKey(station)) {
                    onAir.put(channel, "");
                    tell(socket, channel);
                } else if ("unsub".equals(message.path(0).asText())) {
                    onAir.remove(channel);
                }
            } catch (IOException ignored) {
                // Not a message of this protocol: ignored, as the live server does.
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            ticking.cancel(false);
            socket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable failure, Response response) {
            if (ticking != null) {
                ticking.cancel(false);
            }
        }

        private void tell(WebSocket socket, String channel) {
            ObjectNode track = onAir(stations.get(channel.substring(channel.lastIndexOf('_') + 1)));
            String id = track.get("SNG_ID").asText();
            if (id.equals(onAir.put(channel, id))) {
                return;
            }
            ObjectNode payload = mapper.createObjectNode().put("APP", "LIVESTREAM");
            payload.putObject("VALUE").putObject("MEDIA").put("ID", id).put("TYPE", "song")
                    .put("TITLE", track.get("SNG_TITLE").asText()).put("PICTURE", track.get("ALB_PICTURE").asText())
                    .put("CREATOR_NAME", track.get("ART_NAME").asText());
            ArrayNode message = mapper.createArrayNode().add("msg").add(channel);
            message.add(payload);
            socket.send(message.toString());
        }
    }
}
