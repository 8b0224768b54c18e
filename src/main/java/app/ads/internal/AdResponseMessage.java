/*
 * Protobuf-style response message holding an ad format, a status code, an error type and optional
 * nested signals metadata. Like the other messages here, it registers one default instance
 * statically and serves the base class's requests through dynamicMethod. The getters turn the
 * stored raw ints into enums, and fall back to UNKNOWN or to the default metadata instead of
 * returning null.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class AdResponseMessage extends ProtoMessageBase<AdResponseMessage, AdResponseMessageBuilder> implements ProtoMessageOrBuilder {
    private static final AdResponseMessage defaultInstance;
    private int adFormat_;
    private int errorType_;
    private AdSignalsMessage metadata_;
    private int statusCode_;

    static {
        AdResponseMessage AdResponseMessage = new AdResponseMessage();
        defaultInstance = AdResponseMessage;
        ProtoMessageBase.registerDefaultInstance(AdResponseMessage.class, AdResponseMessage);
    }

    public static AdResponseMessage getDefaultInstance() {
        return defaultInstance;
    }
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Same request codes as the other messages, except that code 3 builds message info with a
        // four-entry object table.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")};
                return ProtoMessageBase.newMessageInfo(defaultInstance, NPStringFog.decode(""), objArr);
            case 3:
                return new AdResponseMessage();
            case 4:
                return new AdResponseMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final boolean hasMetadata() {
        return this.metadata_ != null;
    }

    /**
     * Use hasMetadata to tell an absent value apart, because this getter returns the default
     * message instead of null.
     */
    public final AdSignalsMessage getMetadata() {
        AdSignalsMessage metadata = this.metadata_;
        return metadata == null ? AdSignalsMessage.getDefaultInstance() : metadata;
    }

    public final AdFormat getAdFormat() {
        // Any stored number that forNumber does not recognise yields UNKNOWN, never null.
        AdFormat forNumber = AdFormat.forNumber(this.adFormat_);
        return forNumber == null ? AdFormat.UNKNOWN : forNumber;
    }

    public final int getStatusCode() {
        return this.statusCode_;
    }

    public final ErrorType getErrorType() {
        ErrorType forNumber = ErrorType.forNumber(this.errorType_);
        return forNumber == null ? ErrorType.UNKNOWN : forNumber;
    }
}
