package d.i.b.e.e.u.u;

/** Hints for an image of the media (its kind and the size it is shown at); the image bindings take them. */
public final class b_2 {
}
