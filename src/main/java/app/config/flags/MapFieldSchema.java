package app.config.flags;

/** The handling of map fields; the messages of this library have none. */
public class MapFieldSchema {
}
