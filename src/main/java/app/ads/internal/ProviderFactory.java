/*
 * Produces a ScriptService by taking a Context from the provider, creating a JSON request client
 * from the client factory with the default config, and wrapping both in a ScriptServiceClient.
 */
package app.ads.internal;

import android.content.Context;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class ProviderFactory implements DefaultValueInterface<ScriptService> {
    public final InstanceSource<Context> contextProvider;

    public ProviderFactory(InstanceSource<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final ScriptService produce() {
        // The provider is cast to ContextSource, so any other InstanceSource type throws
        // ClassCastException here.
        Context context = ((ContextSource) this.contextProvider).provideContext();
        RequestClientFactory engine = AppUtils.getRequestClientProvider().getClientFactory(context, AdConfig5.defaultConfig());
        // The same JSON codec serves for both the request and the response side of the client.
        JsonCodec<JSONObject> codec = JsonStreams.jsonCodec;
        engine.createClient(NPStringFog.decode(""), codec, codec);
        RequestClient<JSONObject, JSONObject> function = AppUtils.getRequestClientProvider().getClientFactory(context, AdConfig5.defaultConfig())
                .createClient(NPStringFog.decode(""), codec, codec);
        return new ScriptServiceClient(context, function);
    }
}
