/*
 * During class initialization, sets two fixed strings and points the deprecated fields c, d_4 and
 * e at the single nd2.E() value. It then calls a(), which runs e82.a() and registers each listed
 * class with r52. Any GeneralSecurityException becomes ExceptionInInitializerError, so the class
 * fails to load.
 */
package d.i.b.e.k.a;

import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class t52 {
    @Deprecated
    public static final nd2 c;
    public static final String a;
    public static final String b;
    @Deprecated
    public static final nd2 d_4;
    @Deprecated
    public static final nd2 e;

    static {
        new a62();
        a = NPStringFog.decode("");
        new j62();
        b = NPStringFog.decode("");
        new m62();
        new g62();
        new s62();
        new w62();
        new p62();
        new a72();
        c = nd2.E();
        d_4 = c;
        e = d_4;
        try {
            a();
        } catch (GeneralSecurityException exception) {
            throw new ExceptionInInitializerError(exception);
        }
    }

    public static void a() throws GeneralSecurityException {
        e82.a();
        r52.c(new a62(), true);
        r52.c(new g62(), true);
        r52.c(new j62(), true);
        // m62 is registered through its own static j, not through r52.c.
        m62.j(true);
        r52.c(new p62(), true);
        r52.c(new s62(), true);
        r52.c(new w62(), true);
        r52.c(new a72(), true);
        r52.e(new w52());
    }
}
