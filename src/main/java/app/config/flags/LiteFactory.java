package app.config.flags;

/** The extension schema of one runtime (lite or full). */
public abstract class LiteFactory<T> extends ExtensionSchema {
}
