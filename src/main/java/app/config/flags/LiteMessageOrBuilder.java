package app.config.flags;

/** Marker of the generated messages and their builders. */
public interface LiteMessageOrBuilder {
}
