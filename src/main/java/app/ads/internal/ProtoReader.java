/*
 * Iterates over payloads parsed one at a time from a byte range of a shared DataSource. init must
 * run first to fix the range. next seeks to this reader's own position, lets the BoxParser read
 * one payload, and advances the position. hasNext fetches ahead through next and parks the result
 * in peeked, with EMPTY marking the end.
 */
package app.ads.internal;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import obfuse.NPStringFog;

public class ProtoReader implements Iterator<Payload>, Closeable, ParentContainer {
    // Marks that the iterator is exhausted.
    public static final Payload EMPTY = new EmptyPayload(NPStringFog.decode(""));
    public static final TagLogger LOGGER = TagLogger.forClass(ProtoReader.class);
    public final List<Payload> items = new ArrayList();
    public long end = 0;
    /**
     * Holds one payload fetched ahead by hasNext, or EMPTY once the iteration has ended.
     */
    public Payload peeked = null;
    public BoxParser parser;
    public long position = 0;
    public DataSource stream;

    public ProtoReader() {
    }

    /**
     * Records the current position as the start, moves boxSize bytes ahead to find the end, and
     * leaves the source there, so the caller's stream is already past the box.
     */
    public final void init(DataSource stream, long boxSize, BoxParser parser) {
        this.stream = stream;
        this.position = stream.position();
        stream.seek(stream.position() + boxSize);
        this.end = stream.position();
        this.parser = parser;
    }

    @Override
    public final boolean hasNext() {
        if (this.peeked == EMPTY) {
            return false;
        }
        if (this.peeked != null) {
            return true;
        }
        try {
            // The fetched payload waits in peeked until the next call to next returns it.
            this.peeked = next();
            return true;
        } catch (NoSuchElementException e) {
            this.peeked = EMPTY;
            return false;
        }
    }

    @Override
    public final Payload next() {
        if (this.peeked != null && this.peeked != EMPTY) {
            Payload result = this.peeked;
            this.peeked = null;

            return result;
        } else if (this.stream == null || this.position >= this.end) {
            this.peeked = EMPTY;
            throw new NoSuchElementException();
        } else {
            try {
                // Seeking and parsing happen under the stream's lock and from this reader's own
                // position, so readers sharing one source do not disturb each other's position.
                synchronized (this.stream) {
                    this.stream.seek(this.position);
                    Payload parsed = this.parser.parse(this.stream, this);
                    this.position = this.stream.position();
                    return parsed;
                }
            } catch (EOFException e) {
                // Read failures end the iteration just like reaching the end, and hasNext then
                // marks EMPTY.
                throw new NoSuchElementException();
            } catch (IOException e) {
                throw new NoSuchElementException();
            }
        }
    }

    public final List<Payload> asList() {
        // With no source, or once iteration has ended, the backing list is returned as it is.
        // Otherwise the list is wrapped together with this reader.
        if (this.stream == null || this.peeked == EMPTY) {
            return this.items;
        }
        return new PayloadList<>(this.items, this);
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(getClass().getSimpleName()).append(NPStringFog.decode(""));
        for (int i = 0; i < this.items.size(); i++) {
            if (i > 0) {
                result.append(NPStringFog.decode(""));
            }
            result.append(this.items.get(i).toString());
        }
        result.append(NPStringFog.decode(""));
        return result.toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
