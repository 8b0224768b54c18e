package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A value of the SDK's script engine that comes later or never: pending (0) until it is attached (1) or reset (-1).
 * Callbacks added while it is pending run when it settles, later ones at once.
 */
public class CallbackBase<T> implements PermitHolder {
    private final List<ValueListener<? super T>> successes = new ArrayList<>();
    private final List<Completable> failures = new ArrayList<>();
    private int status;
    private T value;

    public final void addCallbacks(ValueListener<? super T> success, Completable failure) {
        synchronized (successes) {
            if (status == 0) {
                successes.add(success);
                failures.add(failure);
                return;
            }
        }
        if (status == 1) {
            success.onResult(value);
        } else {
            failure.onComplete();
        }
    }

    public final void then(ValueListener<? super T> success, Completable failure) {
        addCallbacks(success, failure);
    }

    public final void attach(T value) {
        settle(1, value);
    }

    public final void reset() {
        settle(-1, null);
    }

    private void settle(int outcome, T result) {
        List<ValueListener<? super T>> onValue;
        List<Completable> onFailure;
        synchronized (successes) {
            if (status != 0) {
                return;
            }
            status = outcome;
            value = result;
            onValue = new ArrayList<>(successes);
            onFailure = new ArrayList<>(failures);
            successes.clear();
            failures.clear();
        }
        if (outcome == 1) {
            for (ValueListener<? super T> listener : onValue) {
                listener.onResult(result);
            }
        } else {
            for (Completable listener : onFailure) {
                listener.onComplete();
            }
        }
    }

    public final int getStatus() {
        synchronized (successes) {
            return status;
        }
    }

    public final int getState() {
        return getStatus();
    }
}
