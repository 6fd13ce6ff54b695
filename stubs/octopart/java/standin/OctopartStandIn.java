/*
 * Stand-in for the Octopart API v3, which can't be had here: an HTTPS server on localhost (okhttp's
 * MockWebServer) whose answers are computed from the catalogue octopart-catalogue.json in stubs/
 * and from the request. It serves categories/search, parts/search and parts/match in the shapes
 * the app reads, refuses a request without an apikey, and serves octopart-part.png as every
 * part's picture. Its TLS key is the build's self-signed localhost certificate, the same file that
 * the tests trust (javax.net.ssl.trustStore).
 */
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class OctopartStandIn extends Dispatcher {
    private static final String IMAGE_PATH = "/images/part.png";
    private final List<JSONObject> parts = new ArrayList<>();
    private final byte[] image;

    /** Starts the stand-in on a free localhost port; its address is {@link #baseUrl}. */
    public static MockWebServer start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.useHttps(sslContext().getSocketFactory(), false);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new OctopartStandIn());
        server.start(InetAddress.getByName("localhost"), 0);
        return server;
    }

    public static String baseUrl(MockWebServer server) {
        return "https://localhost:" + server.getPort() + "/";
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        // No provider named: under Robolectric, Conscrypt comes first and serves this.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    public OctopartStandIn() throws IOException, ParseException {
        try (InputStream in = OctopartStandIn.class.getResourceAsStream("/octopart-catalogue.json")) {
            JSONObject catalogue = (JSONObject) new JSONParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (Object part : (JSONArray) catalogue.get("parts")) {
                parts.add((JSONObject) part);
            }
        }
        try (InputStream in = OctopartStandIn.class.getResourceAsStream("/octopart-part.png")) {
            image = in.readAllBytes();
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.equals(IMAGE_PATH)) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
        }
        String apiKey = url.queryParameter("apikey");
        if (apiKey == null || apiKey.isEmpty()) {
            return error(401, "An API key is required: pass it as apikey.");
        }
        switch (path) {
            case "/api/v3/categories/search":
                return answer(categories(url));
            case "/api/v3/parts/search":
                return answer(search(url));
            case "/api/v3/parts/match":
                try {
                    return answer(match(url));
                } catch (ParseException | ClassCastException | NullPointerException e) {
                    return error(400, "queries must be a JSON array of objects.");
                }
            default:
                return error(404, "No such endpoint: " + path);
        }
    }

    /** One result for the category named q: how many parts lie under it, and the first's image. */
    private JSONObject categories(HttpUrl url) {
        String category = normalise(url.queryParameter("q"));
        List<JSONObject> under = new ArrayList<>();
        for (JSONObject part : parts) {
            for (Object name : (JSONArray) part.get("category")) {
                if (normalise((String) name).equals(category)) {
                    under.add(part);
                    break;
                }
            }
        }
        JSONObject item = new JSONObject();
        item.put("num_parts", under.size());
        if (included(url, "imagesets")) {
            item.put("imagesets", under.isEmpty() ? new JSONArray() : imagesets(url));
        }
        return wrap("results", list(wrap("item", item)));
    }

    /** The parts holding every word of q, from start, at most limit. */
    private JSONObject search(HttpUrl url) {
        String query = url.queryParameter("q");
        String[] words = query == null ? new String[0] : query.toLowerCase().trim().split("\\s+");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject part : parts) {
            String text = (part.get("mpn") + " " + part.get("brand") + " " + part.get("description") + " "
                    + String.join(" ", (List<String>) part.get("category"))).toLowerCase();
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                hits.add(part);
            }
        }
        int start = number(url.queryParameter("start"), 0);
        int limit = number(url.queryParameter("limit"), 10);
        JSONArray results = new JSONArray();
        for (int i = Math.max(start, 0); i < hits.size() && i < start + limit; i++) {
            JSONObject part = hits.get(i);
            JSONObject result = wrap("item", partItem(part, url));
            result.put("snippet", part.get("description"));
            results.add(result);
        }
        JSONObject answer = new JSONObject();
        answer.put("hits", hits.size());
        answer.put("results", results);
        return answer;
    }

    /** Per query, the parts with its mpn and, when one is given, its brand, ignoring case. */
    private JSONObject match(HttpUrl url) throws ParseException {
        JSONArray results = new JSONArray();
        for (Object query : (JSONArray) new JSONParser().parse(url.queryParameter("queries"))) {
            Object mpn = ((JSONObject) query).get("mpn");
            Object brand = ((JSONObject) query).get("brand");
            JSONArray items = new JSONArray();
            for (JSONObject part : parts) {
                if (((String) part.get("mpn")).equalsIgnoreCase(String.valueOf(mpn))
                        && (brand == null || ((String) part.get("brand")).equalsIgnoreCase(brand.toString()))) {
                    items.add(matchItem(part, url));
                }
            }
            results.add(wrap("items", items));
        }
        return wrap("results", results);
    }

    /** A part as both searches give it: its mpn, its brand and, when asked for, its imagesets. */
    private JSONObject partItem(JSONObject part, HttpUrl url) {
        JSONObject item = new JSONObject();
        item.put("mpn", part.get("mpn"));
        item.put("brand", wrap("name", part.get("brand")));
        if (included(url, "imagesets")) {
            item.put("imagesets", imagesets(url));
        }
        return item;
    }

    private JSONObject matchItem(JSONObject part, HttpUrl url) {
        JSONObject item = partItem(part, url);
        JSONArray offers = new JSONArray();
        for (Object o : (JSONArray) part.get("offers")) {
            JSONObject offer = (JSONObject) o;
            JSONObject answer = new JSONObject();
            answer.put("seller", wrap("name", offer.get("seller")));
            answer.put("in_stock_quantity", offer.get("stock"));
            answer.put("product_url", offer.get("url"));
            answer.put("prices", offer.get("prices"));
            offers.add(answer);
        }
        item.put("offers", offers);
        if (included(url, "specs")) {
            JSONObject specs = new JSONObject();
            for (Object e : ((JSONObject) part.get("specs")).entrySet()) {
                Map.Entry<?, ?> spec = (Map.Entry<?, ?>) e;
                JSONObject value = new JSONObject();
                value.put("metadata", wrap("name", spec.getKey()));
                value.put("display_value", spec.getValue());
                specs.put(spec.getKey().toString().toLowerCase().replaceAll("[^a-z0-9]+", "_"), value);
            }
            item.put("specs", specs);
        }
        if (included(url, "descriptions")) {
            item.put("descriptions", list(wrap("value", part.get("description"))));
        }
        if (included(url, "datasheets")) {
            item.put("datasheets", list(wrap("url", part.get("datasheet"))));
        }
        return item;
    }

    private JSONArray imagesets(HttpUrl url) {
        // Every part's imageset points at the same single PNG on this server, unlike Octopart,
        // which gives each part its own images.
        return list(wrap("small_image", wrap("url", url.resolve(IMAGE_PATH).toString())));
    }

    private static boolean included(HttpUrl url, String section) {
        return url.queryParameterValues("include[]").contains(section);
    }

    /** Category names compare ignoring case, '/', '-' and runs of spaces. */
    private static String normalise(String name) {
        return name == null ? "" : name.toLowerCase().replaceAll("[/\\-\\s]+", " ").trim();
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONObject wrap(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    private static JSONArray list(Object element) {
        JSONArray array = new JSONArray();
        array.add(element);
        return array;
    }

    private static MockResponse answer(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toJSONString());
    }

    private static MockResponse error(int status, String message) {
        return answer(wrap("message", message)).setResponseCode(status);
    }
}
