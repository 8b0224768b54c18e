/*
 * Typed field writer for a protocol-buffer style encoder: each method turns a field number and a
 * value into tag-and-payload calls on the wrapped ProtoOutput. One ProtoWriter is bound to each
 * output, because the constructor stores itself on the output and forWriter reuses that stored
 * instance. Nested message and group writes go back through the stored instance, so a schema
 * writes its inner fields through this class. List methods either repeat the field tag for each
 * element or, when packed, write one length-delimited field whose byte length is summed in a first
 * pass before the values are written in a second pass.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import java.util.List;

import obfuse.NPStringFog;

public final class ProtoWriter {
    /**
     * The output that every call delegates to; its protoWriter field points back at this instance.
     */
    public final ProtoOutput writer;

    /**
     * Returns the writer already bound to the output if there is one, so repeated calls for the
     * same output share one instance instead of rebinding.
     */
    public static ProtoWriter forWriter(ProtoOutput writer) {
        ProtoWriter protoWriter = writer.protoWriter;
        return protoWriter != null ? protoWriter : new ProtoWriter(writer);
    }

    public ProtoWriter(ProtoOutput writer) {
        Preconditions.checkNotNull(writer, NPStringFog.decode(""));
        this.writer = writer;
        // Binding happens only after the null check, so a failed check leaves the output's
        // existing writer in place.
        writer.protoWriter = this;
    }

    // ZigZag encoding
    public final void writeSInt32(int fieldNumber, int value) {
        // For example, -1 gives (-1) ^ (-2) = 1, 1 gives 0 ^ 2 = 2, and -2 gives (-1) ^ (-4) = 3,
        // so small magnitudes of either sign stay short as varints. The doubling can overflow, but
        // the shift alone carries the sign, so Integer.MIN_VALUE maps to all ones.
        this.writer.writeUInt32(fieldNumber, (value >> 31) ^ (value + value));
    }

    // ZigZag encoding
    public final void writeSInt64(int fieldNumber, long value) {
        // Same mapping on 64 bits: the shift by 63 spreads the sign across every bit before the
        // xor.
        this.writer.writeUInt64(fieldNumber, (value >> 63) ^ (value + value));
    }

    /**
     * Requires the output to be a BufferedProtoOutput and the value to be an AbstractProtoMessage;
     * other types fail with a ClassCastException.
     */
    public final void writeMessage(int fieldNumber, Object value, ProtoSchema schema) {
        ProtoOutput output = this.writer;
        ProtoMessage message = (ProtoMessage) value;
        BufferedProtoOutput bufferedOutput = (BufferedProtoOutput) output;
        // Length-delimited tag (wire type 2)
        bufferedOutput.writeUInt32NoTag((fieldNumber << 3) | 2);
        AbstractProtoMessage baseMessage = (AbstractProtoMessage) message;
        int size = baseMessage.getMemoizedSize();
        // -1 marks a size that has not been computed yet. The schema computes it once and the
        // result is cached on the message, so later writes of the same message skip the size pass.
        if (size == -1) {
            size = schema.getSerializedSize(baseMessage);
            baseMessage.setMemoizedSize(size);
        }
        // The length has to precede the body, because a reader of a length-delimited field uses it
        // to find where the nested message ends.
        bufferedOutput.writeUInt32NoTag(size);
        // The body is written through the output's bound writer, so the schema's field calls come
        // back into this class.
        schema.writeTo(message, bufferedOutput.protoWriter);
    }

    /**
     * Encodes the message between a start tag of wire type 3 and an end tag of wire type 4 with
     * the same field number. Unlike writeMessage, no size is computed or written.
     */
    public final void writeGroup(int fieldNumber, Object value, ProtoSchema schema) {
        ProtoOutput output = this.writer;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.protoWriter);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * startGroup and endGroup must be paired with the same field number around the fields written
     * between them.
     */
    public final void startGroup(int fieldNumber) {
        this.writer.writeTag(fieldNumber, 3);
    }

    public final void endGroup(int fieldNumber) {
        this.writer.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        this.writer.writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        this.writer.writeFixed32(fieldNumber, value);
    }

    /**
     * Writes a fixed four-byte field, exactly as writeFixed32 does.
     */
    public final void writeUInt32Raw(int fieldNumber, int value) {
        this.writer.writeFixed32(fieldNumber, value);
    }

    /**
     * Writes the value as a varint through writeUInt64.
     */
    public final void writeInt64Raw(int fieldNumber, long value) {
        this.writer.writeUInt64(fieldNumber, value);
    }

    public final void writeFixed64Raw(int fieldNumber, long value) {
        this.writer.writeFixed64(fieldNumber, value);
    }

    /**
     * The unpacked form repeats the tag for every element. The packed form writes one wire-type-2
     * tag, then the summed varint sizes, then the bare values.
     */
    public final void writeUInt32List(int fieldNumber, List<Integer> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeInt32(fieldNumber, values.get(i).intValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        // The first pass only measures, because the length prefix must be written before any
        // element. The second pass must encode exactly the same values, or the length will not
        // match.
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += ProtoOutput.computeInt32SizeNoTag(values.get(i).intValue());
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeInt32NoTag(values.get(i).intValue());
        }
    }

    /**
     * Packed, each element counts 4 bytes, so three values give a length of 12. Unpacked, each
     * value gets its own fixed32 field.
     */
    public final void writeFixed32ListAlt(int fieldNumber, List<Integer> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeFixed32(fieldNumber, values.get(i).intValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            values.get(i).intValue();
            size += 4;
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeFixed32NoTag(values.get(i).intValue());
        }
    }

    /**
     * Varint sizes are summed first, then each value is written as a varint.
     */
    public final void writeUInt64List(int fieldNumber, List<Long> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeUInt64(fieldNumber, values.get(i).longValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += ProtoOutput.computeUInt64SizeNoTag(values.get(i).longValue());
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeUInt64NoTag(values.get(i).longValue());
        }
    }

    /**
     * Same encoding as writeUInt64List: summed varint sizes, then bare varints.
     */
    public final void writeUInt64ListAlt(int fieldNumber, List<Long> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeUInt64(fieldNumber, values.get(i).longValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += ProtoOutput.computeUInt64SizeNoTag(values.get(i).longValue());
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeUInt64NoTag(values.get(i).longValue());
        }
    }

    /**
     * Each element counts 8 fixed bytes, so the packed length is 8 times the list size.
     */
    public final void writeFixed64ListAlt(int fieldNumber, List<Long> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeFixed64(fieldNumber, values.get(i).longValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            values.get(i).longValue();
            size += 8;
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeFixed64NoTag(values.get(i).longValue());
        }
    }

    /**
     * Stores the raw IEEE 754 bits as a fixed 32-bit field; floatToRawIntBits keeps NaN bit
     * patterns instead of collapsing them.
     */
    public final void writeFloat(int fieldNumber, float value) {
        this.writer.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Each float takes 4 bytes, so the packed length is 4 times the list size. An empty packed
     * list still writes a tag and a zero length, while an empty unpacked list writes nothing.
     */
    public final void writeFloatList(int fieldNumber, List<Float> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeFixed32(fieldNumber, Float.floatToRawIntBits(values.get(i).floatValue()));
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            values.get(i).floatValue();
            size += 4;
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeFixed32NoTag(Float.floatToRawIntBits(values.get(i).floatValue()));
        }
    }

    /**
     * Writes a fixed eight-byte field, not a varint.
     */
    public final void writeUInt64(int fieldNumber, long value) {
        this.writer.writeFixed64(fieldNumber, value);
    }

    /**
     * The raw IEEE 754 double bits go into a fixed 64-bit field.
     */
    public final void writeDouble(int fieldNumber, double value) {
        this.writer.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Eight bytes per element, so two doubles give a packed length of 16.
     */
    public final void writeDoubleList(int fieldNumber, List<Double> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeFixed64(fieldNumber, Double.doubleToRawLongBits(values.get(i).doubleValue()));
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            values.get(i).doubleValue();
            size += 8;
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeFixed64NoTag(Double.doubleToRawLongBits(values.get(i).doubleValue()));
        }
    }

    /**
     * Enum numbers are written as unsigned varints.
     */
    public final void writeEnum(int fieldNumber, int value) {
        this.writer.writeUInt32(fieldNumber, value);
    }

    /**
     * Same encoding as writeUInt32List, with sizes taken from computeInt32SizeNoTag.
     */
    public final void writeInt32List(int fieldNumber, List<Integer> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeInt32(fieldNumber, values.get(i).intValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += ProtoOutput.computeInt32SizeNoTag(values.get(i).intValue());
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeInt32NoTag(values.get(i).intValue());
        }
    }

    // ZigZag encoding
    public final void writeSInt32ListPacked(int fieldNumber, List<Integer> values, boolean packed) {
        // Both passes apply the same zig-zag mapping, so the measured sizes match the bytes
        // written; -1, 1 and -2 become 1, 2 and 3.
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                ProtoOutput output = this.writer;
                int value = values.get(i).intValue();
                output.writeUInt32(fieldNumber, (value + value) ^ (value >> 31));
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            int value = values.get(i).intValue();
            size += ProtoOutput.computeUInt32SizeNoTag((value + value) ^ (value >> 31));
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            ProtoOutput output = this.writer;
            int value = values.get(i).intValue();
            output.writeUInt32NoTag((value + value) ^ (value >> 31));
        }
    }

    public final void writeBool(int fieldNumber, boolean value) {
        this.writer.writeBool(fieldNumber, value);
    }

    /**
     * Every bool takes one byte, so [true, false] packs as length 2 followed by the bytes 1 and 0.
     */
    public final void writeBoolList(int fieldNumber, List<Boolean> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeBool(fieldNumber, values.get(i).booleanValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            values.get(i).booleanValue();
            size++;
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeRawByte(values.get(i).booleanValue() ? (byte) 1 : (byte) 0);
        }
    }

    public final void writeString(int fieldNumber, String value) {
        this.writer.writeString(fieldNumber, value);
    }

    /**
     * Each element becomes its own tagged field; this method has no packed form.
     */
    public final void writeStringList(int fieldNumber, List<String> values) {
        // A RawStringList can hold String or ByteString elements. Reading them raw lets byte
        // elements go out through writeBytes directly.
        if (values instanceof RawStringList) {
            RawStringList rawList = (RawStringList) values;
            for (int i = 0; i < values.size(); i++) {
                Object element = rawList.getRaw(i);
                if (element instanceof String) {
                    this.writer.writeString(fieldNumber, (String) element);
                } else {
                    // Any element that is not a String is cast to ByteString, so an element of
                    // another type throws a ClassCastException.
                    this.writer.writeBytes(fieldNumber, (ByteString) element);
                }
            }
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeString(fieldNumber, values.get(i));
        }
    }

    public final void writeBytes(int fieldNumber, ByteString value) {
        this.writer.writeBytes(fieldNumber, value);
    }

    /**
     * One tagged field per element; an empty list writes nothing.
     */
    public final void writeBytesList(int fieldNumber, List<ByteString> values) {
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeBytes(fieldNumber, values.get(i));
        }
    }

    /**
     * Values are written as unsigned varints with no zig-zag step, in both the unpacked and the
     * packed form.
     */
    public final void writeSInt32List(int fieldNumber, List<Integer> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeUInt32(fieldNumber, values.get(i).intValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += ProtoOutput.computeUInt32SizeNoTag(values.get(i).intValue());
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeUInt32NoTag(values.get(i).intValue());
        }
    }

    /**
     * Four bytes per element, so the packed length is 4 times the list size.
     */
    public final void writeFixed32List(int fieldNumber, List<Integer> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeFixed32(fieldNumber, values.get(i).intValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            values.get(i).intValue();
            size += 4;
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeFixed32NoTag(values.get(i).intValue());
        }
    }

    /**
     * Encodes through writeInt32, the same path that writeInt32 above uses.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        this.writer.writeInt32(fieldNumber, value);
    }

    /**
     * Each element is written as a fixed eight-byte field, so the packed length is 8 bytes per
     * element.
     */
    public final void writeInt64List(int fieldNumber, List<Long> values, boolean packed) {
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                this.writer.writeFixed64(fieldNumber, values.get(i).longValue());
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            values.get(i).longValue();
            size += 8;
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            this.writer.writeFixed64NoTag(values.get(i).longValue());
        }
    }

    /**
     * Encodes through writeUInt64, the same path that writeInt64Raw uses.
     */
    public final void writeSFixed64(int fieldNumber, long value) {
        this.writer.writeUInt64(fieldNumber, value);
    }

    // ZigZag encoding
    public final void writeSInt64ListPacked(int fieldNumber, List<Long> values, boolean packed) {
        // Unpacked, each value is zig-zag mapped and written as its own varint field. Packed, the
        // sizes of the mapped values are summed before those same mapped values are written, so -1
        // contributes one byte holding 1.
        if (!packed) {
            for (int i = 0; i < values.size(); i++) {
                ProtoOutput output = this.writer;
                long value = values.get(i).longValue();
                output.writeUInt64(fieldNumber, (value + value) ^ (value >> 63));
            }
            return;
        }
        this.writer.writeTag(fieldNumber, 2);
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            long value = values.get(i).longValue();
            size += ProtoOutput.computeUInt64SizeNoTag((value + value) ^ (value >> 63));
        }
        this.writer.writeUInt32NoTag(size);
        for (int i = 0; i < values.size(); i++) {
            ProtoOutput output = this.writer;
            long value = values.get(i).longValue();
            output.writeUInt64NoTag((value + value) ^ (value >> 63));
        }
    }
}
