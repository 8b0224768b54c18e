/*
 * Tracks pending results in a synchronized, weakly keyed set. trackResult adds a result and passes
 * the shared ResultListener to its p method. cancelAll calls p(null) on each tracked result and
 * removes those whose o() returns true.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import obfuse.NPStringFog;

public final class PendingResultTracker {
  public static final Status CANCELED_STATUS = new Status(8, NPStringFog.decode(""));
  /**
   * Weak keys let results referenced nowhere else drop out without explicit removal. The
   * synchronized wrapper covers concurrent adds and removes.
   */
  public final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));
  public final ResultListener resultListener = new ResultListener(this);

  public final void trackResult(BasePendingResult<?> result) {
    this.pendingResults.add(result);
    result.p(this.resultListener);
  }

  public final void cancelAll() {
    Set<BasePendingResult<?>> set = this.pendingResults;
    // Copying to an array lets the loop remove entries without iterating the live set.
    BasePendingResult[] results = set.toArray(new BasePendingResult[0]);
    int i =  results.length;
    for (int j = 0;; j++) {
      if (j >= i) {
        return;
      }
      BasePendingResult basePendingResult = results[j];
      basePendingResult.p(null);
      if (basePendingResult.o())
        this.pendingResults.remove(basePendingResult);
    }
  }
}
