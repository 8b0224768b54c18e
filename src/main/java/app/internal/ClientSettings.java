package app.internal;

import android.os.Bundle;

import app.api.Api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** What a client is built with: the required scopes, the scopes of optional APIs and the sign-in options. */
public class ClientSettings {
    private final Set<Object> requiredScopes;
    private final Map<Api<?>, OptionalApiSettings> optionalApiSettings;
    private Bundle signInOptions;
    private Integer sessionKey;

    public ClientSettings(Set<?> requiredScopes, Map<Api<?>, OptionalApiSettings> optionalApiSettings) {
        this.requiredScopes = requiredScopes == null ? Collections.emptySet() : new HashSet<>(requiredScopes);
        this.optionalApiSettings = optionalApiSettings;
    }

    public Set<Object> getRequiredScopes() {
        return requiredScopes;
    }

    public Map<Api<?>, OptionalApiSettings> getOptionalApiSettings() {
        return optionalApiSettings;
    }

    public void setSessionKey(int sessionKey) {
        this.sessionKey = sessionKey;
    }

    public Bundle getSignInOptions() {
        if (signInOptions == null) {
            signInOptions = new Bundle();
        }
        return signInOptions;
    }
}
