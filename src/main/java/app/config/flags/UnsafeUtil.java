package app.config.flags;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

import obfuse.NPStringFog;

import sun.misc.Unsafe;

public final class UnsafeUtil {
    public static final Unsafe UNSAFE;
    public static final Class<?> MEMORY_CLASS;
    public static final boolean hasLongAccess;
    public static final boolean hasIntAccess;
    public static final BaseUnsafeAccessor memoryAccessor;
    public static final boolean hasPlatformSupport;
    public static final boolean hasArrayOffsets;
    public static final long BYTE_ARRAY_BASE_OFFSET;
    public static final boolean bigEndian;

    static {
        Class<double[]> doubleArrayClass = double[].class;
        Class<float[]> floatArrayClass = float[].class;
        Class<long[]> longArrayClass = long[].class;
        Class<int[]> intArrayClass = int[].class;
        Class<boolean[]> booleanArrayClass = boolean[].class;
        UNSAFE = getUnsafe();
        MEMORY_CLASS = Platform.getMemoryClass();
        boolean longAccess = hasLongAccess = supportsMemoryAccess(Long.TYPE);
        boolean intAccess = hasIntAccess = supportsMemoryAccess(Integer.TYPE);
        BaseUnsafeAccessor accessor = null;
        if (UNSAFE != null) {
            if (Platform.isAndroid()) {
                if (longAccess) {
                    accessor = new LongUnsafeAccessor(UNSAFE);
                } else if (intAccess) {
                    accessor = new IntUnsafeAccessor(UNSAFE);
                }
            } else {
                accessor = new UnsafeAccessor(UNSAFE);
            }
        }
        memoryAccessor = accessor;
        BaseUnsafeAccessor currentAccessor = memoryAccessor;
        boolean isBigEndian = false;
        hasPlatformSupport = memoryAccessor == null ? false : currentAccessor.hasArrayAccess();
        hasArrayOffsets = currentAccessor == null ? false : currentAccessor.hasMemoryAccess();
        BYTE_ARRAY_BASE_OFFSET = arrayBaseOffset(byte[].class);
        arrayBaseOffset(booleanArrayClass);
        arrayIndexScale(booleanArrayClass);
        arrayBaseOffset(intArrayClass);
        arrayIndexScale(intArrayClass);
        arrayBaseOffset(longArrayClass);
        arrayIndexScale(longArrayClass);
        arrayBaseOffset(floatArrayClass);
        arrayIndexScale(floatArrayClass);
        arrayBaseOffset(doubleArrayClass);
        arrayIndexScale(doubleArrayClass);
        arrayBaseOffset(Object[].class);
        arrayIndexScale(Object[].class);
        Field bufferAddressField = lookupBufferAddressField();
        if (bufferAddressField != null && currentAccessor != null) {
            currentAccessor.objectFieldOffset(bufferAddressField);
        }
        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            isBigEndian = true;
        }
        bigEndian = isBigEndian;
    }

    public static byte getByte(byte[] buffer, long index) {
        // without array offsets (the unsafe checks failed) the bytes are read plainly
        if (!hasArrayOffsets) {
            return buffer[(int) index];
        }
        return memoryAccessor.getByte(buffer, BYTE_ARRAY_BASE_OFFSET + index);
    }

    public static void putByte(byte[] buffer, long index, byte value) {
        if (!hasArrayOffsets) {
            buffer[(int) index] = value;
            return;
        }
        memoryAccessor.putByte(buffer, BYTE_ARRAY_BASE_OFFSET + index, value);
    }

    public static Unsafe getUnsafe() {
        Unsafe unsafe = null;
        try {
            return (Unsafe) AccessController.doPrivileged(new UnsafeAction());
        } catch (Throwable t) {
            return unsafe;
        }
    }

    public static void reportException(Throwable t) {
        Logger logger = Logger.getLogger(UnsafeUtil.class.getName());
        String description = String.valueOf(t);
        String message = new StringBuilder(description.length() + 71)
                .append(NPStringFog.decode(""))
                .append(description).toString();
        logger.logp(Level.WARNING, NPStringFog.decode(""), "", message);
    }

    public static Field getBufferAddressField() {
        return lookupBufferAddressField();
    }

    public static Field lookupBufferAddressField() {
        if (Platform.isAndroid()) {
            Field field = findField(Buffer.class, NPStringFog.decode(""));
            if (field != null) {
                return field;
            }
        }
        Field field = findField(Buffer.class, NPStringFog.decode(""));
        if (field != null && field.getType() == long.class) {
            return field;
        }
        return null;
    }

    public static Field findField(Class<?> clazz, String fieldName) {
        try {
            return clazz.getDeclaredField(fieldName);
        } catch (Throwable t) {
            return null;
        }
    }

    public static byte getByteRaw(Object obj, long offset) {
        return getByteAligned(obj, offset);
    }

    public static byte getByteBig(Object obj, long offset) {
        return getByteOffset(obj, offset);
    }

    public static void putByteRaw(Object obj, long offset, byte value) {
        putByteAligned(obj, offset, value);
    }

    public static void putByteBig(Object obj, long offset, byte value) {
        putByteOffset(obj, offset, value);
    }

    public static boolean getBooleanRaw(Object obj, long offset) {
        return getByteAligned(obj, offset) != 0;
    }

    public static boolean getBooleanBig(Object obj, long offset) {
        return getByteOffset(obj, offset) != 0;
    }

    public static void putBooleanRaw(Object obj, long offset, boolean value) {
        putByteAligned(obj, offset, (byte) (value ? 1 : 0));
    }

    public static void putBooleanBig(Object obj, long offset, boolean value) {
        putByteOffset(obj, offset, (byte) (value ? 1 : 0));
    }

    public static int arrayBaseOffset(Class<?> cls) {
        return hasArrayOffsets ? memoryAccessor.arrayBaseOffset(cls) : -1;
    }

    public static int arrayIndexScale(Class<?> cls) {
        return hasArrayOffsets ? memoryAccessor.arrayIndexScale(cls) : -1;
    }

    public static boolean supportsMemoryAccess(Class<?> clazz) {
        if (!Platform.isAndroid()) {
            return false;
        }
        try {
            Class<?> cls = MEMORY_CLASS;
            cls.getMethod(NPStringFog.decode(""), clazz, Boolean.TYPE);
            cls.getMethod(NPStringFog.decode(""), clazz, Long.TYPE, Boolean.TYPE);
            cls.getMethod(NPStringFog.decode(""), clazz, Integer.TYPE, Boolean.TYPE);
            cls.getMethod(NPStringFog.decode(""), clazz, Boolean.TYPE);
            cls.getMethod(NPStringFog.decode(""), clazz, Byte.TYPE);
            cls.getMethod(NPStringFog.decode(""), clazz);
            cls.getMethod(NPStringFog.decode(""), clazz, byte[].class, Integer.TYPE, Integer.TYPE);
            cls.getMethod(NPStringFog.decode(""), clazz, byte[].class, Integer.TYPE, Integer.TYPE);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    // Reads one byte out of the aligned int word that contains it.
    public static byte getByteAligned(Object obj, long offset) {
        return (byte) (memoryAccessor.getInt(obj, ~3L & offset) >>> (int) ((~offset & 3L) << 3) & 0xff);
    }

    public static byte getByteOffset(Object obj, long offset) {
        return (byte) (memoryAccessor.getInt(obj, ~3L & offset) >>> (int) ((offset & 3L) << 3) & 0xff);
    }

    // Writes one byte into the aligned int word that contains it.
    public static void putByteAligned(Object obj, long offset, byte value) {
        long alignedOffset = ~3L & offset;
        int shift = (~(int) offset & 3) << 3;
        memoryAccessor.putInt(obj, alignedOffset, ((value & 0xff) << shift) | (memoryAccessor.getInt(obj, alignedOffset) & ~(255 << shift)));
    }

    public static void putByteOffset(Object obj, long offset, byte value) {
        long alignedOffset = ~3L & offset;
        int shift = ((int) offset & 3) << 3;
        memoryAccessor.putInt(obj, alignedOffset, ((value & 0xff) << shift) | (memoryAccessor.getInt(obj, alignedOffset) & ~(255 << shift)));
    }

    public static boolean hasGetSupport() {
        return hasArrayOffsets;
    }

    public static boolean hasPutSupport() {
        return hasPlatformSupport;
    }

    @SuppressWarnings("unchecked")
    public static <T> T allocateInstance(Class<T> cls) {
        try {
            return (T) UNSAFE.allocateInstance(cls);
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getInt(Object object, long offset) {
        return memoryAccessor.getInt(object, offset);
    }

    public static void putInt(Object object, long offset, int value) {
        memoryAccessor.putInt(object, offset, value);
    }

    public static long getLong(Object object, long offset) {
        return memoryAccessor.getLong(object, offset);
    }

    public static void putLong(Object object, long offset, long value) {
        memoryAccessor.putLong(object, offset, value);
    }

    public static boolean getBoolean(Object object, long offset) {
        return memoryAccessor.getBoolean(object, offset);
    }

    public static void putBoolean(Object object, long offset, boolean value) {
        memoryAccessor.putBoolean(object, offset, value);
    }

    public static float getFloat(Object object, long offset) {
        return memoryAccessor.getFloat(object, offset);
    }

    public static void putFloat(Object object, long offset, float value) {
        memoryAccessor.putFloat(object, offset, value);
    }

    public static double getDouble(Object object, long offset) {
        return memoryAccessor.getDouble(object, offset);
    }

    public static void putDouble(Object object, long offset, double value) {
        memoryAccessor.putDouble(object, offset, value);
    }

    public static Object getObject(Object object, long offset) {
        return memoryAccessor.getObject(object, offset);
    }

    public static void putObject(Object object, long offset, Object value) {
        memoryAccessor.putObject(object, offset, value);
    }
}
