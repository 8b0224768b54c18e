/*
 * Holds a protobuf-lite style message whose static setters store a value and set its presence bit
 * in bitField0_. Its generic operations (builder, new instance, schema, default) are served by
 * dynamicMethod, keyed on an operation number. One default instance is created and registered in
 * the static initializer, and both getInstance and getDefaultInstance return it. Readers such as
 * getDeviceInfo fall back to a default message when the field was never set.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class AdConfig2 extends ProtoMessageBase<AdConfig2, AdConfig2Builder> implements MessageLiteOrBuilder
{
    private static final AdConfig2 DEFAULT_INSTANCE;
    private AppInfoMessage appInfo_;
    /**
     * Presence bits: the setters below use value 1 for the mode and value 8 for the device info.
     */
    private int bitField0_;
    private SubList<ProtoMessage> adUnits_;
    private SubList<EventProto> events_;
    private int mode_;
    private int timeoutMs_;
    private ConfigMessage deviceInfo_;
    private AdSlotConfig slotConfig_;
    private SessionInfo sessionInfo_;
    private LocationInfo locationInfo_;
    private PageInfo pageInfo_;
    private UserInfo userInfo_;
    
    public AdConfig2() {
        super();
        // Every new instance starts with timeoutMs_ at 1000, and that includes DEFAULT_INSTANCE.
        this.timeoutMs_ = 1000;
        this.adUnits_ = ProtoMessageBase.emptyList();
        this.events_ = ProtoMessageBase.emptyList();
    }
    
    /**
     * Stores the enum's number rather than the enum itself. For example, a fresh message goes from
     * bitField0_ 0 to 1.
     */
    public static void setMode(final AdConfig2 adConfig2, final ConfigMode mode) {
        adConfig2.mode_ = mode.getNumber();
        adConfig2.bitField0_ |= 1;
    }
    
    public static void setDeviceInfo(final AdConfig2 adConfig2, final ConfigMessage deviceInfo) {
        // null check
        deviceInfo.getClass();
        // The field and bit 8 are written only after the check passes, so a null argument leaves
        // the message unchanged.
        adConfig2.deviceInfo_ = deviceInfo;
        adConfig2.bitField0_ |= 8;
    }
    
    public static AdConfig2 getInstance() {
        return AdConfig2.DEFAULT_INSTANCE;
    }
    
    public static AdConfig2 getDefaultInstance() {
        return AdConfig2.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // The operation number is shifted down by one. So n=1 returns the byte 1, n=3 returns the
        // schema info, n=4 a new message, n=5 a builder and n=6 the default instance. Any other n
        // returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new AdConfig2Builder(null);
            }
            case 3: {
                return new AdConfig2();
            }
            case 2: {
                // The entries include the ConfigMode and ConfigType verifiers and the ProtoMessage
                // and EventProto classes, which match the enum fields and the two list fields
                // declared above.
                return ProtoMessageBase.newMessageInfo(AdConfig2.DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[] { NPStringFog.decode(""), NPStringFog.decode(""), ConfigMode.verifier(), NPStringFog.decode(""), ConfigType.verifier(), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), ProtoMessage.class, NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), EventProto.class });
            }
            case 5: {
                return AdConfig2.DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public final ConfigMessage getDeviceInfo() {
        // Never returns null: an unset field yields ConfigMessage's default instance.
        ConfigMessage deviceInfo = this.deviceInfo_;
        if (deviceInfo == null) {
            deviceInfo = ConfigMessage.getDefaultInstance();
        }
        return deviceInfo;
    }
    
    static {
        // The assignment sits inside the call, so DEFAULT_INSTANCE is set before it is registered,
        // once at class initialization.
        ProtoMessageBase.registerDefaultInstance(AdConfig2.class, DEFAULT_INSTANCE = new AdConfig2());
    }
}
