package app.config.flags;

/** The handling of extensions of proto2 messages; the messages of this library declare none. */
public abstract class ExtensionSchema {
}
