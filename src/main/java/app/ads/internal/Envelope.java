/*
 * An immutable protobuf-lite message with a header and two byte-string fields. Its schema reaches
 * the base class through the message info built in dynamicMethod. The static block creates and
 * registers the default instance when the class loads, and parseFrom hands decoding to the shared
 * base using that instance.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class Envelope extends ProtoMessageBase<Envelope, EnvelopeBuilder> implements MessageLiteOrBuilder {
    /**
     * A shared empty message that getDefaultInstance returns and that parseFrom passes to the base
     * as the prototype.
     */
    private static final Envelope DEFAULT_INSTANCE;
    // These field names are resolved reflectively through the message info.
    private int zzb;
    private TimingInfo zze;
    private ByteString zzf;
    private ByteString zzg;

    public static Envelope parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return ProtoMessageBase.parseFromBytes(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The base calls this with a method number, and subtracting one maps it to cases 0 to 5.
        // These give the initialized flag, message info, a new instance, a new builder and the
        // default instance; case 1 and unknown numbers return null.
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoMessageBase.buildMessage(DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")});
            case 3:
                return new Envelope();
            case 4:
                return new EnvelopeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final TimingInfo getHeader() {
        // An unset header reads as the TimingInfo default instead of null, so callers need no null
        // check.
        TimingInfo header = zze;
        return header == null ? TimingInfo.getDefaultInstance() : header;
    }

    public final ByteString getPayload() {
        return zzf;
    }

    public final ByteString getExtra() {
        return zzg;
    }

    static {
        DEFAULT_INSTANCE = new Envelope();
        ProtoMessageBase.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
    }

    {
        // Both byte fields start as ByteString.EMPTY, so the getters never return null on a fresh
        // message.
        zzf = ByteString.EMPTY;
        zzg = zzf;
    }
}
