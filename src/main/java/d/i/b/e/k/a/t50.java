/*
 * An fm2 subclass that only passes a fixed decoded string to its constructor.
 */
package d.i.b.e.k.a;

import obfuse.NPStringFog;

public final class t50 extends fm2 {
    public t50() {
        super(NPStringFog.decode(""));
    }
}
