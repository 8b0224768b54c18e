/*
 * Presents a window onto another ImmutableList without copying. Reads are shifted by offset into
 * the source, and the backing array bounds are reported relative to the source's own start. A
 * nested subList is taken from the source directly, so chains of views never stack on each other.
 */
package app.ads.internal;

import obfuse.NPStringFog;

import util.collect.ImmutableList;
import app.availability.common.Preconditions;

public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList source;

    public ImmutableSubList(ImmutableList source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        this.length = toIndex;
    }

    @Override
    public final int internalArrayEnd() {
        // The end bound is the source's start plus offset plus this view's length, all in
        // positions of the shared array.
        return source.internalArrayStart() + offset + length;
    }

    @Override
    public final int internalArrayStart() {
        return source.internalArrayStart() + offset;
    }

    @Override
    public final Object[] internalArray() {
        // The source's array is handed out as is; the start and end bounds mark which part belongs
        // to this view.
        return source.internalArray();
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int element) {
        String errorMsg = NPStringFog.decode("");
        Preconditions.checkElementIndex(element, length, errorMsg);
        // The index is checked against this view's size before it is shifted; with offset 2,
        // get(0) reads source element 2.
        return source.get(element + offset);
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view and then shifted: on a view with offset 2,
        // subList(1, 3) becomes source.subList(3, 5).
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        ImmutableList sub = source;
        int off = offset;
        return sub.subList(fromIndex + off, toIndex + off);
    }
}
