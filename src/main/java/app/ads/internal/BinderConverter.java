package app.ads.internal;

/** Turns a module's Binder into its interface. */
public interface BinderConverter<F, T> {
    T convert(F binder) throws Exception;
}
