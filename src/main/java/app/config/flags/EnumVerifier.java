package app.config.flags;

/** Tells whether a number read for an enum field names one of its values. */
public interface EnumVerifier {
    boolean isInRange(int number);
}
