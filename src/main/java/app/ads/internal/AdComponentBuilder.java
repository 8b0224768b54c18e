package app.ads.internal;

/** Puts together one banner load: its request, listeners, event listener, adapters, view and container. */
public class AdComponentBuilder {
    RequestModuleBuilder requestModule;
    ListenerModuleBuilder listenerModule;
    AdEventModule eventModule;
    AdapterModule adapterModule;
    ViewModule viewModule;
    ContainerModule containerModule;

    public void setRequestModule(RequestModuleBuilder requestModule) {
        this.requestModule = requestModule;
    }

    public void setListenerModule(ListenerModuleBuilder listenerModule) {
        this.listenerModule = listenerModule;
    }

    public void setEventModule(AdEventModule eventModule) {
        this.eventModule = eventModule;
    }

    public void setAdapterModule(AdapterModule adapterModule) {
        this.adapterModule = adapterModule;
    }

    public void setViewModule(ViewModule viewModule) {
        this.viewModule = viewModule;
    }

    public void setContainerModule(ContainerModule containerModule) {
        this.containerModule = containerModule;
    }

    public AdComponent<BaseAdView> build() {
        return new AdComponent<>(this);
    }
}
