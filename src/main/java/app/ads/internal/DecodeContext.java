package app.ads.internal;

import app.config.flags.ExtensionAdapter;
import app.config.flags.ExtensionRegistry;

/** The state of one parse: the extensions it may meet and the registers of the wire reader. */
public final class DecodeContext {
    public final ExtensionRegistryLite registry;
    public final ExtensionAdapter adapter = new ExtensionAdapter(ExtensionRegistry.getEmptyRegistry());

    public DecodeContext(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
