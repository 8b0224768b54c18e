package d.i.b.e.k.a;

/** Holds the one {@link t20} factory. */
final class s20 {
    private static final t20 a = new t20();

    static t20 a() {
        return a;
    }
}
