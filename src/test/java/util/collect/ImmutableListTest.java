package util.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ads.internal.ImmutableSubList;

import org.junit.Test;
import app.availability.common.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ImmutableListTest {
    // A list over a whole array, as the array-backed lists are.
    static ImmutableList<String> of(String... items) {
        return new ImmutableList<String>() {
            public String get(int index) {
                Preconditions.checkElementIndex(index, items.length, "index");
                return items[index];
            }

            public int size() {
                return items.length;
            }

            public Object[] internalArray() {
                return items;
            }

            public int internalArrayStart() {
                return 0;
            }

            public int internalArrayEnd() {
                return items.length;
            }
        };
    }

    private final ImmutableList<String> list = of("a", "b", "c", "d", "e");

    @Test
    public void subListsAreViewsOfTheirRangeAndNest() {
        ImmutableList<String> sub = list.subList(1, 4);
        assertTrue(sub instanceof ImmutableSubList);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        assertTrue(sub.isPartial());
        assertSame(list.internalArray(), sub.internalArray());
        assertEquals(1, sub.internalArrayStart());
        assertEquals(4, sub.internalArrayEnd());

        ImmutableList<String> inner = sub.subList(1, 3);
        assertEquals(Arrays.asList("c", "d"), inner);
        assertEquals(2, inner.internalArrayStart());
        assertEquals(4, inner.internalArrayEnd());

        assertSame(list, list.subList(0, 5));
        assertSame(ImmutableList.empty(), list.subList(2, 2));
        assertSame(ImmutableList.empty(), sub.subList(3, 3));
    }

    @Test
    public void indexChecksRefuseOutOfRangeIndexes() {
        ImmutableList<String> sub = list.subList(1, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(1, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(3, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(-1, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(0, 6));
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(6));
        assertThrows(IndexOutOfBoundsException.class, () -> ImmutableList.empty().get(0));
        assertThrows(IndexOutOfBoundsException.class, () -> ImmutableList.empty().listIterator(1));
    }

    @Test
    public void iteratorsWalkBothWaysAndRefuseChanges() {
        ListIterator<String> it = list.subList(1, 4).listIterator(1);
        assertEquals(0, it.previousIndex());
        assertEquals("c", it.next());
        assertEquals("d", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals("d", it.previous());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertFalse(it.hasPrevious());
        assertThrows(NoSuchElementException.class, it::previous);
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertThrows(UnsupportedOperationException.class, () -> it.set("x"));
        assertThrows(UnsupportedOperationException.class, () -> it.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "x"));

        Iterator<Object> empty = ImmutableList.empty().iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
        assertArrayEquals(new Object[] {"a", "b", "c", "d", "e"}, list.toArray());
        Object[] joined = {"x", "y", null, null, null, null, null};
        assertEquals(2, ImmutableList.empty().copyIntoArray(joined, 2));
        assertEquals(7, list.copyIntoArray(joined, 2));
        assertArrayEquals(new Object[] {"x", "y", "a", "b", "c", "d", "e"}, joined);
    }

    @Test
    public void listsEqualOtherListsWithTheSameElementsInOrder() {
        assertEquals(list, new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e")));
        assertEquals(list.subList(1, 3), new LinkedList<>(Arrays.asList("b", "c")));
        assertEquals(Arrays.asList("b", "c").hashCode(), list.subList(1, 3).hashCode());
        assertNotEquals(list.subList(1, 3), new LinkedList<>(Arrays.asList("b", "d")));
        assertNotEquals(list.subList(1, 3), Arrays.asList("b", "c", "d"));
        assertEquals(3, list.indexOf("d"));
        assertEquals(-1, list.subList(0, 2).indexOf("d"));
    }
}
