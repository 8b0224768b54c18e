package app.ads.internal;

import java.io.IOException;

/** Hears a media source's load errors. */
public interface SourceEventListener {
    void onSourceError(IOException error);
}
