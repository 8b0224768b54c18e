package app.ads.internal;

import app.config.flags.ByteString;

/** Builds {@link EncodedSignals}; {@code n} is its build, as the collector calls it. */
public final class EncodedSignalsBuilder extends AbstractMessageBuilder<EncodedSignals, EncodedSignalsBuilder> {
    public EncodedSignalsBuilder() {
        super(EncodedSignals.getDefaultInstance());
    }

    public EncodedSignalsBuilder setFormat(SignalFormat format) {
        copyOnWrite();
        EncodedSignals.setFormat(instance, format);
        return this;
    }

    public EncodedSignalsBuilder setPayload(ByteString payload) {
        copyOnWrite();
        EncodedSignals.setPayload(instance, payload);
        return this;
    }

    public EncodedSignals n() {
        return build();
    }
}
