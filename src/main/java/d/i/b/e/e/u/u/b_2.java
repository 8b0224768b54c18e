package d.i.b.e.e.u.u;

/** Hints for an image of the media: its kind and the size it is shown at. */
public final class b_2 {
    public final int type;
    public final int width;
    public final int height;

    public b_2(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
