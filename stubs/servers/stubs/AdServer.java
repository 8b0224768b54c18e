// Stand-in for the ad server of the app's ad SDK (an ad network's server cannot be had here). It answers an ad
// request with the ad that stubs/data/ads.json holds for the ad unit, in the SDK's own protocol (the real one's keys
// are hidden): GET /ad?ad_unit=<unit>&format=<banner|interstitial|app_open|native>[&size=WxH&package=&sdk=&test=1]
// answers the unit's ad (JSON: response_id, html, width, height, refresh, or native assets), 204 (no fill) for a unit
// it does not hold or of another format, 400 without an ad unit. It keeps the parameters of the last ad request
// (lastRequest), the request's signals (signals: a JSON object) among them. An HTML ad's answer names the addresses
// that its impression and its clicks ping on the stand-in: GET /ping?event=<impression|click>&response_id=<id>, answered
// 204 and kept in the order they arrive (pings()). Its address is the SDK's flag AD_SERVER_URL (default
// http://localhost:8097/).
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.AdServer -Dexec.args=8097
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer {
    private final HttpServer server;
    private final JsonObject units;
    private final AtomicInteger responses = new AtomicInteger();
    private volatile Map<String, String> lastRequest;
    private final List<String> pings = new CopyOnWriteArrayList<>();

    public AdServer(int port, String dataFile) throws IOException {
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        units = data.getAsJsonObject("ad_units");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/ad", this::ad);
        server.createContext("/ping", this::ping);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to set as the SDK's AD_SERVER_URL. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The parameters of the last ad request (null before the first). */
    public Map<String, String> lastRequest() {
        return lastRequest;
    }

    public void stop() {
        server.stop(0);
    }

    private void ad(HttpExchange exchange) throws IOException {
        Map<String, String> query = ClientAreaServer.query(exchange);
        lastRequest = query;
        String unit = query.get("ad_unit");
        if (unit == null || unit.isEmpty()) {
            answer(exchange, 400, null);
            return;
        }
        JsonObject ad = units.getAsJsonObject(unit);
        if (ad == null || !ad.get("format").getAsString().equals(query.getOrDefault("format", ""))) {
            answer(exchange, 204, null);
            return;
        }
        JsonObject answer = ad.deepCopy();
        String id = unit + "-" + responses.incrementAndGet();
        answer.addProperty("response_id", id);
        if (answer.has("html")) {
            answer.add("impression_urls", pingUrls("impression", id));
            answer.add("click_urls", pingUrls("click", id));
        }
        answer(exchange, 200, answer);
    }

    private JsonArray pingUrls(String event, String id) {
        JsonArray urls = new JsonArray();
        urls.add(url() + "ping?event=" + event + "&response_id=" + id);
        return urls;
    }

    private void ping(HttpExchange exchange) throws IOException {
        Map<String, String> query = ClientAreaServer.query(exchange);
        pings.add(query.get("event") + " " + query.get("response_id"));
        answer(exchange, 204, null);
    }

    /** The pings received, as "event response_id", in order. */
    public List<String> pings() {
        return new ArrayList<>(pings);
    }

    private static void answer(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(args.length > 0 ? Integer.parseInt(args[0]) : 8097,
                args.length > 1 ? args[1] : "stubs/data/ads.json");
        System.out.println("ad server stand-in on " + server.url());
    }
}
