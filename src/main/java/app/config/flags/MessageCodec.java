package app.config.flags;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The project's own wire format of the generated messages, whose field numbers and types are hidden: the
 * instance fields of the message class, sorted by name, one after another. Numbers and booleans are varints
 * (floats and doubles fixed-width), a string, byte string or nested message is its length + 1 and its bytes
 * (0: null), a list is its size and its elements. It holds what the fields hold, so a message written here
 * reads back equal. Also merges, freezes and compares messages field by field. Each runtime that uses it
 * says how to make its messages and lists.
 */
public abstract class MessageCodec {
    private static final Map<Class<?>, Field[]> fieldsByClass = new ConcurrentHashMap<>();
    private static final List<Class<?>> OBJECT_KINDS = Arrays.<Class<?>>asList(String.class, Long.class, Integer.class,
            Double.class, Float.class, Boolean.class, ByteString.class);

    /** A new, empty message of the given class. */
    public abstract Object newMessage(Class<?> type);

    /** {@code list}, or a modifiable copy of it, with room for {@code extra} more elements. */
    public abstract List<Object> mutableList(List<Object> list, int extra);

    public abstract void freezeList(List<?> list);

    public static Field[] fields(Class<?> type) {
        Field[] fields = fieldsByClass.get(type);
        if (fields == null) {
            List<Field> list = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            list.sort(Comparator.comparing(Field::getName));
            fields = list.toArray(new Field[0]);
            fieldsByClass.put(type, fields);
        }
        return fields;
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The element type of a list field. */
    private static Class<?> elementType(Field field) {
        if (LongList.class.isAssignableFrom(field.getType())) {
            return Long.class;
        }
        if (IntList.class.isAssignableFrom(field.getType())) {
            return Integer.class;
        }
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return Object.class;
    }

    private static boolean isDefault(Object value) {
        if (value == null || Boolean.FALSE.equals(value) || "".equals(value)) {
            return true;
        }
        if (value instanceof Number) {
            return value instanceof Double || value instanceof Float
                    ? Double.doubleToLongBits(((Number) value).doubleValue()) == 0L : ((Number) value).longValue() == 0L;
        }
        return value instanceof ByteString && ((ByteString) value).size() == 0;
    }

    // ---- writing

    public final byte[] toByteArray(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(message, out);
        return out.toByteArray();
    }

    private void write(Object message, ByteArrayOutputStream out) {
        for (Field field : fields(message.getClass())) {
            Object value = get(field, message);
            if (List.class.isAssignableFrom(field.getType())) {
                List<?> list = (List<?>) value;
                writeVarint(out, list.size());
                Class<?> type = elementType(field);
                for (Object element : list) {
                    writeValue(out, type, element);
                }
            } else {
                writeValue(out, field.getType(), value);
            }
        }
    }

    private void writeValue(ByteArrayOutputStream out, Class<?> type, Object value) {
        if (type == Object.class) {
            int kind = value == null ? -1 : OBJECT_KINDS.indexOf(value.getClass());
            writeVarint(out, kind + 1);
            if (kind >= 0) {
                writeValue(out, OBJECT_KINDS.get(kind), value);
            }
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == byte.class) {
            writeVarint(out, ((Number) value).longValue());
        } else if (type == boolean.class || type == Boolean.class) {
            writeVarint(out, (Boolean) value ? 1 : 0);
        } else if (type == float.class || type == Float.class) {
            writeFixed(out, Float.floatToIntBits((Float) value), 4);
        } else if (type == double.class || type == Double.class) {
            writeFixed(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value == null) {
            writeVarint(out, 0);
        } else {
            byte[] bytes = value instanceof String ? Utf8.encode((String) value)
                    : value instanceof ByteString ? ((ByteString) value).toByteArray() : toByteArray(value);
            writeVarint(out, bytes.length + 1L);
            out.write(bytes, 0, bytes.length);
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeFixed(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    // ---- reading

    /** Reads the fields of {@code message} from {@code data[position, limit)}; answers the position after them. */
    public final int read(Object message, byte[] data, int position, int limit, ExtensionAdapter adapter) throws ProtoException {
        for (Field field : fields(message.getClass())) {
            if (List.class.isAssignableFrom(field.getType())) {
                position = WireReader.readVarint32(data, position, adapter);
                int size = adapter.intValue;
                if (size < 0) {
                    throw ProtoException.negativeSizeException();
                }
                if (size > limit - position) {
                    throw ProtoException.truncatedException();
                }
                List<Object> list = mutableList((List<Object>) get(field, message), size);
                Class<?> type = elementType(field);
                for (int i = 0; i < size; i++) {
                    position = readValue(data, position, limit, type, adapter);
                    list.add(adapter.objectValue);
                }
                set(field, message, list);
            } else {
                position = readValue(data, position, limit, field.getType(), adapter);
                set(field, message, adapter.objectValue);
            }
            if (position > limit) {
                throw ProtoException.truncatedException();
            }
        }
        return position;
    }

    private int readValue(byte[] data, int position, int limit, Class<?> type, ExtensionAdapter adapter) throws ProtoException {
        if (position >= limit) {
            throw ProtoException.truncatedException();
        }
        if (type == Object.class) {
            position = WireReader.readVarint32(data, position, adapter);
            int kind = adapter.intValue - 1;
            if (kind < -1 || kind >= OBJECT_KINDS.size()) {
                throw ProtoException.malformedException();
            }
            if (kind < 0) {
                adapter.objectValue = null;
                return position;
            }
            return readValue(data, position, limit, OBJECT_KINDS.get(kind), adapter);
        }
        if (type == float.class || type == Float.class) {
            adapter.objectValue = Float.intBitsToFloat(WireReader.readFixed32(data, position));
            return position + 4;
        }
        if (type == double.class || type == Double.class) {
            adapter.objectValue = Double.longBitsToDouble(WireReader.readFixed64(data, position));
            return position + 8;
        }
        position = WireReader.readVarint64(data, position, adapter);
        long number = adapter.longValue;
        if (type == long.class || type == Long.class) {
            adapter.objectValue = number;
        } else if (type == int.class || type == Integer.class) {
            adapter.objectValue = (int) number;
        } else if (type == short.class) {
            adapter.objectValue = (short) number;
        } else if (type == byte.class) {
            adapter.objectValue = (byte) number;
        } else if (type == boolean.class || type == Boolean.class) {
            adapter.objectValue = number != 0;
        } else if (number == 0) {
            adapter.objectValue = null;
        } else {
            long size = number - 1;
            if (size < 0 || size > limit - position) {
                throw ProtoException.truncatedException();
            }
            int end = position + (int) size;
            if (type == String.class) {
                adapter.objectValue = Utf8.decode(data, position, (int) size);
            } else if (type == ByteString.class) {
                adapter.objectValue = ByteStrings.copyFrom(data, position, (int) size);
            } else {
                Object nested = newMessage(type);
                if (read(nested, data, position, end, adapter) != end) {
                    throw ProtoException.malformedException();
                }
                freeze(nested);
                adapter.objectValue = nested;
            }
            return end;
        }
        return position;
    }

    // ---- merging, freezing, comparing

    /** Merges {@code from} into {@code to}: set values replace, lists are appended, messages merged. */
    public final void merge(Object to, Object from) {
        for (Field field : fields(to.getClass())) {
            Object value = get(field, from);
            if (value instanceof List) {
                List<Object> added = (List<Object>) value;
                if (!added.isEmpty()) {
                    List<Object> list = mutableList((List<Object>) get(field, to), added.size());
                    list.addAll(added);
                    set(field, to, list);
                }
            } else if (!isDefault(value)) {
                Object current = get(field, to);
                if (current != null && current.getClass() == value.getClass() && !(value instanceof Number
                        || value instanceof Boolean || value instanceof String || value instanceof ByteString)) {
                    Object merged = newMessage(value.getClass());
                    merge(merged, current);
                    merge(merged, value);
                    freeze(merged);
                    value = merged;
                }
                set(field, to, value);
            }
        }
    }

    public final void freeze(Object message) {
        for (Field field : fields(message.getClass())) {
            Object value = get(field, message);
            if (value instanceof List) {
                freezeList((List<?>) value);
            }
        }
    }

    public final boolean equals(Object message, Object other) {
        for (Field field : fields(message.getClass())) {
            if (!Objects.equals(get(field, message), get(field, other))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode(Object message) {
        int hash = message.getClass().hashCode();
        for (Field field : fields(message.getClass())) {
            hash = hash * 31 + Objects.hashCode(get(field, message));
        }
        return hash;
    }
}
