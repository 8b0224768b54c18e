package d.i.b.e.a.z.a;

/** The placement of an ad view's close button (obfuscated name): its left, right and top padding and its size, in dp. */
public final class t {
    public int a;
    public int b;
    public int c;
    public int d;
}
