/*
 * Checks URIs against fixed host and path suffixes and rewrites click URLs by inserting signal
 * strings from a SignalProvider. resolveUri takes general signals and resolveViewUri takes click
 * signals for a view, and both pass them to appendParameter. How appendParameter inserts the value
 * depends on whether the URI's host exactly equals host. UnsupportedOperationException from the
 * provider or from the rewriting is turned into UriRewriteException.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import obfuse.NPStringFog;

/**
 * Handles URI operations with trusted hosts.
 */
public final class UriHandler {
    /**
     * Matched as suffixes of the URI path in isTrustedPath.
     */
    public static final String[] trustedPaths = {
            NPStringFog.decode(""),
            "",
            NPStringFog.decode("")
    };

    /**
     * Compared for exact equality, not as a suffix, in appendParameter.
     */
    public final String host = NPStringFog.decode("");
    public final String[] trustedHosts = {
            NPStringFog.decode(""),
            "",
            NPStringFog.decode("")
    };

    public final SignalProvider handler;

    public UriHandler(final SignalProvider handler) {
        this.handler = handler;
    }

    /**
     * A null uri throws from requireNonNull. A URI without a host makes endsWith throw
     * NullPointerException, which is caught, so the result is false.
     */
    public final boolean isTrustedHost(final Uri uri) {
        Objects.requireNonNull(uri);
        try {
            String host = uri.getHost();
            for (String trustedHost : trustedHosts) {
                if (host.endsWith(trustedHost)) {
                    return true;
                }
            }
        } catch (final NullPointerException ignored) {
        }
        return false;
    }

    public final boolean isTrustedPath(final Uri uri) {
        // A path is checked only when the host already matches, so a trusted path on an untrusted
        // host gives false.
        if (isTrustedHost(uri)) {
            for (String path : UriHandler.trustedPaths) {
                if (uri.getPath().endsWith(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final SignalProvider getHandler() {
        return handler;
    }

    /**
     * Returns the same provider as getHandler.
     */
    public final SignalProvider getSignalSource() {
        return handler;
    }

    /** The click URL with the click signals of the ad's view. */
    public final Uri addClickSignals(final Uri uri, final Context context, final View view,
            final Activity activity) throws UriRewriteException {
        return resolveViewUri(uri, context, view, activity);
    }

    public final Uri resolveUri(final Uri uri, final Context context) throws UriRewriteException {
        // The provider's signals for this context become the value inserted by appendParameter.
        final String uriWithVersion = handler.getSignals(context);
        return appendParameter(uri, uriWithVersion);
    }

    public final void forwardTouch(final MotionEvent event) {
        handler.onTouchEvent(event);
    }

    public final Uri resolveViewUri(final Uri uri, final Context context, final View view,
            final Activity activity) throws UriRewriteException {
        try {
            // A query parameter of the incoming URI is passed to the provider together with the
            // view and activity, so the signals can depend on the click target.
            return appendParameter(uri, handler.getClickSignals(context,
                    uri.getQueryParameter(NPStringFog.decode("")), view, activity));
        } catch (final UnsupportedOperationException e) {
            throw new UriRewriteException(NPStringFog.decode(""));
        }
    }

    /**
     * Inserts the given value into the query of the passed in {@link Uri}.
     */
    public final Uri appendParameter(final Uri uriString, final String encodedUri) throws UriRewriteException {
        final String paramName = NPStringFog.decode("");
        Objects.requireNonNull(uriString);
        String escapedUri;
        int startIndex;
        String urlString = uriString.toString();

        try {
            // A missing host counts as not matching.
            boolean hostMatches;
            try {
                // A URI without a host gets null from getHost, and the NullPointerException is
                // treated as a mismatch.
                hostMatches = uriString.getHost().equals(host);
            } catch (final NullPointerException e) {
                hostMatches = false;
            }

            if (!hostMatches) {
                // A URI that already carries the parameter is rejected, so the value is never
                // inserted twice.
                if (uriString.getQueryParameter(paramName) != null) {
                    throw new UriRewriteException(
                            NPStringFog.decode(""));
                }
                escapedUri = encodedUri;
                // Two markers are tried in order, and the second is searched only when the first
                // is absent.
                if ((startIndex = urlString.indexOf(NPStringFog.decode(""))) == -1) {
                    startIndex = urlString.indexOf(NPStringFog.decode(""));
                }
                if (startIndex != -1) {
                    // With a marker at index i, the result is url[0..i], then the parameter name,
                    // a separator and the value, then a suffix, then url[i+1..], so the new
                    // parameter comes first after the marker.
                    StringBuilder builder = new StringBuilder(
                            urlString.substring(0, startIndex + 1));
                    builder.append(paramName)
                            .append("").append(escapedUri);
                    // Append the rest part of the original url.
                    builder.append(NPStringFog.decode("")).append(urlString.substring(startIndex + 1));
                    return Uri.parse(builder.toString());
                }
                // With no marker found, the value is added through Uri.Builder, which encodes it,
                // unlike the direct string splicing above.
                return uriString.buildUpon().appendQueryParameter(paramName, escapedUri).build();
            }

            // On the matching host, a URL that already contains this token is rejected, so it is
            // never rewritten twice.
            if (uriString.toString().contains(NPStringFog.decode(""))) {
                throw new UriRewriteException(
                        NPStringFog.decode(""));
            }
            escapedUri = encodedUri;

            final String endCommand = NPStringFog.decode("");

            startIndex = urlString.indexOf(NPStringFog.decode(""));
            // When the marker exists, endCommand, the value and a closing string go right after
            // it, ahead of the rest of the URL.
            if (startIndex != -1) {
                StringBuilder builder = new StringBuilder(
                        urlString.substring(0, startIndex + 1));
                builder.append(endCommand).append("").append(escapedUri)
                        .append(NPStringFog.decode(""));
                // Append the rest part of the original url.
                builder.append(urlString.substring(startIndex + 1));
                return Uri.parse(builder.toString());
            } else {
                // Insert the value right after the encoded path.
                String afterPart;
                int insertIndex;
                String insertStr;
                String encodedPath = uriString.getEncodedPath();
                // The first occurrence of the encoded path text in the full URL sets where the
                // insertion goes. Everything after the path, such as the query, is kept after the
                // inserted text.
                insertIndex = urlString.indexOf(encodedPath);
                insertStr = encodedPath;

                afterPart = urlString.substring(0, insertIndex + insertStr.length());

                StringBuilder builder = new StringBuilder(afterPart);
                builder.append(NPStringFog.decode("")).append(endCommand).append("")
                        .append(escapedUri).append(NPStringFog.decode(""));
                // Append the rest part of the original url.
                builder.append(urlString.substring(insertIndex + insertStr.length()));
                return Uri.parse(builder.toString());
            }
        } catch (UnsupportedOperationException e) {
            throw new UriRewriteException(NPStringFog.decode(""));
        }
    }
}
