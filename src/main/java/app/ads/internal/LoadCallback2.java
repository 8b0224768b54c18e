/*
 * Receives the outcome of a load task for an owner and forwards it. On error it maps the throwable
 * to a load error, through the session's handler or a default mapper. It then records and logs the
 * error and calls the listener's failure hook. On success it attaches the result's metadata to the
 * owner's pending request and notifies the listener. Both paths hold the owner's lock while
 * touching its shared state.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class LoadCallback2 implements TaskCallback {
	public final TaskOwner owner;
	public final Listener listener;
	public final AdRequest2 request;

	public LoadCallback2(TaskOwner owner, Listener listener, AdRequest2 request) {
		this.owner = owner;
		this.listener = listener;
		this.request = request;
	}

	@Override
	public final void onError(Throwable error) {
		LoadError adError;
		// The handler is read before the lock is taken. Whether it exists decides both how the
		// error is mapped and which branch runs below.
		LoadHandler handler = (LoadHandler) TaskOwner.getSession(this.owner).getHandler();
		if (handler == null) {
			adError = ErrorMapper.fromThrowableWithOptions(error, null);
		} else {
			adError = handler.getHandler().toAdError(error);
		}
		synchronized (this.owner) {
			if (handler != null) {
				handler.getRequestState().setError(adError);
				TaskOwner.getExecutor(this.owner).execute(new ErrorDispatchTask(this, adError));
			} else {
				TaskOwner.getPending(this.owner).setError(adError);
				TaskOwner.resolveRequest(this.owner, this.request).prepare().start().prepare().run();
			}
			ErrorLogger.log(adError.code, error, NPStringFog.decode(""));
			this.listener.notifyFailure();
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		RawResult result = (LoadedResult) obj;
		synchronized (this.owner) {
			result.getMetadata().attach(TaskOwner.getPending(this.owner));
			this.listener.onSuccess(result);
			// The pending request is handed to a component task on the owner's executor before
			// prepare is called on it.
			TaskOwner.getExecutor(this.owner).execute(ComponentHandler.create(TaskOwner.getPending(this.owner)));
			TaskOwner.getPending(this.owner).prepare();
		}
	}
}
