// Stand-in for the portal (the middleware of the app's portal mode, which the Stalker calls use): the real portal cannot
// be had here. It serves what stubs/data/portal.json holds to the devices (MACs) listed there. Each call names the device
// in the header "mac" and, after the handshake, carries the token that the handshake gave it in the header "token"
// (else 401):
//   GET /portal/handshake (403 for an unknown MAC), /portal/profile, /portal/channels, /portal/genres,
//   /portal/vod_categories, /portal/series_categories, /portal/short_epg?ch_id=, /portal/ad (the ads in turn),
//   /portal/vod?category=&genre=&search=&sortby=name|added|rating (movies and series; fav marks the device's favourites),
//   /portal/fav_ids, /portal/set_fav?fav_ch=1,3 (the favourite channels), /portal/set_vod_fav?video_id=,
//   /portal/del_vod_fav?video_id= (favourites are kept per MAC while it runs),
//   /portal/create_link?type=itv|vod&cmd= (a play link for a channel's or a movie's cmd: an address on this server,
//   /portal/play/<n>.<extension>; it serves no media), /portal/del_link?link=
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.PortalServer -Dexec.args=8095
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PortalServer extends DataServer {
    // Per MAC: the session's token, the favourite channels, the favourite movies and series, the next ad, the play links.
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Set<Integer>> favouriteChannels = new HashMap<>();
    private final Map<String, Set<String>> favouriteVideos = new HashMap<>();
    private final Map<String, Integer> nextAd = new HashMap<>();
    private final Map<String, Set<String>> links = new HashMap<>();
    private int linkCount;

    public PortalServer(int port, String dataFile) throws IOException {
        super(port, dataFile);
        server.createContext("/portal/", this::portal);
        server.start();
    }

    private void portal(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String kind = exchange.getRequestURI().getPath().substring("/portal/".length());
        String mac = String.valueOf(exchange.getRequestHeaders().getFirst("mac"));
        JsonObject subscriber = find("subscribers", "mac", mac);
        if (kind.equals("handshake")) {
            if (subscriber == null) {
                answer(exchange, 403, error("Unknown device"));
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(mac, token);
            JsonObject js = new JsonObject();
            js.addProperty("token", token);
            answer(exchange, js);
            return;
        }
        if (subscriber == null || tokens.get(mac) == null || !tokens.get(mac).equals(exchange.getRequestHeaders().getFirst("token"))) {
            answer(exchange, 401, error("No session: shake hands first"));
            return;
        }
        Set<Integer> channels = favouriteChannels.computeIfAbsent(mac, m -> new LinkedHashSet<>());
        Set<String> videos = favouriteVideos.computeIfAbsent(mac, m -> new LinkedHashSet<>());
        switch (kind) {
            case "profile":
                JsonObject profile = subscriber.deepCopy();
                profile.remove("mac");
                answer(exchange, profile);
                return;
            case "channels":
                JsonObject list = new JsonObject();
                list.add("data", data.get("channels"));
                answer(exchange, list);
                return;
            case "genres": case "vod_categories": case "series_categories":
                answer(exchange, data.get(kind));
                return;
            case "short_epg":
                JsonElement epg = data.getAsJsonObject("epg").get(query.getOrDefault("ch_id", ""));
                answer(exchange, epg == null ? new JsonArray() : epg);
                return;
            case "ad":
                JsonArray ads = data.getAsJsonArray("ads");
                int turn = nextAd.getOrDefault(mac, 0);
                nextAd.put(mac, (turn + 1) % ads.size());
                answer(exchange, ads.get(turn));
                return;
            case "vod":
                answer(exchange, videos(query, videos));
                return;
            case "fav_ids":
                JsonArray ids = new JsonArray();
                for (int id : channels) ids.add(id);
                answer(exchange, ids);
                return;
            case "set_fav":
                channels.clear();
                for (String id : query.getOrDefault("fav_ch", "").split(",")) {
                    if (find("channels", "id", id) != null) channels.add(Integer.parseInt(id));
                }
                answer(exchange, new JsonPrimitive(true));
                return;
            case "set_vod_fav":
                String video = query.getOrDefault("video_id", "");
                answer(exchange, new JsonPrimitive(find("vod", "id", video) != null && videos.add(video)));
                return;
            case "del_vod_fav":
                answer(exchange, new JsonPrimitive(videos.remove(query.getOrDefault("video_id", ""))));
                return;
            case "create_link":
                String cmd = query.getOrDefault("cmd", "");
                if (find("itv".equals(query.get("type")) ? "channels" : "vod", "cmd", cmd) == null) {
                    answer(exchange, 404, error("Nothing to play for " + cmd));
                    return;
                }
                JsonObject link = new JsonObject();
                link.addProperty("id", String.valueOf(++linkCount));
                link.addProperty("cmd", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/portal/play/" + linkCount
                        + cmd.substring(cmd.lastIndexOf('.')));
                links.computeIfAbsent(mac, m -> new LinkedHashSet<>()).add(link.get("cmd").getAsString());
                answer(exchange, link);
                return;
            case "del_link":
                answer(exchange, new JsonPrimitive(links.computeIfAbsent(mac, m -> new LinkedHashSet<>()).remove(query.getOrDefault("link", ""))));
                return;
            default:
                answer(exchange, 404, error("Unknown request"));
        }
    }

    // The movies and series that a request asks for, each marked fav 1 or 0.
    private JsonObject videos(Map<String, String> query, Set<String> favourites) {
        String category = query.getOrDefault("category", ""), genre = query.getOrDefault("genre", "");
        String search = query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("vod")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (!category.isEmpty() && !category.equals(item.get("category_id").getAsString())) continue;
            if (!genre.isEmpty() && !genre.equals(item.get("genre_id").getAsString())) continue;
            if (!item.get("name").getAsString().toLowerCase().contains(search)) continue;
            item.addProperty("fav", favourites.contains(item.get("id").getAsString()) ? 1 : 0);
            found.add(item);
        }
        String sortBy = query.getOrDefault("sortby", "");
        if (sortBy.equals("name")) found.sort(Comparator.comparing(item -> item.get("name").getAsString()));
        // The newest and the best rated first.
        if (sortBy.equals("added")) found.sort(Comparator.comparing((JsonObject item) -> item.get("added").getAsString()).reversed());
        if (sortBy.equals("rating")) found.sort(Comparator.comparingDouble((JsonObject item) -> item.get("rating").getAsDouble()).reversed());
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        JsonObject list = new JsonObject();
        list.add("data", items);
        return list;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    private static void answer(HttpExchange exchange, JsonElement js) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("js", js);
        answer(exchange, 200, answer);
    }

    public static void main(String[] args) throws IOException {
        PortalServer server = new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8095,
                args.length > 1 ? args[1] : "stubs/data/portal.json");
        System.out.println("portal stand-in on http://localhost:" + server.port() + "/ (MAC 00:1A:79:12:34:56)");
    }
}
