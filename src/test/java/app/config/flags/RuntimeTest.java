package app.config.flags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The runtime pieces the messages go through, on the cases their callers use and their error paths. */
public class RuntimeTest {
    private static void expect(Class<? extends Throwable> type, Runnable action) {
        try {
            action.run();
            fail("no " + type.getSimpleName());
        } catch (Throwable e) {
            assertTrue(e.toString(), type.isInstance(e));
        }
    }

    @Test
    public void growableArrayListGrowsShiftsAndFreezes() {
        GrowableArrayList<String> list = (GrowableArrayList<String>) GeneratedMessage.<String>emptyList().withCapacity(1);
        for (int i = 0; i < 5; i++) {
            list.add("e" + i);
        }
        list.add(0, "first");
        list.add(6, "last");
        assertEquals(Arrays.asList("first", "e0", "e1", "e2", "e3", "e4", "last"), list);
        assertEquals("e1", list.remove(2));
        assertEquals("e0", list.set(1, "x"));
        assertEquals(Arrays.asList("first", "x", "e2", "e3", "e4", "last"), list);
        expect(IndexOutOfBoundsException.class, () -> list.get(6));
        expect(IndexOutOfBoundsException.class, () -> list.add(8, "gap"));
        expect(IllegalArgumentException.class, () -> list.withCapacity(2));
        list.makeImmutable();
        expect(UnsupportedOperationException.class, () -> list.add("more"));
        expect(UnsupportedOperationException.class, () -> GeneratedMessage.emptyProtoList().add("x"));
        assertEquals(list, list.withCapacity(10));
        assertTrue(list.withCapacity(10).isModifiable());
    }

