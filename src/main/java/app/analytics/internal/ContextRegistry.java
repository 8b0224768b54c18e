package app.analytics.internal;

/** The running analytics manager's context holder, for the parts that have no manager at hand. */
public final class ContextRegistry {
    public static volatile ContextHolder holder;
}
