package app.config.flags;

import java.lang.reflect.Field;

import obfuse.NPStringFog;

import sun.misc.Unsafe;

public abstract class BaseUnsafeAccessor {
    public final Unsafe unsafe;

    public BaseUnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    public final int arrayBaseOffset(Class<?> cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class<?> cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public final int getInt(Object obj, long j) {
        return this.unsafe.getInt(obj, j);
    }

    public final void putInt(Object obj, long j, int i) {
        this.unsafe.putInt(obj, j, i);
    }

    public final long getLong(Object obj, long j) {
        return this.unsafe.getLong(obj, j);
    }

    public final void putLong(Object obj, long j, long j2) {
        this.unsafe.putLong(obj, j, j2);
    }

    public final Object getObject(Object obj, long j) {
        return this.unsafe.getObject(obj, j);
    }

    public final void putObject(Object obj, long j, Object obj2) {
        this.unsafe.putObject(obj, j, obj2);
    }

    public abstract boolean getBoolean(Object obj, long j);

    public abstract byte getByte(Object obj, long j);

    public abstract double getDouble(Object obj, long j);

    public abstract float getFloat(Object obj, long j);

    public boolean hasArrayAccess() {
        if (this.unsafe == null) {
            return false;
        }
        Field field;
        try {
            Class<?> cls = this.unsafe.getClass();
            cls.getMethod(NPStringFog.decode(""), Field.class);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            field = UnsafeUtil.getBufferAddressField();
        } catch (Throwable th) {
            UnsafeUtil.reportException(th);
            return false;
        }
        return field != null;
    }

    public boolean hasMemoryAccess() {
        if (this.unsafe == null) {
            return false;
        }
        try {
            Class<?> cls = this.unsafe.getClass();
            cls.getMethod(NPStringFog.decode(""), Field.class);
            cls.getMethod(NPStringFog.decode(""), Class.class);
            cls.getMethod(NPStringFog.decode(""), Class.class);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE, Integer.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE);
            cls.getMethod(NPStringFog.decode(""), Object.class, Long.TYPE, Object.class);
            return true;
        } catch (Throwable th) {
            UnsafeUtil.reportException(th);
            return false;
        }
    }

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putByte(Object obj, long j, byte b);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);
}
