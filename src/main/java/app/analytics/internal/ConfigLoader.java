package app.analytics.internal;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

/**
 * Formats event, parameter and user-property names and bundles for the log. With the log at its most detailed, a
 * name that the library shortens shows both forms.
 */
public final class ConfigLoader extends AnalyticsComponent {
    public ConfigLoader(AppMeasurementManager manager) {
        super(manager);
    }

    /** Whether names are shown in both forms: only while the log is at its most detailed. */
    @Override
    public final boolean isEnabled() {
        return Log.isLoggable(this.manager.getLogger().getLogTag(), Log.VERBOSE);
    }

    public final String formatName(String name) {
        if (name == null) {
            return null;
        }
        if (!isEnabled()) {
            return name;
        }
        String mapped = ParamNameTables.mapName(name);
        return mapped == null || mapped.equals(name) ? name : mapped + "(" + name + ")";
    }

    public final String formatEventName(String name) {
        return formatName(name);
    }

    public final String formatParamName(String name) {
        return formatName(name);
    }

    public final String formatKey(String name) {
        return formatName(name);
    }

    public final String formatUserProperty(String name) {
        return formatName(name);
    }

    public final String formatUserPropertyName(String name) {
        return formatName(name);
    }

    public final String formatPropertyName(String name) {
        return formatName(name);
    }

    public final String getDisplayName(String name) {
        return formatName(name);
    }

    public final String formatAppId(String appId) {
        return appId;
    }

    public final String formatParams(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (!isEnabled()) {
            return bundle.toString();
        }
        StringBuilder text = new StringBuilder("Bundle[{");
        for (String key : new TreeSet<>(bundle.keySet())) {
            if (text.length() > 8) {
                text.append(", ");
            }
            text.append(formatParamName(key)).append('=').append(bundle.get(key));
        }
        return text.append("}]").toString();
    }

    public final String formatBundle(Bundle bundle) {
        return formatParams(bundle);
    }
}
