/*
 * Records where a box lies in the stream instead of reading it. parseChunk keeps the stream, notes
 * the current position, seeks past boxSize bytes, and stores the new position as end, together
 * with the parser, in fields inherited from ProtoReader.
 */
package app.ads.internal;

import java.nio.ByteBuffer;

import obfuse.NPStringFog;

public class StreamChunk extends ProtoReader implements ChunkEntry {
    public final String identifier = NPStringFog.decode("");
    public ChunkContainer listener;

    public StreamChunk(String type) {}

    @Override
    public final void parseChunk(ByteChannelSource source, ByteBuffer header, long boxSize, ChunkParser parser) {
        source.getPosition();
        header.remaining();
        header.remaining();
        stream = source;
        position = stream.getPosition();
        stream.seek(stream.getPosition() + boxSize);
        end = stream.getPosition();
        this.parser = parser;
    }

    @Override
    public final void setListener(ChunkContainer listener) {
        this.listener = listener;
    }

    @Override
    public final String getIdentifier() {
        return identifier;
    }
}
