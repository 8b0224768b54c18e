package d.i.b.e.g.t;

/** Obfuscated name of the services client's string helper. */
public final class r {
    /** True when the text is null or holds only white space. */
    public static boolean a(String text) {
        return text == null || text.trim().isEmpty();
    }
}
