package lib.mobile.platform.services.shared.impl;

/** A URL could not be given its signals. */
public class UriHandlingException extends Exception {
    public UriHandlingException(String message) {
        super(message);
    }
}
