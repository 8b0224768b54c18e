/*
 * A buffered box whose content parser reads nothing, so the buffer position stays where it was.
 */
package app.ads.internal;

import java.nio.ByteBuffer;

import obfuse.NPStringFog;

public final class EmptyPayload extends AbstractBufferedBox {
    public EmptyPayload(String type) {
        super(NPStringFog.decode(""));
    }

    @Override
    public final void parseContent(ByteBuffer buffer) {
    }
}
