/*
 * Maps a signal type string, taken from a SignalBuilder, to a DefaultValueConstants kind and also
 * gives it in lowercase. The type is fixed at construction, so every getter reads the same value.
 * Any string that matches none of the four known types maps to DEFAULT_KIND.
 */
package lib.mobile.platform.services.ads.signals.generation;

import app.ads.internal.DefaultValueConstants;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import obfuse.NPStringFog;

public final class SignalConfig {
    public final String signalType;

    /**
     * Only the builder's signal type is kept; the token argument is accepted but not read.
     */
    public SignalConfig(SignalBuilder builder, ConfigToken token) {
        signalType = SignalBuilder.getSignalType(builder);
    }

    public final DefaultValueConstants getSignalKind() {
        String type = this.signalType;
        // The switch on hashCode only narrows the choice. Each case still calls equals, because
        // different strings can share a hash. A hash hit whose equals fails also falls back to
        // DEFAULT_KIND.
        switch (type.hashCode()) {
            case -1999289321:
                if (type.equals(NPStringFog.decode(""))) {
                    return DefaultValueConstants.THIRD_KIND;
                }
                return DefaultValueConstants.DEFAULT_KIND;
            case -1372958932:
                if (type.equals(NPStringFog.decode(""))) {
                    return DefaultValueConstants.SECOND_KIND;
                }
                return DefaultValueConstants.DEFAULT_KIND;
            case 543046670:
                if (type.equals(NPStringFog.decode(""))) {
                    return DefaultValueConstants.FOURTH_KIND;
                }
                return DefaultValueConstants.DEFAULT_KIND;
            case 1951953708:
                if (type.equals(NPStringFog.decode(""))) {
                    return DefaultValueConstants.FIRST_KIND;
                }
                return DefaultValueConstants.DEFAULT_KIND;
            default:
                return DefaultValueConstants.DEFAULT_KIND;
        }
    }

    /**
     * Builds a new one-element set on each call, so a caller can change it without touching this
     * object. Locale.ROOT keeps the lowercasing the same on every device locale.
     */
    public final Set<String> getSignalTypeSet() {
        HashSet<String> types = new HashSet<>();
        types.add(signalType.toLowerCase(Locale.ROOT));
        return types;
    }

    public final String getSignalTypeLowercase() {
        return signalType.toLowerCase(Locale.ROOT);
    }

}
