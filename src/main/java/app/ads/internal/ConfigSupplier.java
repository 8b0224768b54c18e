/*
 * Supplies a default value chosen from the ad request settings: a mode value of 3 gives the full
 * constant, and any other value gives the lite one.
 */
package app.ads.internal;

import app.availability.common.Preconditions;

public final class ConfigSupplier implements DefaultValueInterface {
    public final ValueProvider<AdRequestConfig> settingsProvider;

    public ConfigSupplier(ValueProvider<AdRequestConfig> provider) {
        this.settingsProvider = provider;
    }

    @Override // app.ads.internal.DefaultValueInterface
    public final Object getValue() {
        DefaultValueConstants value;
        // The provider is cast to SettingsHolder, so a provider of any other type fails here with
        // a ClassCastException.
        if (((SettingsHolder) this.settingsProvider).getSettings().mode.value == 3) {
            value = DefaultValueConstants.MODE_FULL;
        } else {
            value = DefaultValueConstants.MODE_LITE;
        }
        Preconditions.checkNotNull(value);
        return value;
    }
}
