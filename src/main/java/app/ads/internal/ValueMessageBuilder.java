package app.ads.internal;

/** Builds {@link ValueMessage}s. */
public final class ValueMessageBuilder extends AbstractMessageBuilder<ValueMessage, ValueMessageBuilder> {
    public ValueMessageBuilder(Object unused) {
        super(ValueMessage.getDefaultInstance());
    }
}
