package app.ads.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/** The ad SDK's messages written in the project's own format and read back. */
public class AdMessagesTest {
    @Test
    public void signalConfigRoundTrips() {
        SignalConfigProtoBuilder builder = SignalConfigProto.newBuilder();
        SignalConfigProto.setTimestamp(builder.instance, 1700000000000L);
        SignalConfigProto.setEndTime(builder.instance, -5L);
        SignalConfigProto.setCount(builder.instance, 3);
        SignalConfigProto.setConfig(builder.instance, ConfigProto.getDefaultInstance());
        SignalConfigProto.addAllItems(builder.instance, Arrays.asList(ProtoEnumHolder.TYPE_TERTIARY, ProtoEnumHolder.TYPE_PRIMARY));
        SignalConfigProto message = builder.build();

        byte[] bytes = message.toByteArray();
        SignalConfigProto back = SignalConfigProto.parseFrom(bytes);
        assertEquals(message, back);
        assertArrayEquals(bytes, back.toByteArray());
        assertEquals(1700000000000L, back.getTimestamp());
        assertEquals(-5L, back.getEndTime());
        assertEquals(3, back.getCount());
        assertEquals(Arrays.asList(ProtoEnumHolder.TYPE_TERTIARY, ProtoEnumHolder.TYPE_PRIMARY), back.getItemsList());
        assertEquals(ProtoEnum.UNKNOWN, back.getSize());
        assertFalse(back.getItemsList().isEmpty());

        // changing a built message through a new builder leaves the built one as it was
        SignalConfigProtoBuilder copy = back.toBuilder();
        SignalConfigProto.setCount(copy.instance, 4);
        assertEquals(4, copy.build().getCount());
        assertEquals(3, back.getCount());

        try {
            SignalConfigProto.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail();
        } catch (ProtoParseException expected) {
        }
    }
}
