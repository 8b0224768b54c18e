package app.ads.internal;

/** The lookup that asks for the legacy codec list; the list needs nothing of it. */
public final class CodecLookup {
    private CodecLookup() {
    }
}
