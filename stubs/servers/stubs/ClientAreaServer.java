// Stand-in for the client-area (billing) API that the "my services" screen calls: the real server cannot be had here.
// It serves the services of stubs/data/client-area.json: GET /services?clientid=N answers the client's active ones.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.ClientAreaServer -Dexec.args=8091
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ClientAreaServer {
    private final HttpServer server;
    private final JsonObject clients;

    public ClientAreaServer(int port, String dataFile) throws IOException {
        clients = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/services", this::services);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void services(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        JsonElement services = clients.get(query(exchange).getOrDefault("clientid", ""));
        if (services == null) {
            answer.addProperty("result", "error");
            answer.addProperty("message", "Client Not Found");
        } else {
            JsonArray active = new JsonArray();
            for (JsonElement service : services.getAsJsonArray()) {
                if ("Active".equals(service.getAsJsonObject().get("status").getAsString())) active.add(service);
            }
            answer.addProperty("result", "success");
            answer.add("products", active);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        ClientAreaServer server = new ClientAreaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091,
                args.length > 1 ? args[1] : "stubs/data/client-area.json");
        System.out.println("client-area stand-in on http://localhost:" + server.port() + "/");
    }
}
