package app.ads.internal;

/** Turns the stored form of a repeated enum field into its values. */
public interface EnumConverter<F, T> {
    T convert(F from);
}
