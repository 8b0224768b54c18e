package app.ads.internal;

/** The container that a box sits in. */
public interface ChunkContainer extends ParentContainer {
}
