package app.config.flags;

import java.util.NoSuchElementException;

public abstract class Optional<T> extends OptionalValue<T> {
    private static final Optional<Object> ABSENT = new Optional<Object>() {
        @Override
        public boolean isPresent() {
            return false;
        }

        @Override
        public Object get() {
            throw new NoSuchElementException();
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> of(T value) {
        return new Present<>(Charsets.checkNotNull(value));
    }
}
