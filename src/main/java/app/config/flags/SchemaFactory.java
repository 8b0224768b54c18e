package app.config.flags;

public interface SchemaFactory {
    <T> Schema<T> createSchema(Class<T> cls);
}
