// Stand-in for the client-area (billing) API that the "my services" screen calls: the real server cannot be had here.
// It serves the services of stubs/data/client-area.json: GET /services?clientid=N answers the client's active ones.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.ClientAreaServer -Dexec.args=8091
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class ClientAreaServer extends DataServer {
    public ClientAreaServer(int port, String dataFile) throws IOException {
        super(port, dataFile);
        server.createContext("/services", this::services);
        server.start();
    }

    private void services(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        JsonElement services = data.get(query(exchange).getOrDefault("clientid", ""));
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
        answer(exchange, 200, answer);
    }

    public static void main(String[] args) throws IOException {
        ClientAreaServer server = new ClientAreaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091,
                args.length > 1 ? args[1] : "stubs/data/client-area.json");
        System.out.println("client-area stand-in on http://localhost:" + server.port() + "/");
    }
}
