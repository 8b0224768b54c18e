/*
 * Small list helpers: one makes an empty ArrayList with reserved capacity, and the other wraps a
 * list in a TransformedList built with a mapper.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class CollectionUtils {

    public static <E> ArrayList<E> newSizedList(int n) {
        // A negative n is rejected before ArrayList sees it; zero is allowed and gives an empty
        // list with no reserved slots.
        Preconditions.checkNonNegative(n, NPStringFog.decode(""));
        return new ArrayList<E>(n);
    }

    public static <F, T> List<T> transformList(List<F> list, Mapper<? super F, ? extends T> function) {
        return new TransformedList<F, T>(list, function);
    }
}
