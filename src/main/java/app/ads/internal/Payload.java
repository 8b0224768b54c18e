package app.ads.internal;

/** A box of an mp4 file. */
public interface Payload {
}
