/*
 * Iterates the keys of the bundle taken from an EventBundle. The key iterator is captured at
 * construction, and remove always throws UnsupportedOperationException, so keys cannot be removed
 * through this iterator.
 */
package app.analytics.internal;

import java.util.Iterator;

import obfuse.NPStringFog;

public final class KeySetIterator implements Iterator<String> {
    public final Iterator<String> keyIterator;
    public final EventBundle owner;

    public KeySetIterator(EventBundle eventBundle) {
        this.owner = eventBundle;
        this.keyIterator = EventBundle.extractBundle(eventBundle).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keyIterator.hasNext();
    }

    @Override
    public final String next() {
        return keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(NPStringFog.decode(""));
    }
}
