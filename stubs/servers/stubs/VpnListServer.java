// Stand-in for the VPN server list's API: the real one cannot be had here. It serves the servers of stubs/data/vpn.json to
// a device that names itself: GET /vpn/servers?device_id= (without a device id: 400). The API key that callers send is
// the app's configuration (empty here), so it is not checked.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.VpnListServer -Dexec.args=8094
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class VpnListServer {
    private final HttpServer server;
    private final JsonObject data;

    public VpnListServer(int port, String dataFile) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/vpn/servers", this::servers);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void servers(HttpExchange exchange) throws IOException {
        if (ClientAreaServer.query(exchange).getOrDefault("device_id", "").isEmpty()) {
            PanelServer.answer(exchange, 400, PanelServer.error("No device id"));
            return;
        }
        PanelServer.answer(exchange, 200, data);
    }

    public static void main(String[] args) throws IOException {
        VpnListServer server = new VpnListServer(args.length > 0 ? Integer.parseInt(args[0]) : 8094,
                args.length > 1 ? args[1] : "stubs/data/vpn.json");
        System.out.println("VPN list stand-in on http://localhost:" + server.port() + "/");
    }
}
