package app.ads.internal;

/** The key manager of a key type, as the keyset's loader checks a key against it. */
public final class KeyHandler<K> {
    private final KeyManagerBase<K> manager;

    KeyHandler(KeyManagerBase<K> manager) {
        this.manager = manager;
    }

    public String getKeyType() {
        return manager.getKeyType();
    }

    /** The class of the keys that the manager reads. */
    public Class<?> getDefaultKey() {
        return manager.keyClass;
    }
}
