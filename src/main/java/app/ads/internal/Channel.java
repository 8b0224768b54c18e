package app.ads.internal;

/** A named function of the script engine, once it is ready: its input written by the serializer, its answer read back. */
public final class Channel<I, O> {
    public final ConvertedResponse<Engine> engine;
    public final String name;
    public final Serializer<I> serializer;
    public final Deserializer<O> deserializer;

    public Channel(ConvertedResponse<Engine> engine, String name, Serializer<I> serializer, Deserializer<O> deserializer) {
        this.engine = engine;
        this.name = name;
        this.serializer = serializer;
        this.deserializer = deserializer;
    }
}
