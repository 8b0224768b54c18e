package app.ads.internal;

/** Marker of a message (see {@link MessageLite}). */
public interface ProtoMessageType {
}
