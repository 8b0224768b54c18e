package app.ads.internal;

/** The box parser that a container box keeps for its children. */
public interface ChunkParser extends BoxParser {
}
