package app.config.flags;

import sun.misc.Unsafe;

/** Memory access on Android: bytes and booleans through the aligned int that holds them. */
public class LongUnsafeAccessor extends BaseUnsafeAccessor {
    public LongUnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(Object obj, long offset) {
        return UnsafeUtil.bigEndian ? UnsafeUtil.getByteRaw(obj, offset) : UnsafeUtil.getByteBig(obj, offset);
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        if (UnsafeUtil.bigEndian) {
            UnsafeUtil.putByteRaw(obj, offset, value);
        } else {
            UnsafeUtil.putByteBig(obj, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        return getByte(obj, offset) != 0;
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        putByte(obj, offset, (byte) (value ? 1 : 0));
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        return Float.intBitsToFloat(getInt(obj, offset));
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        putInt(obj, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        return Double.longBitsToDouble(getLong(obj, offset));
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        putLong(obj, offset, Double.doubleToLongBits(value));
    }
}
