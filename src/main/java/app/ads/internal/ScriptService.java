package app.ads.internal;

/** The service of the app settings that the SDK's script engine fetches (see {@link ProviderFactory}). */
public interface ScriptService {
}
