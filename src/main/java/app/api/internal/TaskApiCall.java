package app.api.internal;

import android.os.RemoteException;

import app.api.Api;
import app.availability.Feature;
import app.availability.common.Preconditions;
import app.tasks.TaskCompletionSource;

import obfuse.NPStringFog;

public abstract class TaskApiCall<A extends Api.AnyClient, ResultT> {

  public final Feature[] features;

  public final boolean autoResolve;
  public final int requestCode;

  public TaskApiCall(Feature[] features, boolean autoResolve,int requestCode) {
    this.features = features;
    this.autoResolve = features != null && autoResolve;
    this.requestCode = requestCode;
  }


  public static <A extends Api.AnyClient, ResultT> Builder<A, ResultT> builder() {
    return new Builder<>(null);
  }

  public abstract void doExecute(A client, TaskCompletionSource<ResultT> taskCompletionSource) throws RemoteException;

  public boolean isAutoResolve() {
    return this.autoResolve;
  }

  public final int getRequestCode() {
    return this.requestCode;
  }

  public final Feature[] getFeatures() {
    return this.features;
  }


  public static class Builder<A extends Api.AnyClient, ResultT> {

    public RemoteCall executor;
    public Feature[] features;
    public boolean autoResolve = true;
    public int requestCode = 0;

    public Builder(BuilderToken token) {
    }

    public static RemoteCall getExecutor(Builder builder) {
      return builder.executor;
    }

    public TaskApiCall<A, ResultT> build() {
      Preconditions.checkArgument(executor != null, NPStringFog.decode(""));
      return new BuiltTaskApiCall(this, this.features, this.autoResolve, this.requestCode);
    }

    /**
     * Sets the code to execute.
     *
     * @param execute The code to execute
     * @return this builder, for chaining
     */
    public Builder<A, ResultT> setExecutor(RemoteCall<A, TaskCompletionSource<ResultT>> execute) {
      this.executor = execute;
      return this;
    }

    /**
     * Sets whether or not the call is able to be auto resolved.
     *
     * @param autoResolve Whether or not the call can be auto resolved.
     */
    public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
      this.autoResolve = autoResolve;
      return this;
    }


    /**
     * Sets the features required for this call.
     *
     * @param features The features needed by the client.
     * @return this builder, for chaining
     */
    public Builder<A, ResultT> setFeatures(Feature... features) {
      this.features = features;
      return this;
    }



    /**
     * Sets the request code.
     *
     * @param requestCode The request code.
     * @return this builder, for chaining
     */
    public Builder<A, ResultT> setRequestCode(int requestCode) {
      this.requestCode = requestCode;
      return this;
    }
  }
}
