/*
 * Provides m33.zzk through u(), failing fast if it is null, while a() returns whatever s20.a()
 * gives.
 */
package d.i.b.e.k.a;

public final class t20 implements ym2 {
    public static t20 a() {
        return s20.a();
    }

    @Override
    public final Object u() {
        m33 instance = m33.zzk;
        app.availability.common.Preconditions.checkNotNull(instance);
        return instance;
    }
}
