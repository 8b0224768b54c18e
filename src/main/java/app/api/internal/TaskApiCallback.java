/*
 * Adapts a TaskApiCall to TaskCallbackBase. execute runs the call's doExecute on the holder's
 * client with the TaskCompletionSource, and failures complete that source through trySetException.
 * A Status becomes an exception via the StatusConverter. requiresAutoResolve and
 * getRequiredFeatures defer to the call, and onResult registers the source with the
 * PendingResultRegistry.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.availability.Feature;
import app.tasks.TaskCompletionSource;

import obfuse.NPStringFog;

public final class TaskApiCallback extends TaskCallbackBase {

  public final TaskCompletionSource taskSource;
  public final TaskApiCall apiCall;
  public final StatusConverter converter;

  public TaskApiCallback(
      int type,
      TaskApiCall taskApiCall,
      TaskCompletionSource taskCompletionSource,
      StatusConverter converter) {
    super(type);
    this.taskSource = taskCompletionSource;
    this.apiCall = taskApiCall;
    this.converter = converter;

    // Type 2 cannot be combined with an auto-resolving call, so the constructor throws
    // IllegalArgumentException.
    if (type == 2 && taskApiCall.isAutoResolve()) {
      throw new IllegalArgumentException(NPStringFog.decode(""));
    }
  }

  @Override
  public void onStatus(Status status) {
    taskSource.trySetException(this.converter.convert(status));
  }

  @Override
  public void onException(Exception e) {
    taskSource.trySetException(e);
  }

  @Override
  public void execute(ClientHolder clientHolder) throws DeadObjectException {
    try {
      apiCall.doExecute(clientHolder.getClient(), taskSource);
    } catch (DeadObjectException e) {
      // DeadObjectException is rethrown for the caller to handle. Other remote errors become a
      // status, and runtime errors fail the task directly.
      throw e;
    } catch (RemoteException e) {
      onStatus(TaskScheduler.toStatus(e));
    } catch (RuntimeException e) {
      taskSource.trySetException(e);
    }
  }

  @Override
  public void onResult(PendingResultRegistry pendingResults, boolean success) {
    pendingResults.addTask(taskSource, success);
  }

  @Override
  public boolean requiresAutoResolve(ClientHolder clientHolder) {
    return apiCall.isAutoResolve();
  }

  @Override
  public Feature[] getRequiredFeatures(ClientHolder clientHolder) {
    return apiCall.getFeatures();
  }
}
