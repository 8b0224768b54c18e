// Stand-in for the VPN server list's API: the real one cannot be had here. It serves the servers of stubs/data/vpn.json to
// a device that names itself: GET /vpn/servers?device_id= (without a device id: 400). The API key that callers send is
// the app's configuration (empty here), so it is not checked.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.VpnListServer -Dexec.args=8094
package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class VpnListServer extends DataServer {
    public VpnListServer(int port, String dataFile) throws IOException {
        super(port, dataFile);
        server.createContext("/vpn/servers", this::servers);
        server.start();
    }

    private void servers(HttpExchange exchange) throws IOException {
        if (query(exchange).getOrDefault("device_id", "").isEmpty()) {
            answer(exchange, 400, error("No device id"));
            return;
        }
        answer(exchange, 200, data);
    }

    public static void main(String[] args) throws IOException {
        VpnListServer server = new VpnListServer(args.length > 0 ? Integer.parseInt(args[0]) : 8094,
                args.length > 1 ? args[1] : "stubs/data/vpn.json");
        System.out.println("VPN list stand-in on http://localhost:" + server.port() + "/");
    }
}
