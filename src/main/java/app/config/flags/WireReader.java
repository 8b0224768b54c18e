package app.config.flags;

import java.util.List;

import obfuse.NPStringFog;

public final class WireReader {

    // =================================================================
    // Varint Reading
    // =================================================================

    public static int readVarint32(byte[] data, int position, ExtensionAdapter adapter) {
        int x = data[position++];
        if (x >= 0) {
            adapter.intValue = x;
            return position;
        }
        return readVarint32Slow(x, data, position, adapter);
    }

    public static int readVarint32Slow(int x, byte[] data, int position, ExtensionAdapter adapter) {
        int result = x & 0x7f;
        int b = data[position++];
        if (b >= 0) {
            result |= b << 7;
        } else {
            result |= (b & 0x7f) << 7;
            b = data[position++];
            if (b >= 0) {
                result |= b << 14;
            } else {
                result |= (b & 0x7f) << 14;
                b = data[position++];
                if (b >= 0) {
                    result |= b << 21;
                } else {
                    result |= (b & 0x7f) << 21;
                    b = data[position++];
                    result |= b << 28;
                    if (b < 0) {
                        // skip the remaining continuation bytes
                        while (true) {
                            b = data[position++];
                            if (b < 0) {
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
        }
        adapter.intValue = result;
        return position;
    }

    public static int readVarint64(byte[] data, int position, ExtensionAdapter adapter) {
        int shift = 7;
        long result = data[position++];
        if (result >= 0) {
            adapter.longValue = result;
            return position;
        }
        result &= 0x7f;
        long b;
        do {
            b = data[position++];
            result |= (b & 0x7f) << shift;
            shift += 7;
        } while (b < 0);
        adapter.longValue = result;
        return position;
    }

    // =================================================================
    // Fixed-width Reading
    // =================================================================

    public static int readFixed32(byte[] data, int position) {
        return (data[position++] & 0xff)
                | ((data[position++] & 0xff) << 8)
                | ((data[position++] & 0xff) << 16)
                | ((data[position] & 0xff) << 24);
    }

    public static long readFixed64(byte[] data, int position) {
        return (data[position++] & 0xFFL)
                | ((data[position++] & 0xFFL) << 8)
                | ((data[position++] & 0xFFL) << 16)
                | ((data[position++] & 0xFFL) << 24)
                | ((data[position++] & 0xFFL) << 32)
                | ((data[position++] & 0xFFL) << 40)
                | ((data[position++] & 0xFFL) << 48)
                | ((data[position] & 0xFFL) << 56);
    }

    // =================================================================
    // String Reading
    // =================================================================

    public static int readString(byte[] data, int position, ExtensionAdapter adapter)
            throws ProtoException {
        position = readVarint32(data, position, adapter);
        int size = adapter.intValue;
        if (size < 0) {
            throw ProtoException.negativeSizeException();
        }
        if (size == 0) {
            adapter.objectValue = NPStringFog.decode("");
            return position;
        }
        adapter.objectValue = new String(data, position, size, Charsets.CHARSET);
        return position + size;
    }

    public static int readStringUtf8(byte[] data, int position, ExtensionAdapter adapter)
            throws ProtoException {
        position = readVarint32(data, position, adapter);
        int size = adapter.intValue;
        if (size < 0) {
            throw ProtoException.negativeSizeException();
        }
        if (size == 0) {
            adapter.objectValue = NPStringFog.decode("");
            return position;
        }
        adapter.objectValue = Utf8.decode(data, position, size);
        return position + size;
    }

    // =================================================================
    // Bytes Reading
    // =================================================================

    public static int readBytes(byte[] data, int position, ExtensionAdapter adapter)
            throws ProtoException {
        position = readVarint32(data, position, adapter);
        int size = adapter.intValue;
        if (size < 0) {
            throw ProtoException.negativeSizeException();
        }
        if (size > data.length - position) {
            throw ProtoException.truncatedException();
        }
        if (size == 0) {
            adapter.objectValue = ByteStrings.EMPTY;
            return position;
        }
        adapter.objectValue = ByteStrings.copyFrom(data, position, size);
        return position + size;
    }

    // =================================================================
    // Sub-message Reading
    // =================================================================

    public static int readMessage(
            Schema schema,
            byte[] data,
            int position,
            int limit,
            ExtensionAdapter adapter)
            throws ProtoException {
        int length = data[position++];
        if (length < 0) {
            position = readVarint32Slow(length, data, position, adapter);
            length = adapter.intValue;
        }
        if (length < 0 || length > limit - position) {
            throw ProtoException.truncatedException();
        }
        Object message = schema.newInstance();
        schema.parseInto(message, data, position, position + length, adapter);
        schema.finish(message);
        adapter.objectValue = message;
        return position + length;
    }

    public static int readGroup(
            Schema schema,
            byte[] data,
            int position,
            int limit,
            int endGroupMarker,
            ExtensionAdapter adapter) {
        ProtoSchema protoSchema = (ProtoSchema) schema;
        Object message = protoSchema.newInstance();
        int newPos = protoSchema.parseGroup(message, data, position, limit, endGroupMarker, adapter);
        protoSchema.finish(message);
        adapter.objectValue = message;
        return newPos;
    }

    // =================================================================
    // Repeated Varint Reading
    // =================================================================

    public static int readRepeatedVarint32(
            int tag, byte[] data, int position, int limit, ProtoList<?> collector, ExtensionAdapter adapter) {
        IntList ints = (IntList) collector;
        position = readVarint32(data, position, adapter);
        while (true) {
            ints.addInt(adapter.intValue);
            if (position >= limit) {
                return position;
            }
            int nextPos = readVarint32(data, position, adapter);
            if (tag != adapter.intValue) {
                return position;
            }
            position = readVarint32(data, nextPos, adapter);
        }
    }

    public static int readPackedVarint32(
            byte[] data, int position, ProtoList<?> collector, ExtensionAdapter adapter)
            throws ProtoException {
        IntList ints = (IntList) collector;
        position = readVarint32(data, position, adapter);
        int endPos = adapter.intValue + position;
        while (position < endPos) {
            position = readVarint32(data, position, adapter);
            ints.addInt(adapter.intValue);
        }
        if (position != endPos) {
            throw ProtoException.truncatedException();
        }
        return position;
    }

    // =================================================================
    // Repeated Message Reading
    // =================================================================

    public static int readRepeatedMessage(
            Schema<?> schema,
            int tag,
            byte[] data,
            int position,
            int limit,
            ProtoList<?> collector,
            ExtensionAdapter adapter)
            throws ProtoException {
        position = readMessage(schema, data, position, limit, adapter);
        while (true) {
            ((List) collector).add(adapter.objectValue);
            if (position >= limit) {
                return position;
            }
            int nextPos = readVarint32(data, position, adapter);
            if (tag != adapter.intValue) {
                return position;
            }
            position = readMessage(schema, data, nextPos, limit, adapter);
        }
    }

    // =================================================================
    // Unknown Field Reading
    // =================================================================

    public static int readUnknownField(
            int tag, byte[] data, int position, int limit, UnknownFields unknownFields, ExtensionAdapter adapter)
            throws ProtoException {
        if ((tag >>> 3) == 0) {
            throw ProtoException.malformedException();
        }
        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                int newPos = readVarint64(data, position, adapter);
                unknownFields.store(tag, adapter.longValue);
                return newPos;
            case 1:
                unknownFields.store(tag, readFixed64(data, position));
                return position + 8;
            case 2:
                newPos = readVarint32(data, position, adapter);
                int size = adapter.intValue;
                if (size < 0) {
                    throw ProtoException.negativeSizeException();
                }
                if (size > data.length - newPos) {
                    throw ProtoException.truncatedException();
                }
                unknownFields.store(tag, size == 0 ? ByteStrings.EMPTY : ByteStrings.copyFrom(data, newPos, size));
                return newPos + size;
            case 3:
                // same field number, end-group wire type
                int endTag = (tag & ~7) | 4;
                UnknownFields group = UnknownFields.newInstance();
                int fieldTag = 0;
                while (position < limit) {
                    position = readVarint32(data, position, adapter);
                    fieldTag = adapter.intValue;
                    if (fieldTag == endTag) {
                        break;
                    }
                    position = readUnknownField(fieldTag, data, position, limit, group, adapter);
                }
                if (position > limit || fieldTag != endTag) {
                    throw ProtoException.wireTypeException();
                }
                unknownFields.store(tag, group);
                return position;
            case 5:
                unknownFields.store(tag, readFixed32(data, position));
                return position + 4;
            default:
                throw ProtoException.malformedException();
        }
    }

}
