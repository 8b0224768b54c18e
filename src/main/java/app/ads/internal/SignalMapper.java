package app.ads.internal;

/** Steps of the signal futures. */
public final class SignalMapper {
    public static final ResultFunction<Object, Object> IDENTITY = value -> value;

    private SignalMapper() {
    }
}
