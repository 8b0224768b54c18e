package app.internal;

import java.util.Set;

/** The scopes of an optional API. */
public final class OptionalApiSettings {
    public final Set<?> scopes;

    public OptionalApiSettings(Set<?> scopes) {
        this.scopes = scopes;
    }
}
