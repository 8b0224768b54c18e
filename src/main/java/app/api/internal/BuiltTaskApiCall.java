package app.api.internal;

import android.os.RemoteException;

import app.api.Api;
import app.availability.Feature;
import app.tasks.TaskCompletionSource;

/** The task-style call a builder makes: it runs the builder's body. */
public final class BuiltTaskApiCall<A extends Api.AnyClient, ResultT> extends TaskApiCall<A, ResultT> {
    public final TaskApiCall.Builder<A, ResultT> builder;

    public BuiltTaskApiCall(TaskApiCall.Builder<A, ResultT> builder, Feature[] features, boolean autoResolve, int requestCode) {
        super(features, autoResolve, requestCode);
        this.builder = builder;
    }

    @Override
    public void doExecute(A client, TaskCompletionSource<ResultT> source) throws RemoteException {
        TaskApiCall.Builder.getExecutor(builder).accept(client, source);
    }
}
