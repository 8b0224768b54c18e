package app.ads.internal;

/** Tells whether a character belongs to a class of characters (Guava's CharMatcher). */
public abstract class CharPredicate {
    public abstract boolean matches(char c);
}
