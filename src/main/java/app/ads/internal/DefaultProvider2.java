package app.ads.internal;

public final class DefaultProvider2 implements DefaultValueInterface {
    public static DefaultProvider2 getInstance() {
        return DefaultValueHolder.getInstance();
    }

    @Override
    public final Object getValue() {
        DefaultValueConstants value = DefaultValueConstants.DEFAULT;
        ValueChecks.checkNotNull(value);
        return value;
    }
}
