package app.ads.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The listeners of a banner load, each with its executor: those of its load, failure and ad events. */
public final class ListenerModuleBuilder {
    private final List<AdLifecycleListener> loadListeners = new ArrayList<>();
    private final List<AdLifecycleListener> failureListeners = new ArrayList<>();
    private final List<Executor> loadExecutors = new ArrayList<>();
    private final List<Executor> failureExecutors = new ArrayList<>();
    private final List<Object> eventListeners = new ArrayList<>();

    public void addLoadListener(AdLifecycleListener listener, Executor executor) {
        loadListeners.add(listener);
        loadExecutors.add(executor);
    }

    public void addFailureListener(AdLifecycleListener listener, Executor executor) {
        failureListeners.add(listener);
        failureExecutors.add(executor);
    }

    public void addEventListener(Object listener, Executor executor) {
        eventListeners.add(listener);
    }

    public void addClickListener(AdLifecycleListener listener, Executor executor) {
        eventListeners.add(listener);
    }

    public void addImpressionListener(AdLifecycleListener listener, Executor executor) {
        eventListeners.add(listener);
    }

    public void addOpenListener(AdLifecycleListener listener, Executor executor) {
        eventListeners.add(listener);
    }

    public void addCloseListener(AdLifecycleListener listener, Executor executor) {
        eventListeners.add(listener);
    }

    public void addAppEventListener(AdLifecycleListener listener, Executor executor) {
        eventListeners.add(listener);
    }

    public ListenerModuleBuilder build() {
        return this;
    }

    void onAdLoaded() {
        for (int i = 0; i < loadListeners.size(); i++) {
            AdLifecycleListener listener = loadListeners.get(i);
            loadExecutors.get(i).execute(listener::onAdLoaded);
        }
    }

    void onError(AdError error) {
        for (int i = 0; i < failureListeners.size(); i++) {
            AdLifecycleListener listener = failureListeners.get(i);
            failureExecutors.get(i).execute(() -> listener.onError(error));
        }
    }
}
