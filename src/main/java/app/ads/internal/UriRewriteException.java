package app.ads.internal;

import lib.mobile.platform.services.shared.impl.UriHandlingException;

/** A click URL could not be given its signals (it already has them, or the provider gives none). */
public final class UriRewriteException extends UriHandlingException {
    public UriRewriteException(String message) {
        super(message);
    }
}
