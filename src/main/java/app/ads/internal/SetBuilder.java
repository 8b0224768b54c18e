package app.ads.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A provider of a set: the union of the collections that its providers give. */
public final class SetBuilder<T> {
    private final List<DefaultValueInterface<? extends Collection<T>>> providers = new ArrayList<>();

    public SetBuilder<T> add(DefaultValueInterface<? extends Collection<T>> provider) {
        providers.add(provider);
        return this;
    }

    public Provider<Set<T>> build() {
        List<DefaultValueInterface<? extends Collection<T>>> parts = new ArrayList<>(providers);
        return new Provider<Set<T>>() {
            @Override
            public Set<T> get() {
                Set<T> values = new LinkedHashSet<>();
                for (DefaultValueInterface<? extends Collection<T>> part : parts) {
                    values.addAll(part.get());
                }
                return Collections.unmodifiableSet(values);
            }
        };
    }
}
