package app.ads.internal;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** Makes the container parsers (ExoPlayer's extractors) that a media source tries on its bytes. */
public interface ParserFactory extends ExtractorsFactory {
}
