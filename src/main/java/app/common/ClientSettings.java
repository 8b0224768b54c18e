package app.common;

import app.api.Api;
import app.internal.OptionalApiSettings;

import java.util.Map;
import java.util.Set;

/** The same client settings under the name the API client uses. */
public class ClientSettings extends app.internal.ClientSettings {
    public ClientSettings(Set<?> requiredScopes, Map<Api<?>, OptionalApiSettings> optionalApiSettings) {
        super(requiredScopes, optionalApiSettings);
    }
}
