// Stand-in for the ad server of the app's ad SDK (an ad network's server cannot be had here). It answers an ad
// request with the ad that stubs/data/ads.json holds for the ad unit, in the SDK's own protocol (the real one's keys
// are hidden): GET /ad?ad_unit=<unit>&format=<banner|interstitial|app_open|native>[&size=WxH&package=&sdk=&test=1]
// answers the unit's ad (JSON: response_id, html, width, height, refresh, or native assets), 204 (no fill) for a unit
// it does not hold or of another format, 400 without an ad unit. It keeps the parameters of the last ad request
// (lastRequest), the request's signals (signals: a JSON object) among them. Its address is the SDK's flag
// AD_SERVER_URL (default http://localhost:8097/).
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.AdServer -Dexec.args=8097
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer {
    private final HttpServer server;
    private final JsonObject units;
    private final AtomicInteger responses = new AtomicInteger();
    private volatile Map<String, String> lastRequest;

    public AdServer(int port, String dataFile) throws IOException {
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        units = data.getAsJsonObject("ad_units");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/ad", this::ad);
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
        answer.addProperty("response_id", unit + "-" + responses.incrementAndGet());
        answer(exchange, 200, answer);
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
