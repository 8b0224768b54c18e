/*
 * Builds a signal collection as a chain of fallbacks over named AdRequestProvider instances. Names
 * come from a configured list, split and trimmed. Each known name wraps the current response so
 * that its provider handles a FetchException. A callback runs on the default executor once the
 * final response completes.
 */
package app.ads.internal;

import java.util.Map;

import app.config.flags.LazyValue;
import obfuse.NPStringFog;

public final class SignalCollector implements AdRequestProvider {
  public final Map<String, LazyValue<AdRequestProvider>> providers;
  public final TaskExecutor2 executor;
  public final RequestInterceptor interceptor;

  public SignalCollector(Map<String, LazyValue<AdRequestProvider>> providers,
      TaskExecutor2 executor, RequestInterceptor interceptor) {
    this.providers = providers;
    this.executor = executor;
    this.interceptor = interceptor;
  }

  public static RequestInterceptor getInterceptor(SignalCollector collector) {
    return collector.interceptor;
  }

  @Override
  public ConvertedResponse<AdRequestEnvelope> collectSignals(AdRequestConfig adConfiguration) {
    interceptor.onRequest(adConfiguration);
    // Starts failed; each configured provider in turn handles the failure of the previous ones.
    ConvertedResponse signalsCollection =
        ResponseFactory.failed(new FetchException(3));

    String[] providerNames = Config.getInstance()
        .get(ConfigFlags.signalProviderNames)
        .split(NPStringFog.decode(""));

    for (String providerName : providerNames) {
      LazyValue<AdRequestProvider> provider = this.providers.get(providerName.trim());
      // Names with no registered provider are skipped. If no name matches, the initial failure
      // with code 3 is returned.
      if (null == provider) {
        continue;
      }

      // Each catching wraps the previous response, so a later provider runs only when every
      // earlier step failed with FetchException.
      signalsCollection =
          ResponseFactory.catching(
              signalsCollection,
              FetchException.class,
              new ProviderFallback(provider, adConfiguration),
              this.executor);
    }

    ResponseFactory.addCallback(
        signalsCollection,
        new SignalsCallback(this),
        ExecutorHolder.defaultExecutor);

    return signalsCollection;
  }
}
