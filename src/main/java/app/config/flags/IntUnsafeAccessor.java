package app.config.flags;

import sun.misc.Unsafe;

/** Memory access on 32-bit Android; the same steps as {@link LongUnsafeAccessor}. */
public final class IntUnsafeAccessor extends LongUnsafeAccessor {
    public IntUnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }
}
