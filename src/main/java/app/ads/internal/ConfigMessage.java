/*
 * Protobuf-lite style message holding a description string, a repeated list of ProtoMessage items
 * and three integer thresholds that start at 1000. One default instance is created and registered
 * when the class loads. dynamicMethod answers the generated-code operations: initialization
 * status, message info for parsing and serialization, new instances, builders and the default
 * instance. setDescription marks the description as present with bit 1 of bitField.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ConfigMessage extends ProtoMessageBase<ConfigMessage, ConfigMessageBuilder> implements
    MessageLiteOrBuilder
{
    private final static ConfigMessage defaultInstance;
    private int bitField;
    private String description;
    private SubList<ProtoMessage> items;

    private int thresholdA;
    private int thresholdB;
    private int thresholdC;


    static
    {
        // This runs once at class load, so getDefaultInstance and getDefaultInstanceForType return
        // the same shared object.
        ConfigMessage pushReceivedMessage = new ConfigMessage();
        defaultInstance = pushReceivedMessage;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, pushReceivedMessage);
    }


    public ConfigMessage()
    {

        description = NPStringFog.decode("");
        items = ProtoMessageBase.emptyList();
        thresholdA = 1000;
        thresholdB = 1000;
        thresholdC = 1000;
    }


    public static ConfigMessage getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static void setDescription(
        ConfigMessage pushReceivedMessage,
        String description)
    {

        // getClass() serves as a null check: a null description throws NullPointerException before
        // bit 1 is set.
        description.getClass();
        pushReceivedMessage.bitField |= 1;
        pushReceivedMessage.description = description;
    }

    public static ConfigMessage getDefaultInstance()
    {
        return defaultInstance;
    }



    @Override
    public final Object dynamicMethod(int op, Object arg0, Object arg1)
    {
        // After the shift, op 1 returns the byte 1, op 3 the message info, op 4 a new message, op
        // 5 a new builder and op 6 the default instance; op 2 and any other op return null.
        int i = op - 1;
        if (i != 0)
        {
            if (i != 2)
            {
                if (i != 3)
                {
                    if (i == 4)
                    {
                        return new ConfigMessageBuilder(null);
                    }
                    if (i != 5)
                    {
                        return null;
                    }
                    return defaultInstance;
                }
                return new ConfigMessage();
            }
            // The ten entries are decoded strings interleaved with the element class of the list
            // at 3 and a ConfigLevel verifier at 5, 7 and 9; their order must match the schema
            // string passed to newMessageInfo.
            Object[] fields = new Object[10];
            fields[0] = NPStringFog.decode("");
            fields[1] = NPStringFog.decode("");
            fields[2] = NPStringFog.decode("");
            fields[3] = ProtoMessage.class;
            fields[4] = NPStringFog.decode("");
            fields[5] = ConfigLevel.verifier();
            fields[6] = NPStringFog.decode("");
            fields[7] = ConfigLevel.verifier();
            fields[8] = NPStringFog.decode("");
            fields[9] = ConfigLevel.verifier();
            return ProtoMessageBase.newMessageInfo(defaultInstance, NPStringFog.decode(""), fields);
        }
        return (byte) 1;
    }
}
