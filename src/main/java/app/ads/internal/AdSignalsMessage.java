/*
 * Protobuf-lite style message with three fields: a numeric status code, a string payload and a
 * byte payload. A shared default instance is created and registered with the base class at class
 * load. The base class calls dynamicMethod to obtain message info, new instances, new builders and
 * the default. Static setters write straight into a given instance, and getters read the fields
 * back, mapping the stored status number to its enum.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class AdSignalsMessage extends ProtoMessageBase<AdSignalsMessage, AdSignalsMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * This is a single shared instance. Mutating it through the static setters would change what
     * both default accessors return.
     */
    private static final AdSignalsMessage DEFAULT_INSTANCE;
    /**
     * Stored as the enum's numeric value, so a number with no matching constant is kept and later
     * surfaces as UNRECOGNIZED.
     */
    private int statusCode_;
    private String payload_ = NPStringFog.decode("");
    private ByteString payloadBytes_ = ByteString.EMPTY;

    static {
        AdSignalsMessage adSignalsMessage = new AdSignalsMessage();
        DEFAULT_INSTANCE = adSignalsMessage;
        ProtoMessageBase.registerDefaultInstance(AdSignalsMessage.class, adSignalsMessage);
    }

    public static AdSignalsMessageBuilder newBuilder() {
        return (AdSignalsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdSignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Returns the same shared instance as getDefaultInstance, not a copy.
     */
    public static AdSignalsMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(AdSignalsMessage instance, String newVal) {
        instance.payload_ = newVal;
    }

    public static void setPayloadBytes(AdSignalsMessage instance, ByteString newVal) {
        instance.payloadBytes_ = newVal;
    }

    /**
     * Stores newVal.getValue(), so a null newVal throws NullPointerException.
     */
    public static void setStatusCode(AdSignalsMessage instance, StatusCode newVal) {
        instance.statusCode_ = newVal.getValue();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are 1-based, so method 1 maps to case 0 and returns the byte 1. Method 2
        // (case 1), and anything above 6, falls to default and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
            case 3:
                return new AdSignalsMessage();
            case 4:
                return new AdSignalsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getPayload() {
        return this.payload_;
    }

    public final ByteString getPayloadBytes() {
        return this.payloadBytes_;
    }

    public final StatusCode getStatusCode() {
        StatusCode forNumber = StatusCode.forNumber(this.statusCode_);
        // forNumber returns null for any stored number outside the enum, and that case is reported
        // as UNRECOGNIZED rather than null.
        return forNumber == null ? StatusCode.UNRECOGNIZED : forNumber;
    }
}
