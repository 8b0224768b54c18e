package app.ads.internal;

/** A factory of new keys of type {@code K} from formats of type {@code F}. */
public abstract class KeyCreator<F, K> extends KeyFactoryBase<F, K> {
    public KeyCreator(Class<?> formatClass) {
        super(formatClass);
    }
}
