package app.ads.internal;

/** Builds {@link RecordMessage}s, the record of one key: its type, status, id and output prefix. */
public final class RecordMessageBuilder extends AbstractMessageBuilder<RecordMessage, RecordMessageBuilder> {
    public RecordMessageBuilder(Object unused) {
        super(RecordMessage.getDefaultInstance());
    }

    public RecordMessageBuilder setTypeName(String typeName) {
        copyOnWrite();
        RecordMessage.setName(instance, typeName);
        return this;
    }

    public RecordMessageBuilder setAdFormat(AdFormat status) {
        copyOnWrite();
        RecordMessage.setCategory(instance, status);
        return this;
    }

    public RecordMessageBuilder setStatusCode(int keyId) {
        copyOnWrite();
        RecordMessage.setCount(instance, keyId);
        return this;
    }

    public RecordMessageBuilder setErrorType(ErrorType outputPrefix) {
        copyOnWrite();
        RecordMessage.setPriority(instance, outputPrefix);
        return this;
    }
}
