package app.config.flags;

/** The registers a read hands back besides the new position. */
public final class ExtensionAdapter {
    public final ExtensionRegistry registry;
    public int intValue;
    public long longValue;
    public Object objectValue;

    public ExtensionAdapter(ExtensionRegistry registry) {
        this.registry = registry;
    }
}
