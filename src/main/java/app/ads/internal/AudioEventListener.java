package app.ads.internal;

/** Hears the audio renderer: its input format and the start of its decoder. */
public interface AudioEventListener {
    void reportLoadEnd(MediaFormatInfo format);

    void onDecoderInit(DecoderStats stats);
}
