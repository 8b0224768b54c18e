package app.api.internal;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** The headless fragment that an activity's lifecycle callbacks live in; a callback added late catches up. */
public final class LifecycleFragment extends Fragment implements ApiClient {
    static final String TAG = "app.api.internal.LifecycleFragment";
    private static final Map<Activity, WeakReference<LifecycleFragment>> BY_ACTIVITY = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new LinkedHashMap<>();
    /** 0 created, 1 after onCreate, 2 started, 3 resumed, 4 stopped, 5 destroyed. */
    private int stage;
    private Bundle savedState;

    public static LifecycleFragment forActivity(Activity activity) {
        WeakReference<LifecycleFragment> ref = BY_ACTIVITY.get(activity);
        LifecycleFragment fragment = ref == null ? null : ref.get();
        if (fragment != null) {
            return fragment;
        }
        FragmentManager manager = activity.getFragmentManager();
        fragment = (LifecycleFragment) manager.findFragmentByTag(TAG);
        if (fragment == null || fragment.isRemoving()) {
            fragment = new LifecycleFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        BY_ACTIVITY.put(activity, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public <T extends LifecycleCallback> T getFragment(String key, Class<T> type) {
        return type.cast(callbacks.get(key));
    }

    @Override
    public void addFragment(String key, LifecycleCallback callback) {
        if (callbacks.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        callbacks.put(key, callback);
        if (stage > 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (stage >= 1) {
                    callback.onCreate(savedState);
                }
                if (stage >= 2) {
                    callback.onStart();
                }
                if (stage >= 3) {
                    callback.onResume();
                }
                if (stage >= 4) {
                    callback.onStop();
                }
                if (stage >= 5) {
                    callback.onDestroy();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stage = 1;
        savedState = savedInstanceState;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stage = 2;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stage = 3;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stage = 4;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stage = 5;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onDestroy();
        }
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback callback : callbacks.values()) {
            callback.dump(prefix, fd, writer, args);
        }
    }
}
