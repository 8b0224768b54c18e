/*
 * Task that gets a future from a FutureSupplier and forwards its outcome into the source
 * TaskFuture: computeFuture supplies and null-checks the future, isCompleted reports whether the
 * source is done, and onResult either sets the source to the supplied future or fails it with the
 * throwable.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import java.util.Objects;

import obfuse.NPStringFog;

public final class ListenableAdapter extends RunnableTask {

    public final TaskFuture source;
    public final FutureSupplier task;
    
    public ListenableAdapter(TaskFuture source, FutureSupplier task) {
        this.source = source;
        this.task = Objects.requireNonNull(task);
    }

    @Override
    public final Object computeFuture() {
        ConvertedResponse<?> response = task.supply();
        // A supplier that returns null fails here with a message that includes the task, so null
        // never reaches setFuture.
        Preconditions.checkNotNull(response, NPStringFog.decode(""), task);
        return response;
    }

    @Override
    public final String describe() {
        return task.toString();
    }

    @Override
    public final boolean isCompleted() {
        return source.isDone();
    }

    @Override
    public final void onResult(Object result, Throwable throwable) {
        ConvertedResponse<?> respone = (ConvertedResponse<?>) result;
        if (throwable == null) {
            source.setFuture(respone);
        }
        else {
            source.setException(throwable);
        }
    }
}
