package d.i.b.e.k.e;

import cast.framework.ui.controller.a;

/** A binding that follows the seek bar: i tells whether a drag ended (true) or began, h the position dragged to. */
public abstract class p0 extends a {
    public abstract void i(boolean dragEnded);

    public abstract void h(long position);
}
