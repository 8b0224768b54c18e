package app.ads.internal;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import ads.webview.AppUtils;

/**
 * The parts of the SDK's service that the signal graph of a request is made of: the app's context, the scheduler,
 * the SDK's process state and the service's own signal source (the advertising id).
 */
public final class ServiceComponent {
    private final Context context;
    private final Provider<Context> contextProvider;
    private final Provider<ScheduledExecutorService> schedulerProvider;
    private final Provider<AdOwner> ownerProvider = ProviderWrapper.singleton(NullableValue.of(AppUtils.getAppState()));
    private final Provider<AsyncSignalSource<?>> signalSourceProvider;

    public ServiceComponent(Context context, ScheduledExecutorService scheduler) {
        this.context = context;
        this.contextProvider = ProviderWrapper.singleton(NullableValue.of(context));
        this.schedulerProvider = ProviderWrapper.singleton(NullableValue.of(scheduler));
        this.signalSourceProvider = ProviderWrapper.singleton(NullableValue.of(new AdIdSignalSource(context)));
    }

    public Context getContext() {
        return context;
    }

    public static Provider<Context> contextProvider(ServiceComponent component) {
        return component.contextProvider;
    }

    public static Provider<ScheduledExecutorService> schedulerProvider(ServiceComponent component) {
        return component.schedulerProvider;
    }

    public static Provider<AdOwner> adContextProvider(ServiceComponent component) {
        return component.ownerProvider;
    }

    public static ServiceComponent appModule(ServiceComponent component) {
        return component;
    }

    public static Provider<AsyncSignalSource<?>> signalSourceProvider(ServiceComponent component) {
        return component.signalSourceProvider;
    }
}
