package app.config.flags;

import obfuse.NPStringFog;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends BaseUnsafeAccessor {
    public UnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(Object obj, long j) {
        return this.unsafe.getByte(obj, j);
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        this.unsafe.putByte(obj, j, b);
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return this.unsafe.getBoolean(obj, j);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        this.unsafe.putBoolean(obj, j, z);
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return this.unsafe.getFloat(obj, j);
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        this.unsafe.putFloat(obj, j, f);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        return this.unsafe.getDouble(obj, j);
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        this.unsafe.putDouble(obj, j, d);
    }

    @Override
    public final boolean hasMemoryAccess() {
        boolean zHasMemoryAccess = super.hasMemoryAccess();
        if (!zHasMemoryAccess) {
            return false;
        }
        try {
            Class<?> cls = this.unsafe.getClass();
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE, Byte.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE, Boolean.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE, Float.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE, Double.TYPE);
            return true;
        } catch (Throwable th) {
            UnsafeUtil.reportException(th);
            return false;
        }
    }

    @Override
    public final boolean hasArrayAccess() {
        String decode = NPStringFog.decode("");
        boolean zHasArrayAccess = super.hasArrayAccess();
        if (!zHasArrayAccess) {
            return false;
        }
        try {
            Class<?> cls = this.unsafe.getClass();
            cls.getMethod(NPStringFog.decode(""), Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Long.TYPE, Byte.TYPE);
            cls.getMethod(NPStringFog.decode(""), Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Long.TYPE, Integer.TYPE);
            cls.getMethod(NPStringFog.decode(""), Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Long.TYPE, Long.TYPE);
            cls.getMethod(decode, Long.TYPE, Long.TYPE, Long.TYPE);
            cls.getMethod(decode, Object.class, Long.TYPE, Object.class, Long.TYPE, Long.TYPE);
            return true;
        } catch (Throwable th) {
            UnsafeUtil.reportException(th);
            return false;
        }
    }
}
