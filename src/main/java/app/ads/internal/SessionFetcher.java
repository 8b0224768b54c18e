package app.ads.internal;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the signal program from its server: {@code GET <server>?v=&arch=&label=&token=} answers the program's
 * envelope, with the way to store it in the header {@code mode}. The server's address is a hidden string, so the fetch
 * fails here.
 */
public final class SessionFetcher {
    private SessionFetcher() {
    }

    public static SessionResponse fetch(Context context, int version, ArchType archType, String label, String token,
                                        String server, DiagnosticsReporter diagnostics) throws SignalFetchException {
        HttpURLConnection connection = null;
        try {
            Uri.Builder url = Uri.parse(server).buildUpon().appendQueryParameter("v", String.valueOf(version))
                    .appendQueryParameter("arch", String.valueOf(archType.getVersionCode()));
            if (label != null) {
                url.appendQueryParameter("label", label).appendQueryParameter("token", token);
            }
            connection = (HttpURLConnection) new URL(url.build().toString()).openConnection();
            if (connection.getResponseCode() != 200) {
                return new SessionResponse(null, 0);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return new SessionResponse(out.toByteArray(), connection.getHeaderFieldInt("mode", 0));
        } catch (IOException | RuntimeException e) {
            throw new SignalFetchException(4002, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
