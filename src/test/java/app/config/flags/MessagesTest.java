package app.config.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Messages written to bytes in the project's own format and read back; the runtime pieces they go through. */
public class MessagesTest {
    /** A bundle built the way the analytics service builds one (its setter names). */
    private static ProtoMessage bundle() {
        EventParamBuilder nested = EventParam.newBuilder().setName("inner").setDoubleValue(2.5);
        EventBundle event = ProtoEntry.newBuilder().setName("purchase").setTimestamp(1700000000000L)
                .addParam(EventParam.newBuilder().setName("item").setStringValue("café ☕ 😀"))
                .addParam(EventParam.newBuilder().setName("group").addNestedParam(nested).setLongValue(-7L));
        BatchPayloadBuilder results = BatchPayload.newBuilder().addAllResults(Arrays.asList(1L, 1L << 40));
        BatchPayload.addAllEvents((BatchPayload) results.instance,
                Collections.singletonList(MeasurementEvent.newBuilder().setIndex(2).setTimestamp(99L).build()));
        ProtoTag audience = ProtoTag.newBuilder().setAudienceId(12).setNewAudience(true).setCurrentData(results.build()).build();
        return ProtoMessage.newBuilder()
                .setKind(7).setSubtitle("app.id").setTitle("1.2").setStartTime(5L).setGmpAppId("1:gmp").setIdLimited(true)
                .setLimit(-1).setDefaultTimeout(1L).setStartTimestamp(10L).setEndTimestamp(20L)
                .setPreviousBundleEndTimestamp(9L).setBundleIndex(4).setFlags(2)
                .addEvent(event)
                .addEvent(ProtoEntry.newBuilder().setName("second"))
                .addUserProperty(ProtoItem.newBuilder().setName("prop").setLongValue(Long.MIN_VALUE).build())
                .addAllResults(Collections.singletonList(audience))
                .addAllCodes(Arrays.asList(4, -4))
                .setPayload(ItemListMessage.newBuilder().addItem(ProtoItem.newBuilder().setName("p")))
                .build();
    }

    @Test
    public void builderCopiesBeforeChangingABuiltMessage() {
        MessageBuilder3 builder = ProtoMessage.newBuilder().addTag(ProtoEntry.newBuilder().setName("a"));
        ProtoMessage first = builder.build();
        builder.addTag(ProtoEntry.newBuilder().setName("b")).setTitle("changed");
        assertEquals(1, first.getTagCount());
        assertEquals(2, builder.build().getTagCount());
        assertNotEquals(first, builder.build());
        assertEquals(first, first.toBuilder().build());
        assertEquals(first, builder.build().toBuilder().removeEntry(1).setTitle("").build());
    }

    @Test
    public void badBytesAreRefused() throws Exception {
        byte[] bytes = bundle().toByteArray();
        assertEquals(bundle(), ProtoMessage.newBuilder().mergeFrom(bytes).build());
        for (int cut : new int[]{1, bytes.length / 2, bytes.length - 1}) {
            try {
                ProtoMessage.newBuilder().mergeFrom(Arrays.copyOf(bytes, cut));
                fail("cut at " + cut);
            } catch (Exception e) {
                assertTrue(e.toString(), e instanceof ProtoException);
            }
        }
        byte[] framed = new byte[bytes.length + 3];
        System.arraycopy(bytes, 0, framed, 3, bytes.length);
        assertEquals(bundle(), ProtoMessage.newBuilder().mergeFromArray(framed, 3, bytes.length).build());
        byte[] longer = Arrays.copyOf(bytes, bytes.length + 1);
        try {
            ProtoMessage.newBuilder().mergeFrom(longer);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ProtoException);
        }
    }
}
