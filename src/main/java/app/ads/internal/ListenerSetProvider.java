package app.ads.internal;

import android.content.Context;
import android.os.IBinder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Provides the listeners of a request's stages: one that logs each stage of the app's request. */
public final class ListenerSetProvider implements Provider<Set<ListenerRegistration<AdEventListener>>> {
    private final DefaultValueInterface<String> appId;
    private final DefaultValueInterface<TaskExecutor2> executor;

    public ListenerSetProvider(DefaultValueInterface<String> appId, DefaultValueInterface<Context> context,
                               DefaultValueInterface<TaskExecutor2> executor,
                               DefaultValueInterface<Map<SessionKey, ValueProvider>> sessions) {
        this.appId = appId;
        this.executor = executor;
    }

    @Override
    public Set<ListenerRegistration<AdEventListener>> get() {
        String app = appId.get();
        AdEventListener logger = new AdEventListener() {
            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void onAdEvent(String name, String data) {
                LogUtil.logDebug("ad request of " + app + ": " + name + " " + data);
            }
        };
        return Collections.singleton(new ListenerRegistration<>(logger, executor.get()));
    }
}
