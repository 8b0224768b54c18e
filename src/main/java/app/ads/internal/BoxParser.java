package app.ads.internal;

import java.io.IOException;

/** Reads the next box of a source, at its position, for a container. */
public interface BoxParser {
    Payload parse(DataSource source, ParentContainer container) throws IOException;
}
