package d.i.b.e.e.u;

/** A session with a receiver device. */
public abstract class q {
    /** Whether the session is connected. */
    public abstract boolean c();
}
