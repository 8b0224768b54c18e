package app.ads.internal;

/** A function from one value to another (Guava's Function). */
public interface Mapper<F, T> {
    T apply(F input);
}
