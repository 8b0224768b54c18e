package app.ads.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The signal sources of a request, in the order they are written. */
public final class TaskList extends AbstractList<AsyncSignalSource<?>> {
    private final List<AsyncSignalSource<?>> sources;

    private TaskList(List<AsyncSignalSource<?>> sources) {
        this.sources = sources;
    }

    public static TaskList of(AsyncSignalSource<?> first, AsyncSignalSource<?> second, AsyncSignalSource<?> third,
                              AsyncSignalSource<?> fourth, AsyncSignalSource<?> fifth, AsyncSignalSource<?> sixth,
                              AsyncSignalSource<?>... others) {
        List<AsyncSignalSource<?>> sources = new ArrayList<>(Arrays.asList(first, second, third, fourth, fifth, sixth));
        sources.addAll(Arrays.asList(others));
        return new TaskList(sources);
    }

    @Override
    public AsyncSignalSource<?> get(int index) {
        return sources.get(index);
    }

    @Override
    public int size() {
        return sources.size();
    }
}
