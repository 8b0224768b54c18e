/*
 * Runs an ApiMethod on the client from a ClientHolder and reports failures back to it. A Status
 * goes straight to setFailedResult. An exception becomes a code 10 status whose message is its
 * simple class name joined to its localized message. onResult registers the method with the
 * PendingResultRegistry.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import app.availability.common.Preconditions;

import obfuse.NPStringFog;

public final class TaskCompletionResult extends TaskScheduler {

  public final ApiMethod completionSource;

  public TaskCompletionResult(int type, ApiMethod completionSource) {
    super(type);
    this.completionSource = Preconditions.checkNotNull(completionSource, NPStringFog.decode(""));
  }

  @Override
  public void onStatus(Status status) {
    try {
      completionSource.setFailedResult(status);
    } catch (IllegalStateException ise) {
      // An IllegalStateException from setFailedResult is logged and not rethrown.
      Log.w(NPStringFog.decode(""), "", ise);
    }
  }

  @Override
  public void onException(Exception exception) {
    String message = exception.getClass().getSimpleName() +  NPStringFog.decode("") +
        exception.getLocalizedMessage();
    Status status = new Status(10, message);
    try {
      completionSource.setFailedResult(status);
    } catch (IllegalStateException ise) {
      Log.w(NPStringFog.decode(""), "", ise);
    }
  }

  @Override
  public void execute(ClientHolder clientHolder) throws DeadObjectException {
    try {
      completionSource.run(clientHolder.getClient());
    } catch (RuntimeException runtimeException) {
      // A RuntimeException from run becomes a code 10 failure status instead of propagating.
      onException(runtimeException);
    }
  }

  @Override
  public void onResult(PendingResultRegistry pendingResults, boolean pending) {
    pendingResults.addResult(completionSource, pending);
  }

}
