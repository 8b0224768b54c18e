/*
 * Builds a UserInfoResult holding a bundle of id and settings values, or a null bundle. Values are
 * read only when a web view host exists and at least one kind of reporting is enabled. They come
 * from the host's script loader, which also updates the stored preferences, or from those
 * preferences when there is no loader. Each value is added only when its own reporting switch is
 * on.
 */
package app.ads.internal;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import ads.webview.AppUtils;
import obfuse.NPStringFog;

public final class UserInfoCallable implements Callable {
    public final UserInfoOwner owner;

    public UserInfoCallable(UserInfoOwner userInfoOwner) {
        this.owner = userInfoOwner;
    }

    @Override
    public final Object call() {
        String currentId;
        Bundle bundle = null;
        // App state must be initialized before the preferences below are read.
        AppUtils.ensureInitialized();
        WebViewHost host = AppUtils.getAppState().getPreferences().getWebViewHost();
        // With no host, or with both reporting switches off, nothing is read and the result
        // carries a null bundle.
        if(!(host == null
                || (AppUtils.getAppState().getPreferences().isIdReportingDisabled() && AppUtils.getAppState().getPreferences().isSettingsReportingDisabled()))) {
            // A stale host is refreshed before its script loader is read.
            if(host.needsRefresh()) {
                host.refresh();
            }
            ScriptLoader loader = host.getScriptLoader();
            String originalId;
            String settingsValue;
            if(loader != null) {
                currentId = loader.getCurrentId();
                originalId = loader.getOriginalId();
                settingsValue = loader.getSettingsValue();
                // Non-null values from the loader are written to preferences, so a later call
                // without a loader can reuse them.
                if(currentId != null) {
                    AppUtils.getAppState().getPreferences().setCurrentId(currentId);
                }
                if(settingsValue != null) {
                    AppUtils.getAppState().getPreferences().setSettingsValue(settingsValue);
                }
            } else {
                currentId = AppUtils.getAppState().getPreferences().getCurrentId();
                settingsValue = AppUtils.getAppState().getPreferences().getSettingsValue();
                originalId = null;
            }
            Bundle bundle2 = new Bundle(1);
            if(!AppUtils.getAppState().getPreferences().isSettingsReportingDisabled()) {
                String value = settingsValue;
                // A null or empty settings value is replaced by a default string, so the settings
                // key is present whenever settings reporting is on.
                if(TextUtils.isEmpty(settingsValue)) {
                    value = NPStringFog.decode("");
                }
                bundle2.putString(NPStringFog.decode(""), value);
            }
            if(currentId != null && !AppUtils.getAppState().getPreferences().isIdReportingDisabled()) {
                bundle2.putString(NPStringFog.decode(""), currentId);
                // The original id is added only when it differs from the current id; a current id
                // X with an original id X adds just the one key.
                if(!currentId.equals(originalId)) {
                    bundle2.putString(NPStringFog.decode(""), originalId);
                }
            }
            // An empty bundle is not kept, so the result then carries null.
            if(!bundle2.isEmpty()) {
                bundle = bundle2;
            }
        }
        return new UserInfoResult(bundle);
    }
}
