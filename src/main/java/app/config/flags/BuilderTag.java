package app.config.flags;

/** Marks the constructor of a builder that only its message calls. */
public final class BuilderTag {
    private BuilderTag() {
    }
}
