package app.ads.internal;

/** A logger tagged with a class's name. */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public static TagLogger forClass(Class<?> type) {
        return new TagLogger(type.getSimpleName());
    }
}
