package app.ads.internal;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/** The default container parsers, seeking at a constant bitrate in files that hold no seek index. */
public final class FallbackParserFactory {
    public static final ParserFactory INSTANCE =
            new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)::createExtractors;

    private FallbackParserFactory() {
    }
}
