package app.ads.internal;

/** What holds boxes: an mp4 file or a container box. */
public interface ParentContainer {
}
