// Stand-in for the IPTV panel that the app signs in to: the real panel cannot be had here.
// It serves what stubs/data/panel.json holds to a user and password listed there (else 401):
//   GET /panel/{live,vod,series}_categories, /panel/live_streams, /panel/vod_streams, /panel/series [?category_id=], /panel/announcements
//   GET /panel/short_epg?stream_id=, /panel/vod_info?vod_id=, /panel/stream_info?stream=<id or stream address>, /panel/account
//   GET /panel/xmltv: the programmes of short_epg as an XMLTV guide, each on its channel's epg_channel_id
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.PanelServer -Dexec.args=8092
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public class PanelServer extends DataServer {
    public PanelServer(int port, String dataFile) throws IOException {
        super(port, dataFile);
        server.createContext("/panel/", this::panel);
        server.start();
    }

    private void panel(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String kind = exchange.getRequestURI().getPath().substring("/panel/".length());
        JsonObject user = user(query.get("username"), query.get("password"));
        if (user == null) {
            answer(exchange, 401, error("Invalid user name or password"));
            return;
        }
        String category = query.getOrDefault("category_id", "");
        switch (kind) {
            case "live_categories": case "vod_categories": case "series_categories":
            case "live_streams": case "vod_streams": case "series": case "announcements":
                JsonArray items = new JsonArray();
                for (JsonElement item : data.getAsJsonArray(kind)) {
                    if (category.isEmpty() || category.equals(item.getAsJsonObject().get("category_id").getAsString())) items.add(item);
                }
                answer(exchange, 200, items);
                return;
            case "short_epg":
                JsonObject epg = new JsonObject();
                JsonElement listings = data.getAsJsonObject("short_epg").get(query.getOrDefault("stream_id", ""));
                epg.add("epg_listings", listings == null ? new JsonArray() : listings);
                answer(exchange, 200, epg);
                return;
            case "xmltv":
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
                for (JsonElement item : data.getAsJsonArray("live_streams")) {
                    JsonObject channel = item.getAsJsonObject();
                    JsonElement programmes = data.getAsJsonObject("short_epg").get(channel.get("stream_id").getAsString());
                    if (programmes == null) continue;
                    for (JsonElement programme : programmes.getAsJsonArray()) {
                        JsonObject p = programme.getAsJsonObject();
                        xml.append("<programme start=\"").append(xmltvTime(p.get("start"))).append("\" stop=\"").append(xmltvTime(p.get("end")))
                                .append("\" channel=\"").append(escape(channel.get("epg_channel_id").getAsString())).append("\"><title>")
                                .append(escape(p.get("title").getAsString())).append("</title><desc>")
                                .append(escape(p.get("description").getAsString())).append("</desc></programme>\n");
                    }
                }
                answer(exchange, 200, "application/xml", xml.append("</tv>\n").toString());
                return;
            case "vod_info":
                String vodId = query.getOrDefault("vod_id", "");
                JsonObject movie = find("vod_streams", vodId);
                if (movie == null) {
                    answer(exchange, 404, error("No such movie"));
                    return;
                }
                JsonObject info = new JsonObject();
                info.add("info", data.getAsJsonObject("vod_info").get(vodId));
                info.add("movie_data", movie);
                answer(exchange, 200, info);
                return;
            case "stream_info":
                // The stream is named by its id or by its address, whose last part is "<id>.<extension>".
                String stream = query.getOrDefault("stream", "");
                String streamId = stream.substring(stream.lastIndexOf('/') + 1).replaceAll("\\..*$", "");
                JsonObject channel = find("live_streams", streamId);
                if (channel == null) {
                    answer(exchange, 404, error("No such stream"));
                    return;
                }
                JsonObject details = channel.deepCopy();
                JsonElement technical = data.getAsJsonObject("stream_info").get(streamId);
                if (technical != null) details.add("stream_info", technical);
                answer(exchange, 200, details);
                return;
            case "account":
                JsonObject account = user.deepCopy();
                account.remove("password");
                answer(exchange, 200, account);
                return;
            default:
                answer(exchange, 404, error("Unknown request"));
        }
    }

    // "yyyy-MM-dd HH:mm:ss" (UTC) as XMLTV's "yyyyMMddHHmmss +0000".
    private static String xmltvTime(JsonElement time) {
        return time.getAsString().replaceAll("[^0-9]", "") + " +0000";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonObject user(String username, String password) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("username").getAsString().equals(username) && u.get("password").getAsString().equals(password)) return u;
        }
        return null;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("stream_id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        PanelServer server = new PanelServer(args.length > 0 ? Integer.parseInt(args[0]) : 8092,
                args.length > 1 ? args[1] : "stubs/data/panel.json");
        System.out.println("IPTV panel stand-in on http://localhost:" + server.port() + "/ (user demo, password demo-pass)");
    }
}
