package app.config.flags;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import obfuse.NPStringFog;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final ConcurrentMap<Class<?>, Schema<?>> schemas = new ConcurrentHashMap<>();
    public final SchemaFactory schemaFactory = new SchemaRegistry();

    public ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public final <T> Schema<T> getSchema(Class<?> cls) {
        Charsets.checkNotNull(cls, NPStringFog.decode(""));
        Schema<T> schema = (Schema<T>) this.schemas.get(cls);
        if (schema == null) {
            Schema<T> schemaA = (Schema<T>) this.schemaFactory.createSchema(cls);
            Charsets.checkNotNull(cls, NPStringFog.decode(""));
            Charsets.checkNotNull(schemaA, NPStringFog.decode(""));
            Schema<T> schemaPutIfAbsent = (Schema<T>) this.schemas.putIfAbsent(cls, schemaA);
            return schemaPutIfAbsent != null ? schemaPutIfAbsent : schemaA;
        }
        return schema;
    }
}
