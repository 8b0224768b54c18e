package app.ads.internal;

/** Turns a value into another form (here, a JSON value into a stream). */
public interface Deserializer<T> {
    T deserialize(Object value) throws Exception;
}
