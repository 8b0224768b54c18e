/*
 * Opens HTTP connections with fixed settings, rejecting URLs that do not yield an
 * HttpURLConnection.
 */
package app.analytics.internal;

import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import obfuse.NPStringFog;

public final class UrlConnectionFactory extends ManagedComponent {
    // Only older platforms get a wrapped socket factory.
    public final SSLSocketFactory sslSocketFactory = Build.VERSION.SDK_INT < 19
            ? new CompatSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory()) : null;

    public UrlConnectionFactory(AppMeasurementManager appManager) {
        super(appManager);
    }

    @Override
    public final boolean checkPreconditions() {
        return false;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        // A non-HTTP scheme, such as a file URL, fails here with IOException before any setting is
        // applied.
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException(NPStringFog.decode(""));
        } else {
            // The wrapped factory exists only below API level 19, so on newer devices HTTPS
            // connections keep the platform's default factory.
            if (this.sslSocketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(this.sslSocketFactory);
            }

            HttpURLConnection httpConn = (HttpURLConnection) connection;
            httpConn.setDefaultUseCaches(false);
            this.appManager.getConfig();
            // The connect timeout is 60000 ms and the read timeout 61000 ms, one minute and one
            // minute plus a second.
            httpConn.setConnectTimeout(60000);
            this.appManager.getConfig();
            httpConn.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx response reaches the caller as is, and input is
            // enabled for reading the response body.
            httpConn.setInstanceFollowRedirects(false);
            httpConn.setDoInput(true);
            return httpConn;
        }
    }
}
