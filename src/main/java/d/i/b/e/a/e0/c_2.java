package d.i.b.e.a.e0;

/** The callback of a query-info request (obfuscated name): {@link #b} the query info, {@link #a} the failure. */
public abstract class c_2 {
    public abstract void a(String error);

    public abstract void b(String queryInfo);
}
