package app.analytics.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request of the analytics engine: a POST of the body when there is one (an upload), else a GET (a config
 * or deep-link fetch), with the given headers. The status, body and headers go to the callback on the worker.
 */
public final class HttpFetchTask implements Runnable {
    public final AppMeasurementManager manager;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map<String, String> headers;
    public final FetchCallback callback;

    public HttpFetchTask(AppMeasurementManager manager, String appId, URL url, byte[] body, Map<String, String> headers,
            FetchCallback callback) {
        this.manager = manager;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }

    public HttpFetchTask(EventStorage storage, String appId, URL url, byte[] body, Map<String, String> headers,
            FetchCallback callback) {
        this(storage.manager, appId, url, body, headers, callback);
    }

    @Override
    public final void run() {
        int status = 0;
        Throwable error = null;
        byte[] answer = null;
        Map<String, List<String>> answerHeaders = null;
        HttpURLConnection connection = null;
        try {
            connection = this.manager.getTaskHandler().openConnection(this.url);
            if (this.headers != null) {
                for (Map.Entry<String, String> header : this.headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (this.body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setFixedLengthStreamingMode(this.body.length);
                connection.connect();
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(this.body);
                }
            }
            status = connection.getResponseCode();
            answerHeaders = connection.getHeaderFields();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            answer = in == null ? new byte[0] : readAll(in);
        } catch (IOException e) {
            error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        final int finalStatus = status;
        final Throwable finalError = error;
        final byte[] finalAnswer = answer;
        final Map<String, List<String>> finalHeaders = answerHeaders;
        this.manager.getExecutor().execute(() -> this.callback.onFetched(this.appId, finalStatus, finalError, finalAnswer, finalHeaders));
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
