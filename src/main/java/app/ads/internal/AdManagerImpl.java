/*
 * Implements the ad manager entry points, mostly by delegating to the collaborators passed to the
 * constructor: initialization by app id or plain id, audio settings, status callbacks, adapter
 * statuses, event listeners, request handling and the debug menu. initialize runs its steps once,
 * guarded by the initialized flag under the instance lock: runtime, startup tasks, the
 * initializer, remote config, the optional helper and the event hub, in that order.
 * refreshAdapters walks the stored mediation configs, groups adapter settings by URL and
 * initializes each found adapter that is not yet initialized. The audio methods, initialize and
 * initWithId are synchronized on the instance; the others are not.
 */
package app.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.webview.AppUtils;
import app.ads.internal.DeviceUtils;
import com.sdk.android.services.client.core.util.RequestBuilder;
import com.sdk.android.services.common.checks.Conditions;
import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class AdManagerImpl extends AdManagerBase {
    public final AdapterManager adapterManager;
    public final BackgroundHelper helper;
    public final EventHub eventHandler;
    public final AdapterLookup<AdapterResponse, AdapterListener> adapterLookup;
    public final Context context;
    public final AdInitializer initializer;
    public final RequestHandler requestHandler;
    public final RemoteEventConfig remoteConfig;
    public final AdConfig5 config;
    /**
     * Set to true only by initialize and never reset here, so initialize's steps can complete at
     * most once.
     */
    public boolean initialized;

    public AdManagerImpl(Context context, AdConfig5 config, AdapterManager adapterManager, AdapterLookup<AdapterResponse, AdapterListener> adapterLookup, RemoteEventConfig remoteEventConfig, AdInitializer initializer, RequestHandler requestHandler, BackgroundHelper helper, EventHub eventHandler) {
        this.initialized = false;
        this.context = context;
        this.config = config;
        this.adapterManager = adapterManager;
        this.adapterLookup = adapterLookup;
        this.remoteConfig = remoteEventConfig;
        this.initializer = initializer;
        this.requestHandler = requestHandler;
        this.helper = helper;
        this.eventHandler = eventHandler;
    }

    /**
     * Nothing happens when no mediation configs are stored. The runnable runs first; if it throws,
     * the warning is logged and no adapter is touched. Adapters are only processed when the
     * adapter manager has a provider.
     */
    public final void refreshAdapters(Runnable runnable) {
        Conditions.verify(NPStringFog.decode(""));
        Map<String, MediationConfig> configs = AppUtils.runtime().preferences().mediationStore().getConfigs();
        if (!configs.isEmpty()) {
            if (runnable != null) {
                try {
                    runnable.run();
                } catch (Throwable th) {
                    LogUtil.logWarning(NPStringFog.decode(""), th);
                    return;
                }
            }
            if (this.adapterManager.hasProvider()) {
                // Groups the adapter settings by the URL they apply to.
                HashMap hashMap = new HashMap();
                // Example: two adapters that both list URL u, one with settings s1 and one with
                // null settings, give u -> [s1]; a URL is kept with an empty list even if all its
                // settings are null.
                for (MediationConfig mediationConfig : configs.values()) {
                    for (AdResponse2 adResponse2 : mediationConfig.adapters) {
                        String settingsJson = adResponse2.settingsJson;
                        for (String url : adResponse2.urls) {
                            if (!hashMap.containsKey(url)) {
                                hashMap.put(url, new ArrayList());
                            }
                            if (settingsJson != null) {
                                ((Collection) hashMap.get(url)).add(settingsJson);
                            }
                        }
                    }
                }
                // One empty JSONObject is shared as the lookup parameters for every URL.
                JSONObject emptyParams = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    String key = (String) entry.getKey();
                    try {
                        AdapterLookupResult<AdapterResponse, AdapterListener> result = this.adapterLookup.find(key, emptyParams);
                        if (result != null) {
                            AdapterResponse adapter = result.adapter;
                            // Already initialized adapters and those that do not support
                            // initialization are skipped, so repeated refreshes do not initialize
                            // an adapter twice.
                            if (!adapter.isInitialized() && adapter.supportsInitialization()) {
                                AdapterListener listener = result.listener;
                                List values = (List) entry.getValue();
                                adapter.initialize(this.context, listener, values);
                                String prefix = NPStringFog.decode("");
                                String keyText = String.valueOf(key);
                                LogUtil.info(keyText.length() != 0 ? prefix.concat(keyText) : new String(prefix));
                            }
                        }
                    } catch (AdapterException e) {
                        // Key length plus 56 is only the builder's starting capacity; the text
                        // grows past it if needed.
                        int length = String.valueOf(key).length();
                        LogUtil.logWarning(new StringBuilder(length + 56)
                                .append(NPStringFog.decode(""))
                                .append(key).append(NPStringFog.decode("")).toString(), e);
                    }
                }
            }
        }
    }

    @Override
    public final synchronized void setAppVolume(float f) {
        AppUtils.audioSettings().setVolume(f);
    }

    @Override
    public final void initWithAppId(String str, ObjectWrapper objectWrapper) {
        // Flags are initialized before any config value is read.
        ConfigFlags.initialize(this.context);
        String deviceValue;
        // When USE_DEVICE_ID is on and the device metadata value is not empty, that value replaces
        // the passed app id.
        if (Config.current().get(ConfigFlags.USE_DEVICE_ID).booleanValue()) {
            AppUtils.deviceUtils();
            deviceValue = DeviceUtils.getMetaDataString(this.context);
        } else {
            deviceValue = NPStringFog.decode("");
        }
        boolean empty = TextUtils.isEmpty(deviceValue);
        boolean shouldInitialize = true;
        if (!empty) {
            str = deviceValue;
        }
        // With no id from either source, nothing is initialized.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // True when either flag is on; the non-short-circuit OR evaluates both reads.
        boolean booleanValue = Config.current().get(ConfigFlags.INIT_ENABLED).booleanValue()
                | Config.current().get(ConfigFlags.INIT_CALLBACK_ENABLED).booleanValue();
        InitCallback callback;
        // With the callback flag on, the wrapped runnable becomes an InitCallback and
        // initialization always runs. With it off, booleanValue reduces to INIT_ENABLED, so both
        // flags off means nothing runs.
        if (Config.current().get(ConfigFlags.INIT_CALLBACK_ENABLED).booleanValue()) {
            Runnable runnable = (Runnable) ObjectWrapper.unwrap(objectWrapper);
            callback = new InitCallback(this, runnable);
        } else {
            shouldInitialize = booleanValue;
            callback = null;
        }
        if (shouldInitialize) {
            AppUtils.sdkInitializer().initialize(this.context, this.config, str, callback);
        }
    }

    @Override
    public final void setStatusCallback(StatusCallback statusCallback) {
        this.initializer.scheduleAd(statusCallback);
    }

    @Override
    public final void shutdown() {
        this.initializer.disable();
    }

    @Override
    public final String getVersionString() {
        return this.config.versionString;
    }

    @Override
    public final List<AdapterStatus> getAdapterStatuses() {
        // Returns a fresh copy, so a caller changing the list does not change the initializer's
        // list.
        return new ArrayList<>(this.initializer.getStatusList());
    }

    @Override
    public final synchronized void initialize() {
        // A second call only logs a warning.
        if (this.initialized) {
            LogUtil.warn(NPStringFog.decode(""));
            return;
        }
        ConfigFlags.initialize(this.context);
        AppUtils.runtime().initialize(this.context, this.config);
        AppUtils.startupTasks().run(this.context);
        // The flag is set only after runtime setup and startup tasks, so a throw in those steps
        // leaves it false and a later call retries them. A throw in any later step leaves it true,
        // and those steps are not retried.
        this.initialized = true;
        this.initializer.initialize();
        this.remoteConfig.initialize();
        // The background helper starts only when its flag is on; the event hub always starts.
        if (Config.current().get(ConfigFlags.HELPER_ENABLED).booleanValue()) {
            this.helper.start();
        }
        this.eventHandler.start();
    }

    @Override
    public final synchronized void setAppMuted(boolean z) {
        AppUtils.audioSettings().setMuted(z);
    }

    @Override
    public final synchronized float getAppVolume() {
        return AppUtils.audioSettings().getVolume();
    }

    @Override
    public final synchronized void initWithId(String str) {
        ConfigFlags.initialize(this.context);
        // A null or empty id does nothing, and initialization needs INIT_ENABLED and passes no
        // callback.
        if (!TextUtils.isEmpty(str)) {
            if (Config.current().get(ConfigFlags.INIT_ENABLED).booleanValue()) {
                AppUtils.sdkInitializer().initialize(this.context, this.config, str, null);
            }
        }
    }

    @Override
    public final synchronized boolean isAppMuted() {
        return AppUtils.audioSettings().isMuted();
    }

    @Override
    public final void setEventListener(EventListener eventListener) {
        this.eventHandler.setListener(eventListener);
    }

    @Override
    public final void registerRemoteEvent(String str) {
        this.remoteConfig.registerEvent(str);
    }

    @Override
    public final void handleRequest(RequestOptions requestOptions) {
        this.requestHandler.handle(this.context, requestOptions);
    }

    @Override
    public final void setProviderConfig(AdConfigParcelable providerConfig) {
        this.adapterManager.setProvider(providerConfig);
    }

    @Override
    public final void openDebugMenu(ObjectWrapper objectWrapper, String str) {
        // A null wrapper, or one that unwraps to a null context, logs an error and opens nothing.
        if (objectWrapper == null) {
            LogUtil.error(NPStringFog.decode(""));
            return;
        }
        Context context = (Context) ObjectWrapper.unwrap(objectWrapper);
        if (context == null) {
            LogUtil.error(NPStringFog.decode(""));
            return;
        }
        // The builder gets the caller's source and this manager's version string before launching.
        RequestBuilder helper = new RequestBuilder(context);
        helper.setSource(str);
        helper.setVersion(this.config.versionString);
        helper.launch();
    }
}
