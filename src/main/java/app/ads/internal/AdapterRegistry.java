package app.ads.internal;

import java.util.Map;

/** The loaders of the SDK's adapters, by ad format and adapter name, that the waterfall tries in turn. */
public final class AdapterRegistry<AdT> {
    private final Map<Integer, Map<String, AdLoader4<AdT>>> loaders;

    public AdapterRegistry(Map<Integer, Map<String, AdLoader4<AdT>>> loaders) {
        this.loaders = loaders;
    }

    public AdLoader4<AdT> getAdapter(int format, String adapterName) {
        Map<String, AdLoader4<AdT>> byName = loaders.get(format);
        return byName == null ? null : byName.get(adapterName);
    }
}
