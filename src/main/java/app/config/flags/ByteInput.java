package app.config.flags;

import java.util.Collection;
import java.util.List;

/** Base of every message: the list helper of the generated code and the bytes of a message. */
public abstract class ByteInput {
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        Charsets.checkNotNull(values);
        if (values instanceof Collection) {
            for (T value : values) {
                Charsets.checkNotNull(value);
            }
            list.addAll((Collection<T>) values);
            return;
        }
        for (T value : values) {
            list.add(Charsets.checkNotNull(value));
        }
    }

    public abstract byte[] toByteArray();
}
