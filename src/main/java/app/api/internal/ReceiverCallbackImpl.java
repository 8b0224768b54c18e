package app.api.internal;

/** The suspended API client connects again once the services app was updated. */
public final class ReceiverCallbackImpl implements ResultCallback {
    public final ApiClientImpl client;

    public ReceiverCallbackImpl(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public void onUnavailable() {
        ApiClientImpl.stopIfStarted(client);
    }
}
