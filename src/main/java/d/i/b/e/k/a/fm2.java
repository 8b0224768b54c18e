package d.i.b.e.k.a;

/** The base of the SDK's checked errors with a fixed message (t50). */
public class fm2 extends Exception {
    public fm2(String message) {
        super(message);
    }
}
