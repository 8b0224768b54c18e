package d.i.b.e.e.u;

/**
 * Hears a session's life: j starting, l started (session id), f start failed, o ending, h ended, n suspended (codes),
 * g resuming, m resumed, i resume failed.
 */
public interface s<T extends q> {
    void f(T session, int error);

    void g(T session, String sessionId);

    void h(T session, int error);

    void i(T session, int error);

    void j(T session);

    void l(T session, String sessionId);

    void m(T session, boolean wasSuspended);

    void n(T session, int reason);

    void o(T session);
}
