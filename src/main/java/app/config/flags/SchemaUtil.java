package app.config.flags;

public final class SchemaUtil {
    private static final UnknownFieldSchema UNKNOWN_FIELDS = new UnknownFieldSchema();

    public static void requireGeneratedMessage(Class<?> cls) {
        if (!GeneratedMessage.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls.getName());
        }
    }

    public static UnknownFieldSchema liteUnknownFieldSchema() {
        return UNKNOWN_FIELDS;
    }

    public static UnknownFieldSchema fullUnknownFieldSchema() {
        return UNKNOWN_FIELDS;
    }

    public static UnknownFieldSchema proto3UnknownFieldSchema() {
        return UNKNOWN_FIELDS;
    }
}
