package app.api.internal;

/** Marks the builder's constructor as one for the library. */
public final class BuilderToken {
    private BuilderToken() {
    }
}
