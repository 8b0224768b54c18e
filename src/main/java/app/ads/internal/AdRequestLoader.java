/*
 * Loads an ad by URL through a listener callback. canHandle accepts a request only when a listener
 * is set and the settings carry native data with a request URL, which are the fields load then
 * reads. load hooks a RequestCallback to a ResultHolder and a SafeFuture, runs the listener's
 * loadRequest on the executor, and returns the chain's converted response.
 */
package app.ads.internal;

public final class AdRequestLoader<AdT> implements AdLoader4<AdT> {
    public final SignalState signalState;
    public final TaskExecutor2 taskExecutor;
    public final AdListenerCallback adListener;
    public final ConfigProvider configProvider;
    /**
     * The trailing byte array is ignored.
     */
    public AdRequestLoader(SignalState signalState, TaskExecutor2 taskExecutor, AdListenerCallback adListener, ConfigProvider configProvider, byte[] unused) {
        this.signalState = signalState;
        this.taskExecutor = taskExecutor;
        this.adListener = adListener;
        this.configProvider = configProvider;
    }

    public static ConfigProvider getConfigProvider(AdRequestLoader adRequestLoader) {
        return adRequestLoader.configProvider;
    }
    @Override
    public final boolean canHandle(AdRequestEnvelope envelope, AdSettings settings) {
        AdListenerCallback adListenerCallback = this.adListener;
        // load reads settings.nativeData and its fields without null checks, so this method has to
        // return true before load is called.
        return (adListenerCallback == null || settings.nativeData == null || settings.nativeData.requestUrl == null) ? false : true;
    }
    @Override
    public final ConvertedResponse<AdT> load(AdRequestEnvelope envelope, AdSettings settings) {
        SafeFuture future = new SafeFuture();
        ResultHolder futureCallback = new ResultHolder();
        // The callback gets the same future that withFuture attaches to the chain below, plus the
        // holder it is installed on.
        futureCallback.setCallback(new RequestCallback(this, future, envelope, settings, futureCallback));
        RequestTask task = new RequestTask(futureCallback, settings.nativeData.requestTimeout, settings.nativeData.requestUrl);
        return TaskChain.start((Worker) () ->  adListener.loadRequest(task), taskExecutor, SessionKey.PRIMARY, signalState).withKey(SessionKey.FALLBACK).withFuture(future).build();
    }
    
}
