package app.ads.internal;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/** ExoPlayer's default container parsers. */
public final class PrimaryParserFactory {
    public static final ParserFactory INSTANCE = new DefaultExtractorsFactory()::createExtractors;

    private PrimaryParserFactory() {
    }
}
