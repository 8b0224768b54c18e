package app.ads.internal;

/** Starts work and answers its future (Guava's AsyncCallable). */
public interface FutureSupplier {
    ConvertedResponse<?> supply();
}
