package app.config.flags;

/** The handling of fields a message does not declare; the lite runtime keeps them in {@link UnknownFields}. */
public class UnknownFieldSchema {
}
