package app.ads.internal;

/** A step that turns its input into a result, or fails with the SDK's error code. */
public interface DatabaseTask {
    Object execute(Object input) throws FetchException;
}
