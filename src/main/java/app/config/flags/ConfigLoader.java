package app.config.flags;

/** An optional loader handed to a flag; the flags of this library are made without one. */
public interface ConfigLoader {
}
