package app.ads.internal;

/** A message of class {@code M} whose builders are {@code B}. */
public interface MessageBase<M, B> extends MessageLite {
}
