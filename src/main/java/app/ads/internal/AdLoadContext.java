package app.ads.internal;

/** What a manager tells its loader about the request: here, the kind of ad. */
public interface AdLoadContext {
}
