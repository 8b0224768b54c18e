// Stand-in for the analytics upload and config server, which cannot be had here.
//   POST /upload: takes an uploaded batch of bundles (the project's message format) and answers how many bundles and
//                 events it got: {"bundles": n, "events": m}; a body that is no batch gets 400.
//   GET /config/<app id>: serves the app's config from stubs/data/analytics.json as a config message, with its tag
//                 as ETag; 304 when the request's If-None-Match is that tag, 404 for an unknown app.
// Its address is the setting that the analytics code reads through the flag that holds it (see the README).
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.AnalyticsServer -Dexec.args=8096
package stubs;

import app.config.flags.AppConfig;
import app.config.flags.ConfigMessage;
import app.config.flags.EventBatch;
import app.config.flags.EventBatchBuilder;
import app.config.flags.MessageResourceExtra;
import app.config.flags.ProtoList;
import app.config.flags.ProtoMessage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalyticsServer {
    private final HttpServer server;
    private final JsonObject data;

    public AnalyticsServer(int port, String dataFile) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/upload", this::upload);
        server.createContext("/config/", this::config);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        EventBatch batch;
        try {
            batch = ((EventBatchBuilder) EventBatch.newBuilder().mergeFrom(body)).build();
        } catch (RuntimeException e) {
            answer(exchange, 400, "{\"error\":\"not a batch\"}".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        int events = 0;
        for (ProtoMessage bundle : batch.getBundleList()) {
            events += bundle.getEventList().size();
        }
        answer(exchange, 200, ("{\"bundles\":" + batch.getBundleList().size() + ",\"events\":" + events + "}")
                .getBytes(StandardCharsets.UTF_8), null);
    }

    private void config(HttpExchange exchange) throws IOException {
        String appId = exchange.getRequestURI().getPath().substring("/config/".length());
        JsonElement app = data.getAsJsonObject("configs").get(appId);
        if (app == null) {
            answer(exchange, 404, new byte[0], null);
            return;
        }
        String tag = app.getAsJsonObject().get("tag").getAsString();
        if (tag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            answer(exchange, 304, new byte[0], tag);
            return;
        }
        answer(exchange, 200, config(app.getAsJsonObject()).toByteArray(), tag);
    }

    /** The config message of an app: its settings (name and value) and its event entries (blocked, conversion, rate). */
    static MessageResourceExtra config(JsonObject app) {
        List<AppConfig> settings = new ArrayList<>();
        for (Map.Entry<String, JsonElement> setting : app.getAsJsonObject("settings").entrySet()) {
            AppConfig item = message(AppConfig.class);
            set(item, "packageName_", setting.getKey());
            set(item, "versionName_", setting.getValue().getAsString());
            settings.add(item);
        }
        List<ConfigMessage> events = new ArrayList<>();
        for (JsonElement element : app.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            ConfigMessage entry = message(ConfigMessage.class);
            set(entry, "zze", event.get("name").getAsString());
            set(entry, "zzf", event.has("blocked") && event.get("blocked").getAsBoolean());
            set(entry, "zzg", event.has("conversion") && event.get("conversion").getAsBoolean());
            if (event.has("sample_rate")) {
                set(entry, "zzh", event.get("sample_rate").getAsInt());
                set(entry, "zza", 1 << 3);
            }
            events.add(entry);
        }
        MessageResourceExtra config = message(MessageResourceExtra.class);
        set(config, "zzh", list(MessageResourceExtra.class, "zzh", settings));
        set(config, "zzi", list(MessageResourceExtra.class, "zzi", events));
        return config;
    }

    @SuppressWarnings("unchecked")
    private static <T> T message(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object list(Class<?> type, String field, List<?> items) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            ProtoList<Object> list = ((ProtoList<Object>) f.get(message(type))).withCapacity(items.size());
            list.addAll(items);
            return list;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object message, String field, Object value) {
        try {
            Field f = message.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(message, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, byte[] body, String tag) throws IOException {
        if (tag != null) {
            exchange.getResponseHeaders().add("ETag", tag);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        AnalyticsServer server = new AnalyticsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8096, "stubs/data/analytics.json");
        System.out.println("Analytics stand-in on port " + server.port());
    }
}