    @Test
    public void utf8CodecEncodesDecodesAndRefusesBadSequences() throws Exception {
        Utf8Codec codec = new Utf8Codec();
        String text = "aé€😀z" + String.join("", Collections.nCopies(20, "x"));
        byte[] bytes = text.getBytes("UTF-8");
        byte[] out = new byte[bytes.length];
        assertEquals(bytes.length, codec.encodeUtf8(text, out, 0, out.length));
        assertArrayEquals(bytes, out);
        assertEquals(text, codec.decodeUtf8(bytes, 0, bytes.length));
        assertEquals("é€", codec.decodeUtf8(bytes, 1, 5));
        assertEquals(0, codec.partialIsValidUtf8(0, bytes, 0, bytes.length));
        // a tail cut inside a sequence is reported as incomplete, a bad byte as malformed
        int state = codec.partialIsValidUtf8(0, bytes, 0, 5);
        assertTrue(state != 0 && state != -1);
        assertEquals(-1, codec.partialIsValidUtf8(0, new byte[]{(byte) 0xC0, (byte) 0x80}, 0, 2));
        for (byte[] bad : new byte[][]{{(byte) 0xC3}, {(byte) 0xE2, (byte) 0x82}, {(byte) 0xC0, (byte) 0xAF},
                {(byte) 0xED, (byte) 0xA0, (byte) 0x80}, {(byte) 0xF0, (byte) 0x9F, (byte) 0x98}}) {
            try {
                codec.decodeUtf8(bad, 0, bad.length);
                fail(Arrays.toString(bad));
            } catch (ProtoException expected) {
            }
        }
        expect(IncompleteSequenceException.class, () -> codec.encodeUtf8("a\uD83D", new byte[8], 0, 8));
        expect(ArrayIndexOutOfBoundsException.class, () -> codec.encodeUtf8("€€", new byte[4], 0, 4));
        expect(ArrayIndexOutOfBoundsException.class, () -> {
            try {
                codec.decodeUtf8(bytes, 4, bytes.length);
            } catch (ProtoException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void wireReaderReadsVarintsStringsBytesAndUnknownFields() throws Exception {
        ExtensionAdapter adapter = new ExtensionAdapter(ExtensionRegistry.getEmptyRegistry());
        byte[] data = {(byte) 0xAC, 0x02, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x0F};
        assertEquals(2, WireReader.readVarint32(data, 0, adapter));
        assertEquals(300, adapter.intValue);
        assertEquals(7, WireReader.readVarint32(data, 2, adapter));
        assertEquals(-1, adapter.intValue);
        assertEquals(7, WireReader.readVarint64(data, 2, adapter));
        assertEquals(0xFFFFFFFFL, adapter.longValue);
        assertEquals(0x04030201, WireReader.readFixed32(new byte[]{1, 2, 3, 4}, 0));

        byte[] text = {3, 'a', (byte) 0xC3, (byte) 0xA9};
        assertEquals(4, WireReader.readStringUtf8(text, 0, adapter));
        assertEquals("aé", adapter.objectValue);
        assertEquals(4, WireReader.readBytes(text, 0, adapter));
        assertEquals(3, ((ByteString) adapter.objectValue).size());
        assertEquals((byte) 0xA9, ((ByteString) adapter.objectValue).byteAtChecked(2));
        expect(ArrayIndexOutOfBoundsException.class, () -> ((ByteString) adapter.objectValue).byteAtChecked(3));
        try {
            WireReader.readBytes(new byte[]{9, 1}, 0, adapter);
            fail();
        } catch (ProtoException expected) {
        }
        try {
            WireReader.readString(new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x0F}, 0, adapter);
            fail();
        } catch (ProtoException expected) {
        }

        IntList ints = IntList.EMPTY.withCapacity(4);
        assertEquals(4, WireReader.readPackedVarint32(new byte[]{3, 1, (byte) 0x96, 0x01}, 0, ints, adapter));
        assertEquals(Arrays.asList(1, 150), ints);

        UnknownFields unknown = UnknownFields.newInstance();
        byte[] fields = {(byte) 0x96, 0x01, 2, 'h', 'i', 1, 2, 3, 4};
        int position = WireReader.readUnknownField(8, fields, 0, fields.length, unknown, adapter);
        position = WireReader.readUnknownField(18, fields, position, fields.length, unknown, adapter);
        position = WireReader.readUnknownField(29, fields, position, fields.length, unknown, adapter);
        assertEquals(fields.length, position);
        assertEquals(Arrays.asList(8, 18, 29), unknown.tags);
        assertEquals(150L, unknown.values.get(0));
        assertEquals("hi", new String(((ByteString) unknown.values.get(1)).toByteArray(), "UTF-8"));
        assertEquals(0x04030201, unknown.values.get(2));
        for (int tag : new int[]{2, 14}) {
            try {
                WireReader.readUnknownField(tag, fields, 0, fields.length, unknown, adapter);
                fail("tag " + tag);
            } catch (ProtoException expected) {
            }
        }
    }

    /** An extension field of a given type for {@link FieldSet}. */
    private static final class Descriptor implements FieldDescriptorLite<Descriptor> {
        final int number;
        final FieldType type;
        final boolean repeated;

        Descriptor(int number, FieldType type, boolean repeated) {
            this.number = number;
            this.type = type;
            this.repeated = repeated;
        }

        @Override
        public int getNumber() {
            return number;
        }

        @Override
        public FieldType getLiteType() {
            return type;
        }

        @Override
        public boolean isRepeated() {
            return repeated;
        }

        @Override
        public int compareTo(Descriptor other) {
            return Integer.compare(number, other.number);
        }
    }

    @Test
    public void fieldSetChecksTypesCopiesListsAndFreezes() {
        FieldSet<Descriptor> set = new FieldSet<>();
        Descriptor name = new Descriptor(2, FieldType.STRING, false);
        Descriptor ids = new Descriptor(1, FieldType.INT64, true);
        set.setField(name, "n");
        java.util.List<Object> values = new java.util.ArrayList<>(Arrays.asList(1L, 2L));
        set.setField(ids, values);
        values.add(3L);
        assertEquals(Arrays.asList(1L, 2L), set.fields.get(ids));
        assertEquals(set, set.clone());
        expect(IllegalArgumentException.class, () -> set.setField(name, 5));
        expect(IllegalArgumentException.class, () -> set.setField(ids, 5L));
        expect(IllegalArgumentException.class, () -> set.setField(ids, Arrays.asList(1L, "two")));
        expect(NullPointerException.class, () -> set.setField(name, null));
        set.setField(new Descriptor(3, FieldType.ENUM, false), ParamType.DEFAULT);
        set.setField(new Descriptor(4, FieldType.MESSAGE, false), ProtoItem.getDefaultInstance());
        set.makeImmutable();
        expect(UnsupportedOperationException.class, () -> set.setField(name, "m"));
        expect(UnsupportedOperationException.class, () -> FieldSet.DEFAULT_INSTANCE.setField(name, "m"));
    }
}
