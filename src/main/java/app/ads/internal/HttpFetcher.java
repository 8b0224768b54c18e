/*
 * Performs one HTTP request described by an HttpRequest and returns an HttpResponse, following
 * redirects itself. Each pass opens a fresh connection to the current URL, applies the shared
 * connection setup and the request headers, and writes the body if there is one. The response
 * headers are merged into one map that is kept across all hops. A 2xx reply has its body read as
 * text, a 3xx reply moves on to its redirect target until a configured limit, and any other status
 * or any IOException becomes a FetchException. Config flags decide whether an empty body or a
 * failure is thrown or returned.
 */
package app.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import ads.webview.AppUtils;
import app.availability.util.IoUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public final class HttpFetcher implements DatabaseTask {
    public final Context context;
    public final String tag;
    public final HeaderSet headers;

    public HttpFetcher(Context context, String tag, HeaderSet headers, int unused, byte[] unusedPadding) {
        this.context = context;
        this.tag = tag;
        this.headers = headers;
    }

    @Override
    public final Object execute(Object obj) throws FetchException {
        // Shared prefix for the status error message built when a reply is neither 2xx nor 3xx.
        String statusErrorPrefix = NPStringFog.decode("");
        HttpRequest request = (HttpRequest) obj;
        String url = request.url;
        int timeoutMs = request.timeout;
        Map<String, String> requestHeaders = request.headers;
        String body = request.body;
        // Taken before the URL is parsed, so elapsedMillis covers every redirect hop and the body
        // read.
        long startTime = AppUtils.clock().currentTimeMillis();
        HttpResponse response;
        URL currentUrl;
        Map<String, List<String>> collectedHeaders;
        int redirectCount;
        try {
            response = new HttpResponse();
            String logPrefix = NPStringFog.decode("");
            String logTag = String.valueOf(this.tag);
            // An empty tag logs the prefix alone; a null tag still produces text, because
            // String.valueOf turns it into "null".
            LogUtil.logInfo((logTag.length() != 0) ? logPrefix.concat(logTag) : new String(logPrefix));
            String urlPrefix = NPStringFog.decode("");
            String urlValue = String.valueOf(url);
            LogUtil.logDebug((urlValue.length() != 0) ? urlPrefix.concat(urlValue) : new String(urlPrefix));
            // A malformed URL throws MalformedURLException, which is an IOException, so the catch
            // below reports it as FetchException code 1.
            currentUrl = new URL(url);
            // One header map serves the whole request: values from later redirect hops are
            // appended to those from earlier hops.
            collectedHeaders = new HashMap<>();
            redirectCount = 0;
        } catch (IOException e) {
            String message = String.valueOf(e.getMessage());
            String errorPrefix = NPStringFog.decode("");
            String fullMsg = (message.length() != 0) ? errorPrefix.concat(message) : new String(errorPrefix);
            LogUtil.logWarn(fullMsg);
            throw new FetchException(1, fullMsg, e);
        }
        // Each iteration handles one hop; the loop is left only by return or by a thrown
        // exception.
        while (true) {
            HttpURLConnection connection;
            try {
                // Opening does not contact the server yet; network errors appear later, at
                // getResponseCode or on the streams.
                connection = (HttpURLConnection) currentUrl.openConnection();
            } catch (IOException e) {
                String message = String.valueOf(e.getMessage());
                String errorPrefix = NPStringFog.decode("");
                String fullMsg = (message.length() != 0) ? errorPrefix.concat(message) : new String(errorPrefix);
                LogUtil.logWarn(fullMsg);
                throw new FetchException(1, fullMsg, e);
            }
            try {
                try {
                    try {
                        AppUtils.utils().configureConnection(this.context, this.tag, false, connection, false, timeoutMs);
                        for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                            connection.addRequestProperty(header.getKey(), header.getValue());
                        }
                        // Only a non-empty body turns on output; an empty string sends no body at
                        // all.
                        if (body.length() > 0) {
                            byte[] bodyBytes = body.getBytes(Charsets.charsetThird);
                            connection.setDoOutput(true);
                            // Fixed-length mode sends exactly the encoded byte count, so it must
                            // match the bytes written next, and the connection does not buffer the
                            // whole body.
                            connection.setFixedLengthStreamingMode(bodyBytes.length);
                            BufferedOutputStream out = null;
                            try {
                                out = new BufferedOutputStream(connection.getOutputStream());
                                out.write(bodyBytes);
                            } finally {
                                // The stream is closed even if write fails, and closing quietly
                                // lets the original IOException reach the outer catch.
                                IoUtils.closeQuietly(out);
                            }
                        }
                        AdConstants constants = new AdConstants(null);
                        // The body is encoded a second time only for logging; an empty body logs
                        // an empty array.
                        constants.logRequest(connection, body.getBytes(Charsets.charsetThird));
                        // getResponseCode completes the exchange if it has not happened yet and
                        // returns -1 when the reply has no valid status line; -1 then fails both
                        // range tests below and is thrown as a status error.
                        int responseCode = connection.getResponseCode();
                        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                            String key = entry.getKey();
                            List<String> valueList = entry.getValue();
                            // The status line comes under a null key, which HashMap accepts. New
                            // keys get a copied list because the connection's own lists are
                            // read-only and a later hop may append to them.
                            if (collectedHeaders.containsKey(key)) {
                                collectedHeaders.get(key).addAll(valueList);
                            } else {
                                collectedHeaders.put(key, new ArrayList<>(valueList));
                            }
                        }
                        constants.logResponse(connection, responseCode);
                        response.statusCode = responseCode;
                        response.headers = collectedHeaders;
                        // The body starts at the decoded default and is replaced only after a 2xx
                        // body has been read.
                        response.body = NPStringFog.decode("");
                        // Worked cases: 200 or 204 go on to read the body, 301 or 302 take the
                        // redirect branch, and 404, 500 or -1 are thrown with the code appended.
                        if (responseCode < 200 || responseCode >= 300) {
                            if (responseCode < 300 || responseCode >= 400) {
                                LogUtil.logWarn(new StringBuilder(46).append(statusErrorPrefix)
                                        .append(responseCode).toString());
                                throw new FetchException(1, new StringBuilder(46).append(statusErrorPrefix)
                                        .append(responseCode).toString());
                            }
                            String redirectUrl = connection.getHeaderField(NPStringFog.decode(""));
                            // A 3xx reply without a usable target header cannot be followed, so it
                            // fails.
                            if (TextUtils.isEmpty(redirectUrl)) {
                                LogUtil.logWarn(NPStringFog.decode(""));
                                throw new FetchException(1, NPStringFog.decode(""));
                            }
                            // The value is parsed as an absolute URL; a relative one such as
                            // "/next" throws MalformedURLException, which is caught below as code
                            // 1.
                            currentUrl = new URL(redirectUrl);
                            redirectCount++;
                            ConfigFlag<Integer> maxRedirectsFlag = ConfigFlags.maxRedirects;
                            // The count is checked after the increment, so with a limit of 3 the
                            // third redirect is followed and the fourth throws.
                            if (redirectCount > Config.instance().get(maxRedirectsFlag)) {
                                LogUtil.logWarn(NPStringFog.decode(""));
                                throw new FetchException(1, NPStringFog.decode(""));
                            }
                            // Follow the redirect with a new connection
                            continue;
                        }
                        InputStreamReader reader = null;
                        String responseBody;
                        try {
                            // The reader uses the platform default charset, while the request body
                            // was encoded with Charsets.charsetThird.
                            reader = new InputStreamReader(connection.getInputStream());
                            AppUtils.utils();
                            // The builder starts with room for 8192 characters and is filled 2048
                            // characters at a time until read returns -1.
                            StringBuilder builder = new StringBuilder(8192);
                            char[] chunk = new char[2048];
                            int read;
                            while ((read = reader.read(chunk)) != -1) {
                                builder.append(chunk, 0, read);
                            }
                            responseBody = builder.toString();
                        } finally {
                            IoUtils.closeQuietly(reader);
                        }
                        constants.logResponseBody(responseBody);
                        response.body = responseBody;
                        // With the flag unset, an empty or missing body throws FetchException code
                        // 3; with it set, the empty response is returned.
                        if (TextUtils.isEmpty(responseBody)) {
                            ConfigFlag<Boolean> failOnEmptyResponse = ConfigFlags.failOnEmptyResponse;
                            if (!Config.instance().get(failOnEmptyResponse)) {
                                throw new FetchException(3);
                            }
                        }
                    } catch (FetchException fetchException) {
                        // With the flag unset, every FetchException from this hop propagates. With
                        // it set, the error is dropped and the partly filled response is returned,
                        // for example a 404 with its status and headers but the default body.
                        ConfigFlag<Boolean> rethrowOnFailure = ConfigFlags.rethrowOnFailure;
                        if (!Config.instance().get(rethrowOnFailure)) {
                            throw fetchException;
                        }
                    }
                    // Reached both on success and after a dropped failure.
                    response.elapsedMillis = AppUtils.clock().currentTimeMillis() - startTime;
                    return response;
                } finally {
                    // Runs on every exit from the hop, including continue, so each redirect's
                    // connection is released before the next one opens.
                    connection.disconnect();
                }
            } catch (IOException e) {
                String message = String.valueOf(e.getMessage());
                String errorPrefix = NPStringFog.decode("");
                String fullMsg = (message.length() != 0) ? errorPrefix.concat(message) : new String(errorPrefix);
                LogUtil.logWarn(fullMsg);
                throw new FetchException(1, fullMsg, e);
            }
        }
    }
}
