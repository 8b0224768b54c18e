package app.ads.internal;

/** Makes the component builder of a load from its parameters. */
public interface BuilderFactory<R> {
    ComponentBuilder<R> create(Object params);
}
