package app.ads.internal;

/** What a native ad tells of the response it came from ({@link AdapterListHolder}: its id and adapters' responses). */
public interface MediaContent {
}
