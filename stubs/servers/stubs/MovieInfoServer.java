// Stand-in for the movie-info service that the Tmdb calls use: the real service cannot be had here. It serves the movies,
// TV shows and people of stubs/data/movie-info.json (the API key that callers send is a hidden string of the app, blank
// here, so it is not checked):
//   GET /search/movie?query=, /search/tv?query= (titles holding the query, any case), /movie/{id}, /tv/{id} (details),
//   /movie/{id}/videos, /tv/{id}/videos, /movie/{id}/credits, /tv/{id}/credits (cast and crew), /person/{id}; else 404.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.MovieInfoServer -Dexec.args=8093
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class MovieInfoServer extends DataServer {
    public MovieInfoServer(int port, String dataFile) throws IOException {
        super(port, dataFile);
        server.createContext("/", this::answer);
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        if (path.length == 2 && path[0].equals("search")) {
            String list = path[1].equals("movie") ? "movies" : "tv", field = path[1].equals("movie") ? "title" : "name";
            String query = query(exchange).getOrDefault("query", "").trim().toLowerCase();
            JsonArray results = new JsonArray();
            for (JsonElement item : data.getAsJsonArray(list)) {
                JsonObject found = item.getAsJsonObject();
                if (query.isEmpty() || !found.get(field).getAsString().toLowerCase().contains(query)) continue;
                JsonObject result = new JsonObject();
                for (String key : new String[]{"id", field, path[1].equals("movie") ? "release_date" : "first_air_date"}) {
                    result.add(key, found.get(key));
                }
                results.add(result);
            }
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            answer.addProperty("total_results", results.size());
            answer(exchange, 200, answer);
            return;
        }
        String kind = path[0];
        JsonObject item = null;
        if (path.length >= 2) {
            if (kind.equals("movie")) item = find("movies", path[1]);
            if (kind.equals("tv")) item = find("tv", path[1]);
            if (kind.equals("person") && path.length == 2) item = find("people", path[1]);
        }
        boolean videos = path.length == 3 && path[2].equals("videos");
        boolean credits = path.length == 3 && path[2].equals("credits");
        if (item == null || path.length > 3 || path.length == 3 && !videos && !credits) {
            answer(exchange, 404, error("The resource you requested could not be found."));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("id", item.get("id"));
        if (credits) {
            answer.add("cast", item.get("cast"));
            answer.add("crew", item.get("crew"));
        } else if (videos) {
            answer.add("results", item.get("videos"));
        } else {
            answer = item.deepCopy();
            answer.remove("cast");
            answer.remove("crew");
            answer.remove("videos");
        }
        answer(exchange, 200, answer);
    }

    private JsonObject find(String list, String id) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        MovieInfoServer server = new MovieInfoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8093,
                args.length > 1 ? args[1] : "stubs/data/movie-info.json");
        System.out.println("movie-info stand-in on http://localhost:" + server.port() + "/");
    }
}
