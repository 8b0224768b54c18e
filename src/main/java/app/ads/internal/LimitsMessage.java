/*
 * Protobuf-lite style message with three optional integer counts, each marked present by its own
 * bit in bitField. A shared default instance is created and registered at class load, and
 * newBuilder gets its builders from it. dynamicMethod maps operation codes to results the same way
 * ConfigMessage does.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class LimitsMessage extends ProtoMessageBase<LimitsMessage, LimitsMessageBuilder> implements
    MessageLiteOrBuilder
{
    
    private final static LimitsMessage defaultInstance;
    private int bitField;
    private int countA;
    private int countB;
    private int countC;

    static
    {
        LimitsMessage accessInfoMessage = new LimitsMessage();
        defaultInstance = accessInfoMessage;
        ProtoMessageBase.registerDefaultInstance(LimitsMessage.class, accessInfoMessage);
    }


    /**
     * Every count starts at 0 and no presence bit is set.
     */
    public LimitsMessage()
    {
    }



    public static LimitsMessageBuilder newBuilder()
    {
        return (LimitsMessageBuilder) defaultInstance.createBuilder();
    }


    public static LimitsMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    public static void setCountA(LimitsMessage accessInfoMessage, int countA)
    {
        // countA sets bit 1, countB bit 2 and countC bit 4; setting A and C gives a bitField of 5
        // and leaves B absent.
        accessInfoMessage.bitField |= 1;
        accessInfoMessage.countA = countA;
    }

    public static void setCountB(LimitsMessage accessInfoMessage, int countB)
    {
        accessInfoMessage.bitField |= 2;
        accessInfoMessage.countB = countB;
    }

    public static void setCountC(LimitsMessage accessInfoMessage, int countC)
    {
        accessInfoMessage.bitField |= 4;
        accessInfoMessage.countC = countC;
    }


    @Override
    public final Object dynamicMethod(int op, Object arg0, Object arg1)
    {
        // After the shift, op 1 returns the byte 1, op 3 the message info, op 4 a new message, op
        // 5 a new builder and op 6 the default instance; anything else returns null.
        int i = op - 1;
        if (i != 0)
        {
            if (i != 2)
            {
                if (i != 3)
                {
                    if (i == 4)
                    {
                        return new LimitsMessageBuilder(null);
                    }
                    if (i != 5)
                    {
                        return null;
                    }
                    return defaultInstance;
                }
                return new LimitsMessage();
            }
            String schema = NPStringFog.decode("");

            // All four entries are decoded strings, with no class or verifier entries, and their
            // order must match the schema string.
            Object[] fields = new Object[4];
                fields[0] = NPStringFog.decode("");
                fields[1] = NPStringFog.decode("");
                fields[2] = NPStringFog.decode("");
                fields[3] = NPStringFog.decode("");


            return ProtoMessageBase.newMessageInfo(defaultInstance, schema,
                fields);
        }
        return (byte) 1;
    }
}
