package app.config.flags;

public final class MapFieldSchemas {
    private static final MapFieldSchema LITE = new MapFieldSchema();

    public static MapFieldSchema liteMapSchema() {
        return LITE;
    }

    public static MapFieldSchema fullMapSchema() {
        return LITE;
    }
}
