package app.ads.internal;

/** What a preloader watches of its player: the media's length and how far it is buffered, in the same unit. */
public interface MediaPlayerHandle {
    long getTotalBytes();

    long getLoadedBytes();
}
