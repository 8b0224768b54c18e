package d.i.b.e.k.a;

/** A message of the graph whose default instance {@link #zzk} the provider {@link t20} hands out. */
public final class m33 {
    public static final m33 zzk = new m33();
}
