package app.api.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/** An activity's headless lifecycle fragment: it holds lifecycle callbacks by key. */
public interface ApiClient {
    <T extends LifecycleCallback> T getFragment(String key, Class<T> type);

    void addFragment(String key, LifecycleCallback callback);

    void startActivityForResult(Intent intent, int requestCode);

    Activity getActivity();
}
