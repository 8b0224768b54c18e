package ads.webview.helper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.ads.internal.ConvertedResponse;
import app.ads.internal.ExecutorHolder;

/** An HTTP request of the web views (GET, or POST with a body), off the main thread; answers the body. */
public final class HttpRequester {
    private final Context context;

    public HttpRequester(Context context) {
        this.context = context;
    }

    public ConvertedResponse<String> request(int method, String url, Map<String, String> headers, byte[] body) {
        return ExecutorHolder.executor.submit(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        result.write(buffer, 0, read);
                    }
                }
                return new String(result.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        });
    }
}
