package app.ads.internal;

/** A {@link CharPredicate} that describes itself by a name. */
public abstract class NamedCharMatcher extends CharPredicate {
    private final String description;

    public NamedCharMatcher(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
